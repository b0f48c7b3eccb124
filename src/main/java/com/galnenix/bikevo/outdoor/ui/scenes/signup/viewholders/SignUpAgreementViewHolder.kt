/*
 * Shows the agreement step: privacy policy, terms and newsletter checkboxes, plus two texts with a
 * clickable part. Checkbox listeners set once in init report every toggle to
 * SignUpAgreementListener, and bind restores the checked states from an AgreementUiItem.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.viewholders

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.LayoutSignUpAgreementBinding
import com.galnenix.bikevo.outdoor.extensions.setSpannableText
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes

class SignUpAgreementViewHolder(
    val binding: LayoutSignUpAgreementBinding,
    private val listener: SignUpAgreementListener
) : BaseSignUpViewHolder(binding.root) {

    /**
     * Set up once per holder; since the listeners exist before bind runs, assigning isChecked in
     * bind reports a changed state back through the listener.
     */
    init {
        setCheckboxes()
    }

    fun bind(item: SignUpTypes.AgreementUiItem) {
        binding.run {
            signUpAgreementPrivacyPolicyCb.isChecked = item.isPrivacyPolicyChecked
            // Passes the full text and the clickable portion's resource; the lambda, which opens
            // the privacy policy, is handed over again on every bind.
            signUpAgreementPrivacyPolicyTv.setSpannableText(
                itemView.context,
                R.string.registrazione_privacy,
                R.string.registrazione_privacy_clickable
            ) { listener.openPrivacyPolicy() }

            signUpAgreementTermsConditionsCb.isChecked = item.isTermsConditionsChecked
            signUpAgreementTermsConditionsTv.setSpannableText(
                itemView.context,
                R.string.registrazione_terms_and_condition,
                R.string.registrazione_terms_and_condition_clickable
            ) { listener.openTermsConditions() }

            signUpAgreementNewsletterCb.isChecked = item.isNewsletterChecked
        }
    }

    private fun setCheckboxes() {
        binding.run {
            signUpAgreementPrivacyPolicyCb.setOnCheckedChangeListener { _, isChecked ->
                listener.onPrivacyPolicy(
                    isChecked
                )
            }
            signUpAgreementTermsConditionsCb.setOnCheckedChangeListener { _, isChecked ->
                listener.onTermsConditions(
                    isChecked
                )
            }
            signUpAgreementNewsletterCb.setOnCheckedChangeListener { _, isChecked ->
                listener.onNewsletter(
                    isChecked
                )
            }
        }
    }

    /**
     * The on methods report checkbox states, while the open methods ask the host to show a
     * document.
     */
    interface SignUpAgreementListener {
        fun onPrivacyPolicy(isChecked: Boolean)
        fun openPrivacyPolicy()
        fun onTermsConditions(isChecked: Boolean)
        fun openTermsConditions()
        fun onNewsletter(isChecked: Boolean)
    }
}
