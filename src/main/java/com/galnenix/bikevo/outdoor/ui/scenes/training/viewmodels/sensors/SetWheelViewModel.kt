/*
 * Loads a bundled JSON list of tires, offers them as UI items, and applies the chosen tire's
 * circumference in millimetres to SensorManager. loadItems must run before getItems or
 * onSelectedTire, because the shared tires list stays empty until the asset is parsed. Until then,
 * getItems emits an empty list and a selection finds nothing.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.TireUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.tires.Tires
import timber.log.Timber
import java.io.InputStream

class SetWheelViewModel: BaseViewModel()  {

    val useCaseLiveData: MutableLiveData<Event<SetWheelUseCase>> = MutableLiveData()

    /**
     * Filled by loadItems. getItems reads it to build the UI items, and onSelectedTire uses it to
     * map an item back to its tire.
     */
    private val tires: MutableList<Tires.Tire> = mutableListOf()

    fun loadItems(context: Context) {

        // The asset is read on the calling thread. open throws if the file is missing, and use
        // closes the reader after reading.
        val inputStream: InputStream = context.assets.open("tires/tires.json")
        val input = inputStream.bufferedReader().use { it.readText() }

        // The local name shadows the field, which is why the append below goes through this.tires.
        val tires = Gson().fromJson(input, Tires::class.java)

        this.tires.apply {
            addAll(tires.tires)
        }
    }

    fun getItems() {
        val lTireUiItems: MutableList<TireUiItem> = arrayListOf()
        tires.forEach { tire ->
            lTireUiItems.add(
                TireUiItem(
                    etrto = tire.etrto,
                    size = tire.tireSize,
                    circumferenceMM = tire.mm
                )
            )
        }
        // One event carries the whole list, in the same order as the parsed tires.
        useCaseLiveData.value = Event(SetWheelUseCase.OnItems(lTireUiItems))
    }

    fun onSelectedTire(tireUiItem: TireUiItem) {
        // The tire is matched by etrto, and the first match wins. If nothing matches, the
        // circumference is left unchanged.
        tires.find { it.etrto == tireUiItem.etrto }?.let { tire ->
            Timber.d("Selected New Wheel Circumference: ${tire.mm}")
            // mm is converted to Double, so for example 2105 is passed as 2105.0.
            SensorManager.setCurrentWheelCircumferenceInMM(tire.mm.toDouble())
        }
    }

    /**
     * UseCases
     */
    sealed class SetWheelUseCase {
        data class OnItems(val items: List<TireUiItem>): SetWheelUseCase()
    }

}
