/*
 * Wraps a critical power test use case in an Event and sets it on the view model's LiveData;
 * direct value assignment needs the main thread.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel.CriticalPowerTestUseCase
import com.galnenix.bikevo.outdoor.utils.livedata.Event

private suspend fun RatingTestViewModel.publishUseCase(useCase: CriticalPowerTestUseCase) {
    useCaseLiveData.value = Event(useCase)
}
