/*
 * Backs a sign-up form whose sections are a list of UI items built by getTypes. Each setter writes
 * the input into both the UserProfile sent to the server and the matching list item, so getTypes
 * must run first or the item updates find nothing. signUp validates the items in list order and
 * sets their error flags. It then either publishes the flagged list and an alert message, or calls
 * the sign-up API off the main thread and emits a navigation or dialog use case through LiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.UserProfile
import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.signup.enums.SignUpItemType
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes
import com.galnenix.bikevo.outdoor.utils.data.DataUtils
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SignUpViewModels : BaseViewModel() {
    /**
     * Collects the values sent to the API; on a successful sign-up the same instance is stored in
     * SessionManager.
     */
    internal val userProfile = UserProfile()
    private var password: String = ""
    /**
     * Only written by checkData, as privacy policy and terms both being checked; the agreement
     * setters change only the list item.
     */
    private var isPrivacyChecked: Boolean = false
    private var isCheckedNewsLetter: Boolean = false
    /**
     * Receives the whole item list, with its error flags set, whenever validation blocks the API
     * call.
     */
    val onValidationError = MutableLiveData<List<SignUpTypes>>()
    val onListTypes = MutableLiveData<List<SignUpTypes>>()

    val useCase = MutableLiveData<SignUpUseCase>()
    /**
     * Holds a string resource id for an alert; a failed check can set it more than once, and the
     * last value wins.
     */
    val showAlertError = MutableLiveData<Int>()

    fun setFirstName(firstName: String) {
        userProfile.firstName = firstName
        signUpListTypes.find { it.type == SignUpItemType.PERSONAL_DATA }?.let {
            (it as SignUpTypes.PersonalDataUiItem).firstName = firstName
        }
    }

    fun setLastName(lastName: String) {
        userProfile.lasName = lastName
        signUpListTypes.find { it.type == SignUpItemType.PERSONAL_DATA }?.let {
            (it as SignUpTypes.PersonalDataUiItem).lastName = lastName
        }
    }

    fun setGender(gender: Gender) {
        // The profile keeps gender as a Boolean, true only for MALE, while the list item keeps the
        // enum.
        userProfile.gender = gender == Gender.MALE
        signUpListTypes.find { it.type == SignUpItemType.PERSONAL_DATA }?.let {
            (it as SignUpTypes.PersonalDataUiItem).gender = gender
        }
    }

    fun setEmail(email: String) {
        userProfile.email = email
        signUpListTypes.find { it.type == SignUpItemType.ACCOUNT }?.let {
            (it as SignUpTypes.AccountUiItem).email = email
        }
    }

    fun setPassword(password: String) {
        this.password = password
        signUpListTypes.find { it.type == SignUpItemType.ACCOUNT }?.let {
            (it as SignUpTypes.AccountUiItem).password = password
        }
    }

    /**
     * The confirmation exists only on the list item; checkData compares it there and it is never
     * sent to the API.
     */
    fun setConfirmPassword(password: String) {
        signUpListTypes.find { it.type == SignUpItemType.ACCOUNT }?.let {
            (it as SignUpTypes.AccountUiItem).confirmpassword = password
        }
    }

    /**
     * A null date is ignored. The profile gets a "yyyy-MM-dd" string for the API, while the item
     * gets DateUtils' default format for display. The list is published again so the date field
     * redraws.
     */
    fun setBirthDate(birthdate: Long?) {
        birthdate?.let {
            userProfile.birthDay = DateUtils.formatDate(it, "yyyy-MM-dd")
            signUpListTypes.find { it.type == SignUpItemType.BIRTH_DATE }
                ?.let { (it as SignUpTypes.BirthDateUiItem).birthDate = DateUtils.formatDate(birthdate) }
            onListTypes.value = signUpListTypes
        }
    }

    /**
     * Matches the device country code against the session's countries, trimmed and
     * case-insensitive, so a locale code "IT" selects a country whose code is " it ". It stores
     * that country's id, not its code. With an empty locale code or no match, nationality stays
     * unset.
     */
    fun setDefaultNationality() {
        val contryCode: String = LocaleUtils.getContryCode()
        if (contryCode.isNotEmpty()) {
            val defaultCountry = SessionManager.getCountries().find { it.code?.trim().equals(contryCode, true) }
            defaultCountry?.let {
                setNationality(it.id)
            }
        }
    }

    fun setNationality(nationality: String) {
        userProfile.country = nationality
        signUpListTypes.find { it.type == SignUpItemType.NATIONALITY }?.let {
            (it as SignUpTypes.NationalityUiItem).nationalitySelected = nationality
        }
    }

    fun setPrivacyPolicy(isChecked: Boolean) {
        signUpListTypes.find { it.type == SignUpItemType.AGREEMENT }?.let {
            (it as SignUpTypes.AgreementUiItem).isPrivacyPolicyChecked = isChecked
        }
    }

    fun setTermsConditions(isChecked: Boolean) {
        signUpListTypes.find { it.type == SignUpItemType.AGREEMENT }?.let {
            (it as SignUpTypes.AgreementUiItem).isTermsConditionsChecked = isChecked
        }
    }

    fun setNewsletter(isChecked: Boolean) {
        isCheckedNewsLetter = isChecked
        signUpListTypes.find { it.type == SignUpItemType.AGREEMENT }?.let {
            (it as SignUpTypes.AgreementUiItem).isNewsletterChecked = isChecked
        }
    }


    /**
     * Replaced as a whole by getTypes; checkData relies on this order, with AGREEMENT last, so
     * agreement checks see errors from every earlier section.
     */
    private var signUpListTypes: List<SignUpTypes> = mutableListOf<SignUpTypes>()

    /**
     * Rebuilds the list with empty items, which drops any values entered before. The default
     * nationality is applied before publishing, so the first render already shows it.
     */
    fun getTypes() {
        signUpListTypes = mutableListOf(
            SignUpTypes.HeaderUiItem(SignUpItemType.HEADER),
            SignUpTypes.PersonalDataUiItem(SignUpItemType.PERSONAL_DATA),
            SignUpTypes.AccountUiItem(SignUpItemType.ACCOUNT),
            SignUpTypes.BirthDateUiItem(SignUpItemType.BIRTH_DATE, ""),
            SignUpTypes.NationalityUiItem(
                type = SignUpItemType.NATIONALITY,
                nations = SessionManager.getCountries().map {
                    SignUpTypes.NationalityUiItem.NationUiItem(
                        id = it.id,
                        nation = it.label
                    )
                }),
            SignUpTypes.AgreementUiItem(SignUpItemType.AGREEMENT)
        )
        setDefaultNationality()
        onListTypes.value = signUpListTypes
    }

    fun signUp() {
        checkData()
    }

    /**
     * hasError accumulates across sections; each section sets its own flags, so the UI can mark
     * every invalid field at once.
     */
    private fun checkData() {
        var hasError = false
        for (sign in signUpListTypes) {
            when (sign.type) {
                SignUpItemType.PERSONAL_DATA -> {
                    sign as SignUpTypes.PersonalDataUiItem
                    sign.firstNameError = sign.firstName.isEmpty()
                    sign.lastNameError = sign.lastName.isEmpty()
                    if (hasError || sign.firstNameError || sign.lastNameError) {
                        hasError = true
                    }
                }

                SignUpItemType.ACCOUNT -> {
                    sign as SignUpTypes.AccountUiItem
                    // An empty or invalid email sets the error; the empty check also
                    // short-circuits the validator call.
                    sign.emailError = sign.email.isEmpty() || !DataUtils.isValidEmail(sign.email)
                    sign.passwordError =
                        sign.password.isEmpty() || !DataUtils.isValidPassword(sign.password)
                    // The confirmation is compared only when the password itself passes, and the
                    // comparison is case-sensitive. Otherwise its flag keeps its previous value.
                    if (!sign.passwordError) {
                        sign.confirmPasswordError =
                            !sign.password.equals(sign.confirmpassword, false)
                    }
                    if (hasError || sign.emailError || sign.passwordError || sign.confirmPasswordError) {
                        hasError = true
                    }
                }

                SignUpItemType.BIRTH_DATE -> {
                    sign as SignUpTypes.BirthDateUiItem
                    // The item starts with "" from getTypes, so an unset date counts as an error.
                    sign.birthDateError = sign.birthDate.isNullOrEmpty()
                    if (hasError || sign.birthDateError) {
                        hasError = true
                    }

                }

                SignUpItemType.NATIONALITY -> {
                    sign as SignUpTypes.NationalityUiItem
                    sign.nationalityError = sign.nationalitySelected.isNullOrEmpty()
                    if (hasError || sign.nationalityError) {
                        hasError = true
                    }
                }

                SignUpItemType.AGREEMENT -> {
                    // Agreement checks are only evaluated when the previous sections are valid
                    if (!hasError) {
                        sign as SignUpTypes.AgreementUiItem

                        if (!sign.isPrivacyPolicyChecked) {
                            showAlertError.value = R.string.error_msg_check_privacy
                        } else if (!sign.isTermsConditionsChecked) {
                            showAlertError.value = R.string.error_msg_check_terms_and_conditions
                        }
                        isPrivacyChecked = sign.isPrivacyPolicyChecked && sign.isTermsConditionsChecked
                    }
                }

                else -> {}
            }
        }

        // Overrides any agreement alert, though agreement checks are skipped whenever hasError is
        // already true.
        if (hasError) {
            showAlertError.value = R.string.error_msg_check_data_wrong_data
        }
        // Missing agreements alone also publish the list, although no field flag is set for them.
        if (hasError || !isPrivacyChecked) {
            onValidationError.value = signUpListTypes
        } else {
            viewModelScope.launch { callSignUp() }
        }
    }

    /**
     * The request runs on the IO dispatcher and the result is handled back in the caller's
     * context. The password comes from the private field, not the profile.
     */
    private suspend fun callSignUp() {
        Timber.tag("SignUp").d("Lingua passata  ${LocaleUtils.getLanguage()}")
        val response = withContext(Dispatchers.IO) {
            ApiRepository.signUp(
                firstName = userProfile.firstName,
                lasName = userProfile.lasName,
                email = userProfile.email,
                password = password,
                country = userProfile.country,
                gender = userProfile.gender,
                birthDay = userProfile.birthDay,
                newsletter = isCheckedNewsLetter,
                language = LocaleUtils.getLanguage()
            )
        }
        // Only OK and ERROR produce a use case; any other state leaves the screen unchanged.
        handleResponse(response) {
            when (it.body.state) {
                ResponseState.OK -> {
                    SessionManager.userProfile = userProfile
                    useCase.value = SignUpUseCase.GoToCheckYouMailPage
                }
                // An ERROR state is always shown as the already-registered message, whatever
                // caused it.
                ResponseState.ERROR -> useCase.value = SignUpUseCase.ShowDialogEmailAlreadyAssociated(
                    R.string.error_msg_already_registered_user
                )
                else -> {

                }
            }
        }
    }

    /**
     * One-shot outcomes of the API call that the screen observes through useCase.
     */
    sealed class SignUpUseCase {
        object GoToCheckYouMailPage : SignUpUseCase()
        data class ShowDialogEmailAlreadyAssociated(val message: Int) : SignUpUseCase()
    }
}
