/*
 * Drives a change-password form: it builds the field descriptors, records the text typed in each
 * field, validates it and, when valid, sends the new password to the API. The screen calls
 * requireData first so itemsList holds the fields, then onPasswordChange as the user types, then
 * savePassword. Validation writes error flags onto the same item objects that were already
 * emitted, and the list is emitted again so the view can redraw the flagged fields.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileChangePassType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.ProfileChangePassUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import kotlinx.coroutines.launch

import timber.log.Timber

class ProfileChangePassViewModel : BaseViewModel() {
    /**
     * Field descriptors for the form; this same list instance goes out in ShowItem, so error flags
     * set later are visible through it.
     */
    private val itemsList = mutableListOf<ProfileChangePassUiItem>()
    private var currentPassword = ""
    private var newPassword = ""
    private var repeatPassword = ""

    val useCaseLiveData = MutableLiveData<Event<ProfileChangePwdUseCase>>()

    /**
     * One-shot outcomes for the view: ShowItem carries the fields to draw, and PasswordChanged
     * signals a successful save.
     */
    sealed class ProfileChangePwdUseCase {
        data class ShowItem(val items: List<ProfileChangePassUiItem>) : ProfileChangePwdUseCase()
        object PasswordChanged : ProfileChangePwdUseCase()
    }

    fun requireData() {
        loadData()
        useCaseLiveData.value = Event(ProfileChangePwdUseCase.ShowItem(itemsList))
    }

    fun onPasswordChange(text: String, type: ProfileChangePassType) {
        when (type) {
            ProfileChangePassType.ACTUAL -> currentPassword = text
            ProfileChangePassType.NEW -> newPassword = text
            ProfileChangePassType.REPEAT -> repeatPassword = text
            else -> {}
        }
    }

    /**
     * On a validation failure the list is re-emitted so the view shows the flags set by checkData,
     * and nothing is sent.
     */
    fun savePassword() {
        val error = checkData()
        if (!error) {
            callSavePassword()
        } else {
            useCaseLiveData.value = Event(ProfileChangePwdUseCase.ShowItem(itemsList))
            Timber.e("Errore nei campi password!")
        }
    }

    private fun loadData() {
        // Clearing first keeps repeated calls from duplicating rows; only the NEW and REPEAT
        // fields are built here.
        itemsList.clear()
        itemsList.addAll(
            listOf(
                ProfileChangePassUiItem(
                    ProfileChangePassType.NEW, false,
                    R.string.prf2_profilo_password_title_2,
                    R.string.prf2_profilo_password_characters
                ),
                ProfileChangePassUiItem(
                    ProfileChangePassType.REPEAT, false,
                    R.string.prf2_profilo_password_title_3,
                    null
                )
            )
        )
    }

    /**
     * Returns true when any field fails, and recomputes each item's flag; for example a
     * 7-character new password sets the NEW error, while 8 characters passes that length test.
     */
    private fun checkData(): Boolean {
        var error = false
        itemsList.forEach {
            when (it.type) {
                ProfileChangePassType.ACTUAL -> {
                    it.error = currentPassword.isBlank()
                    if (!error) {
                        error = it.error
                    }
                }
                ProfileChangePassType.NEW -> {
                    it.error = newPassword.isBlank() || newPassword.length < 8
                    if (!error) {
                        error = it.error
                    }
                }
                ProfileChangePassType.REPEAT -> {
                    it.error = repeatPassword.isBlank()
                    if (!error) {
                        error = it.error
                    }
                }
                else -> {}
            }
        }

        // A mismatch flags both fields even if each passed on its own; first throws
        // NoSuchElementException when itemsList lacks NEW or REPEAT, so requireData must run
        // before savePassword.
        if (newPassword != repeatPassword) {
            itemsList.first {
                it.type == ProfileChangePassType.NEW
            }.error = true

            itemsList.first {
                it.type == ProfileChangePassType.REPEAT
            }.error = true

            error = true
        }
        Timber.d("$error")
        return error
    }

    private fun callSavePassword() {
        viewModelScope.launch {
            // A missing session token is sent as an empty string.
            val responseUpdateProfile = ApiRepository.updateUserPassword(
                newPassword,
                SessionManager.token ?: ""
            )
            handleResponse(responseUpdateProfile) {
                // Non-OK states push the server's descriptionState to the base error LiveData
                // instead of signalling success.
                when (it.body.state) {
                    ResponseState.OK -> {
                        useCaseLiveData.value = Event(
                            ProfileChangePwdUseCase.PasswordChanged
                        )
                    }
                    else -> {
                        error.value =
                            Event(ErrorResponse(it.body.descriptionState, ""))
                    }
                }
            }
        }
    }
}
