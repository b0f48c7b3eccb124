/*
 * Drives the sign-up form as a RecyclerView list of mixed rows. Each entry in types carries a
 * SignUpItemType whose ordinal becomes the view type, so onCreateViewHolder can map that integer
 * back to the enum and build the matching holder with its layout binding. Every holder except the
 * header gets an anonymous listener that forwards its input events to the single
 * SignUpAdapterListener passed in, which leaves the host to collect the field values.
 * onBindViewHolder then casts the entry and the holder to the row's concrete types and hands the
 * data over.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpAccountBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpAgreementBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpBirthdateBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpHeaderBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpNationalityBinding
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpPersonalDataBinding
import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.ui.scenes.signup.enums.SignUpItemType
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes
import com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders.SignUpAccountViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders.SignUpAgreementViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders.SignUpBirthDateViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders.SignUpHeaderViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders.SignUpNationalityViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders.SignUpPersonalDataViewHolder

/**
 * The types list is public and mutable, and this class never calls any notify method, so whoever
 * edits the list must announce the change for the RecyclerView to redraw.
 */
class SignUpAdapter(
    val listener: SignUpAdapterListener,
    val types: MutableList<SignUpTypes> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single callback surface for the host: text changes, gender choice, the birth-date picker
     * request, nationality, the three agreement checkboxes and the two links that open the
     * documents all arrive here from the row holders.
     */
    interface SignUpAdapterListener {

        fun openTermsConditions()
        fun openPrivacyPolicy()

        fun onFirstName(firstName: String)
        fun onLastName(lastName: String)
        fun onGender(gender: Gender)

        fun onEmail(email: String)
        fun onPassword(password: String)
        fun onConfirmPassword(confirmPassword: String)

        fun onShowBirthDatePicker()

        fun onNationality(nationality: String)

        fun onPrivacyPolicy(isChecked: Boolean)
        fun onTermsConditions(isChecked: Boolean)
        fun onNewsLetter(isChecked: Boolean)
    }

    override fun getItemCount(): Int = types.size

    /**
     * Uses the enum ordinal as the view type, so an ACCOUNT entry returns 2; reordering
     * SignUpItemType changes these numbers but stays consistent because onCreateViewHolder decodes
     * them with the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return types[position].type.ordinal
    }

    /**
     * Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
     * layout params are still resolved against parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Inverts getItemViewType, so viewType 4 becomes NATIONALITY; the when covers every
        // constant, so adding one to the enum requires a new branch here.
        return when (SignUpItemType.values()[viewType]) {

            // The header holder gets no listener, and onBindViewHolder makes no bind call for it,
            // so it only shows its inflated layout.
            SignUpItemType.HEADER -> {
                SignUpHeaderViewHolder(
                    binding = LayoutSignUpHeaderBinding.inflate(inflater, parent, false)
                )
            }
            SignUpItemType.PERSONAL_DATA -> {
                SignUpPersonalDataViewHolder(
                    binding = LayoutSignUpPersonalDataBinding.inflate(inflater, parent, false),
                    listener = object: SignUpPersonalDataViewHolder.SignUpPersonalDataListener {
                        override fun onFirstName(firstName: String) {
                            this@SignUpAdapter.listener.onFirstName(firstName)
                        }
                        override fun onLastName(lastName: String) {
                            this@SignUpAdapter.listener.onLastName(lastName)
                        }
                        override fun onGender(gender: Gender) {
                            this@SignUpAdapter.listener.onGender(gender)
                        }
                    }
                )
            }
            SignUpItemType.ACCOUNT -> {
                SignUpAccountViewHolder(
                    binding = LayoutSignUpAccountBinding.inflate(inflater, parent, false),
                    listener = object: SignUpAccountViewHolder.SignUpAccountListener {
                        override fun onEmail(email: String) {
                            this@SignUpAdapter.listener.onEmail(email)
                        }
                        override fun onPassword(password: String) {
                            this@SignUpAdapter.listener.onPassword(password)
                        }
                        override fun onConfirmPassword(confirmPassword: String) {
                            this@SignUpAdapter.listener.onConfirmPassword(confirmPassword)
                        }
                    }
                )
            }
            SignUpItemType.BIRTH_DATE -> {
                SignUpBirthDateViewHolder(
                    binding = LayoutSignUpBirthdateBinding.inflate(inflater, parent, false),
                    listener = object: SignUpBirthDateViewHolder.SignUpBirthDateListener {
                        // The birth-date row only asks the host to show a picker; no callback in
                        // SignUpAdapterListener carries the chosen date back through this adapter.
                        override fun showBirthDatePicker() {
                            this@SignUpAdapter.listener.onShowBirthDatePicker()
                        }
                    }
                )
            }
            SignUpItemType.NATIONALITY -> {
                SignUpNationalityViewHolder(
                    binding = LayoutSignUpNationalityBinding.inflate(inflater, parent, false),
                    listener = object: SignUpNationalityViewHolder.SignUpNationalityListener {
                        override fun onNationality(nation: String) {
                            this@SignUpAdapter.listener.onNationality(nation)
                        }
                    }
                )
            }
            SignUpItemType.AGREEMENT -> {
                SignUpAgreementViewHolder(
                    binding = LayoutSignUpAgreementBinding.inflate(inflater, parent, false),
                    listener = object: SignUpAgreementViewHolder.SignUpAgreementListener {
                        override fun onPrivacyPolicy(isChecked: Boolean) {
                            this@SignUpAdapter.listener.onPrivacyPolicy(isChecked)
                        }
                        override fun onTermsConditions(isChecked: Boolean) {
                            this@SignUpAdapter.listener.onTermsConditions(isChecked)
                        }
                        override fun openPrivacyPolicy() {
                            this@SignUpAdapter.listener.openPrivacyPolicy()
                        }
                        override fun openTermsConditions() {
                            this@SignUpAdapter.listener.openTermsConditions()
                        }
                        // The holder's onNewsletter maps to the host's onNewsLetter; only the
                        // capitalization differs.
                        override fun onNewsletter(isChecked: Boolean) {
                            this@SignUpAdapter.listener.onNewsLetter(isChecked)
                        }
                    },
                )
            }
        }
    }

    /**
     * RecyclerView only passes a holder that was created for this position's view type, so the
     * holder here came from the same branch in onCreateViewHolder, which is what makes the holder
     * casts below hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each entry cast relies on every SignUpTypes subclass reporting its matching type; an
        // entry whose type says ACCOUNT but that is not an AccountUiItem throws ClassCastException
        // here. HEADER falls through to the empty else.
        when (types[position].type) {
            SignUpItemType.PERSONAL_DATA -> {
                (types[position] as SignUpTypes.PersonalDataUiItem).let {
                    (holder as SignUpPersonalDataViewHolder).bind(it)
                }
            }
            SignUpItemType.ACCOUNT -> {
                (types[position] as SignUpTypes.AccountUiItem).let {
                    (holder as SignUpAccountViewHolder).bind(it)
                }
            }
            SignUpItemType.BIRTH_DATE -> {
                (types[position] as SignUpTypes.BirthDateUiItem).let {
                    (holder as SignUpBirthDateViewHolder).bind(it)
                }
            }
            SignUpItemType.NATIONALITY -> {
                (types[position] as SignUpTypes.NationalityUiItem).let {
                    (holder as SignUpNationalityViewHolder).bind(it)
                }
            }
            SignUpItemType.AGREEMENT -> {
                (types[position] as SignUpTypes.AgreementUiItem).let {
                    (holder as SignUpAgreementViewHolder).bind(it)
                }
            }
            else -> {}
        }
    }
}
