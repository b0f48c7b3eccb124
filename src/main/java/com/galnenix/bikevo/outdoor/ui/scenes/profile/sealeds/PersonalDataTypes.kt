/*
 * Models the rows of a personal-data profile form as a closed set of variants. Each variant
 * carries a PersonalDataItemType tag, mutable field values and Boolean error flags for validation.
 * Because the class is sealed, a when over PersonalDataTypes can be exhaustive without an else
 * branch.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PersonalDataItemType

sealed class PersonalDataTypes {
    abstract val personalDataItemType: PersonalDataItemType

    data class PersonalDataProfileUiItem(
        override val personalDataItemType: PersonalDataItemType,
        var firstName: String = "",
        var lastName: String = "",
        var gender: Gender = Gender.MALE,
        var firstNameError: Boolean = false,
        var lastNameError: Boolean = false
    ) : PersonalDataTypes()

    /**
     * A null birthDate means no date has been chosen; this class does not enforce any format for
     * the String.
     */
    data class PersonalDataBirthDateUiItem(
        override val personalDataItemType: PersonalDataItemType,
        var birthDate: String? = null,
        var birthDateError: Boolean = false
    ) : PersonalDataTypes()

    /**
     * nations has no default, so callers must always supply the list. nationalitySelected is a
     * separate String and is not checked against that list here.
     */
    data class PersonalDataNationalityUiItem(
        override val personalDataItemType: PersonalDataItemType,
        var nationalitySelected: String? = null,
        var nations : List<NationUiItem>,
        var nationalityError: Boolean = false
    ) : PersonalDataTypes() {
        data class NationUiItem(
            val id: String, val nation: String
        )
    }

    data class PersonalDataAccountUiItem(
        override val personalDataItemType: PersonalDataItemType,
        var email: String = "",
        var emailError: Boolean = false
    ) : PersonalDataTypes()
}
