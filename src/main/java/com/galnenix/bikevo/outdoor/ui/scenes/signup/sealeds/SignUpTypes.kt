/*
 * Models the rows of a sign-up form as one sealed hierarchy, where each row type holds its own
 * input values and a Boolean error flag per validated field. The fields are mutable vars in data
 * classes, so a row's equals and hashCode change whenever its input or flags are edited.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds

import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.ui.scenes.signup.enums.SignUpItemType

/**
 * Being sealed, a when over an instance can cover every row class without an else branch.
 */
sealed class SignUpTypes {

    /** ITEM HEADER */
    data class HeaderUiItem(
        override val type: SignUpItemType
    ) : SignUpTypes()

    /** ITEM PERSONAL DATA */
    data class PersonalDataUiItem(
        override val type: SignUpItemType,
        var firstName: String = "",
        var lastName: String = "",
        var gender: Gender = Gender.MALE,
        var firstNameError: Boolean = false,
        var lastNameError: Boolean = false,
    ) : SignUpTypes()

    /** ITEM ACCOUNT */
    data class AccountUiItem(
        override val type: SignUpItemType,
        var email: String = "",
        var password: String = "",
        var confirmpassword: String = "",
        var emailError: Boolean = false,
        var passwordError: Boolean = false,
        var confirmPasswordError: Boolean = false,
    ) : SignUpTypes()

    /** ITEM BIRTH DATE */
    data class BirthDateUiItem(
        override val type: SignUpItemType,
        var birthDate: String? = null,
        var birthDateError: Boolean = false,
    ) : SignUpTypes()

    /** ITEM NATION */
    data class NationalityUiItem(
        override val type: SignUpItemType,
        var nationalitySelected: String? = null,
        var nations: List<NationUiItem>,
        var nationalityError: Boolean = false,
    ) : SignUpTypes() {

        /**
         * Pairs an id with a display name for one selectable entry in the nations list.
         */
        data class NationUiItem(
            val id: String,
            val nation: String
        )

    }

    /** ITEM AGREEMENTS */
    data class AgreementUiItem(
        override val type: SignUpItemType,
        var isPrivacyPolicyChecked: Boolean = false,
        var isTermsConditionsChecked: Boolean = false,
        var isNewsletterChecked: Boolean = false,
    ) : SignUpTypes()

    /**
     * Each subclass supplies this through its constructor, so every row carries its
     * SignUpItemType.
     */
    abstract val type: SignUpItemType
}
