/*
 * Keeps an editable copy of the session user's personal data alongside a list of form items that
 * the screen renders. Each setter writes a value into both userProfile and the matching item. save
 * validates every item and sets its error flag. If any item fails, it reposts the items; otherwise
 * it sends the update and then re-fetches the user, storing the result in SessionManager.
 * requireData must run before any setter, because each setter casts the result of find, and on an
 * empty list that cast throws.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.UserProfile
import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PersonalDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PersonalDataTypes
import com.galnenix.bikevo.outdoor.ui.scenes.signin.extensions.toUserProfile
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProfilePersonalDataViewModel : BaseViewModel() {

    /**
     * Holds one item for each PersonalDataItemType, in the order personal, birth date,
     * nationality, account. The same list instance is sent in every ShowItems, so later edits to
     * items are visible to whoever holds it.
     */
    private val personalDataList = mutableListOf<PersonalDataTypes>()

    /**
     * These values, not the items, are what updateProfile sends. Gender is kept as a Boolean that
     * is true only for MALE.
     */
    val userProfile = UserProfile()
    val useCaseLiveData = MutableLiveData<Event<ProfilePersonalDataUseCase>>()

    fun requireData(){
        loadData()
    }

    fun setFirstName(firstName: String){
        userProfile.firstName = firstName
        // The cast throws if no PERSONAL item exists, for example before loadData has filled the
        // list.
        val firstNameItem = personalDataList.find { it.personalDataItemType == PersonalDataItemType.PERSONAL} as PersonalDataTypes.PersonalDataProfileUiItem
        firstNameItem.firstName = firstName
    }

    fun setLastName(lastName: String){
        userProfile.lasName = lastName
        val lastNameItem = personalDataList.find { it.personalDataItemType == PersonalDataItemType.PERSONAL} as PersonalDataTypes.PersonalDataProfileUiItem
        lastNameItem.lastName = lastName
    }

    fun setGender(gender: Gender){
        // Gender.MALE maps to true and any other value maps to false, mirroring loadData, where
        // false becomes FEMALE and both null and true become MALE.
        userProfile.gender = gender == Gender.MALE
        val genderItem = personalDataList.find { it.personalDataItemType == PersonalDataItemType.PERSONAL} as PersonalDataTypes.PersonalDataProfileUiItem
        genderItem.gender = gender
    }

    fun setBirthDate(birtDate: Long){
        // The picked millisecond value becomes a "yyyy-MM-dd" string. That same string is stored
        // in the item and later tested by checkData.
        userProfile.birthDay = DateUtils.formatDate(birtDate, "yyyy-MM-dd")
        val birtDateItem = personalDataList.find { it.personalDataItemType == PersonalDataItemType.BIRTH_DATE} as PersonalDataTypes.PersonalDataBirthDateUiItem
        birtDateItem.birthDate = userProfile.birthDay
        // This is the only setter that reposts the items, so the chosen date shows up in the view,
        // which does not type it in.
        useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ShowItems(personalDataList))
    }

    fun setNationality(nationId: String, nation: String){
        userProfile.country = nationId
        val nationalityItem = personalDataList.find { it.personalDataItemType == PersonalDataItemType.NATIONALITY} as PersonalDataTypes.PersonalDataNationalityUiItem
        // checkData only tests that this id is non-empty.
        nationalityItem.nationalitySelected = nationId
    }

    fun setEmail(email: String){
        userProfile.email = email
        val emailItem = personalDataList.find { it.personalDataItemType == PersonalDataItemType.ACCOUNT} as PersonalDataTypes.PersonalDataAccountUiItem
        emailItem.email = email
    }

    fun onShowDataPicker(){
        // The view reacts by opening its picker, whose result is expected to come back through
        // setBirthDate.
        useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ShowDataPicker)

    }

    fun save(){
        checkData()
    }

    private fun loadData(){
        // Clearing first stops repeated requireData calls from appending a second set of items,
        // which find would never reach.
        personalDataList.clear()
        // Fields are copied one by one because userProfile is a val owned by this view model. When
        // there is no session profile, its current values are left as they were.
        SessionManager.userProfile?.let {
            userProfile.firstName = it.firstName
            userProfile.lasName = it.lasName
            userProfile.gender = it.gender
            userProfile.birthDay = it.birthDay
            userProfile.country = it.country
            userProfile.email = it.email
        }
        // Items are built from the session profile with every error flag false. A missing profile
        // yields empty strings, a null country and Gender.MALE.
        personalDataList.addAll(listOf(
            PersonalDataTypes.PersonalDataProfileUiItem(
                PersonalDataItemType.PERSONAL,
                SessionManager.userProfile?.firstName ?: "",
                SessionManager.userProfile?.lasName ?: "",
                if (SessionManager.userProfile?.gender == false) Gender.FEMALE else Gender.MALE,
                false,
                false),
            PersonalDataTypes.PersonalDataBirthDateUiItem(PersonalDataItemType.BIRTH_DATE, SessionManager.userProfile?.birthDay ?: "", false),
            PersonalDataTypes.PersonalDataNationalityUiItem(PersonalDataItemType.NATIONALITY, SessionManager.userProfile?.country, getNations(), false),
            PersonalDataTypes.PersonalDataAccountUiItem(PersonalDataItemType.ACCOUNT, SessionManager.userProfile?.email ?: "", false)
        ))

        useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ShowItems(personalDataList))
    }

    private fun checkData() {

        // The loop does not stop at the first failure, so every item's flag is recomputed on each
        // save, and a field fixed since the last save has its error cleared.
        var isFormWrong = false
        personalDataList.forEach {
            when(it.personalDataItemType) {

                PersonalDataItemType.PERSONAL -> {
                    val item = (it as PersonalDataTypes.PersonalDataProfileUiItem)
                    item.firstNameError = item.firstName.isEmpty()
                    item.lastNameError = item.lastName.isEmpty()

                    if(item.firstNameError || item.lastNameError) {
                        isFormWrong = true
                    }
                }
                PersonalDataItemType.BIRTH_DATE -> {
                    val item = (it as PersonalDataTypes.PersonalDataBirthDateUiItem)

                    // Both null and empty count as missing, for example when the session had no
                    // birthDay.
                    item.birthDateError = item.birthDate.isNullOrEmpty()
                    if(item.birthDateError) {
                        isFormWrong = true
                    }
                }
                PersonalDataItemType.NATIONALITY -> {
                    val item = (it as PersonalDataTypes.PersonalDataNationalityUiItem)

                    item.nationalityError = item.nationalitySelected.isNullOrEmpty()
                    if(item.nationalityError) {
                        isFormWrong = true
                    }
                }
                PersonalDataItemType.ACCOUNT -> {
                    val item = (it as PersonalDataTypes.PersonalDataAccountUiItem)

                    item.emailError = item.email.isEmpty()
                    if(item.emailError) {
                        isFormWrong = true
                    }
                }
            }
        }

        // On failure the same list is reposted so the view can show each item's error flag, and no
        // request is sent.
        if (isFormWrong) {
            Timber.d("Error in form...")
            useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ShowItems(personalDataList))
        } else {
            Timber.d("Profile updating...")
            updateProfile()
        }
    }

    private fun getNations(): List<PersonalDataTypes.PersonalDataNationalityUiItem.NationUiItem>{
        // Each country becomes a NationUiItem that keeps its id and label. The id is what
        // setNationality stores.
        return SessionManager.getCountries().map {
            PersonalDataTypes.PersonalDataNationalityUiItem.NationUiItem(it.id, it.label)
        }
    }

    private fun updateProfile(){
        // The first lambda logs the error body and posts the generic error. The second lambda
        // launches the login check that refreshes the session. The token falls back to an empty
        // string when the session has none.
        viewModelScope.launch {
            handleResponse(
                ApiRepository.updateProfilePersonalData(
                    userProfile.firstName,
                    userProfile.lasName,
                    userProfile.gender,
                    userProfile.birthDay,
                    userProfile.country,
                    SessionManager.token ?: ""),
                {
                    Timber.e("Error Body -> ${error.value.toString()}")
                    useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ProfileResponse(R.string.generic_error_title, R.string.generic_error_message))
                },
                {
                    // A separate coroutine is started here because callUserLoginCheck is a suspend
                    // function.
                    viewModelScope.launch {
                        callUserLoginCheck(SessionManager.token ?: "")
                    }
                }
            )
        }
    }

    private suspend fun callUserLoginCheck(userToken: String) {
        // The request runs on the IO dispatcher. Its result comes back to the caller's context, so
        // the LiveData values below are set from viewModelScope's main dispatcher.
        val userResponse = withContext(Dispatchers.IO) {
            ApiRepository.userLoginCheck(userToken)
        }

        handleResponse(userResponse,
            {
                useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ProfileResponse(R.string.generic_error_title, R.string.generic_error_message))
            },
            {
                // OK replaces the session profile and token with the server's copy and posts the
                // confirmation message. ERROR posts the generic error. Any other state posts
                // nothing.
                when (it.body.state) {
                    ResponseState.OK -> {
                        SessionManager.userProfile = it.body.toUserProfile()
                        SessionManager.token = it.body.tokenApp
                        useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ProfileResponse(R.string.generic_error_title, R.string.generic_confirmation_message))
                    }
                    ResponseState.ERROR -> {
                        useCaseLiveData.value = Event(ProfilePersonalDataUseCase.ProfileResponse(R.string.generic_error_title, R.string.generic_error_message))
                    }
                    else -> {}
                }
            })

    }


    //useCase
    sealed class ProfilePersonalDataUseCase {
        /**
         * Carries the live personalDataList rather than a snapshot.
         */
        data class ShowItems(val items: List<PersonalDataTypes>) : ProfilePersonalDataUseCase()
        /**
         * Both values are Android string resource ids, title and message, from R.string.
         */
        data class ProfileResponse(val title: Int, val message: Int) : ProfilePersonalDataUseCase()
        /**
         * Has no payload and only asks the view to open its date picker.
         */
        object ShowDataPicker : ProfilePersonalDataUseCase()
    }
}
