/*
 * Shows and edits a cyclist's average RPM value, with the logic held in a view model. onCreateView
 * inflates the binding, wires the text, back and save listeners, registers the event observer and
 * then asks the view model for the current value. Saving is a round trip: the save button asks the
 * view model to verify, and the view model replies with events that show an error, trigger the
 * save, report the outcome in a dialog or fill in the value.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileCyclistProfileAverageRpmBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile.ProfileCyclistProfileAverageRpmViewModel

class ProfileCyclistProfileAverageRpmFragment : BaseFragment() {

    private lateinit var binding: FragmentProfileCyclistProfileAverageRpmBinding
    private val viewModel: ProfileCyclistProfileAverageRpmViewModel by viewModels()

    override fun onCreateView(   inflater: LayoutInflater,
                                 container: ViewGroup?,
                                 savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupView and setupObserver run, because both read
        // it.
        binding = FragmentProfileCyclistProfileAverageRpmBinding.inflate(inflater, container, false)

        setupView()
        setupObserver()

        // The stored value comes back through the observer as a ShowValue event, not as a return
        // value.
        requireData()

        return binding.root
    }

    fun setupView() {
        binding.profileAppBar.profilePageTitle.setText(R.string.prf_profilo_ciclista_rpm_page_header)

        binding.profileAverageRpmExactDataEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit is forwarded to the view model and clears the error styling, so a
                // shown error lasts only until the next keystroke.
                viewModel.exactDataTextChanged(s.toString())
                setStroke(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.profileAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.profileSaveBtn.profileButtonSaveAll.setOnClickListener {
            // Only starts validation; the actual save runs when the view model answers with
            // SaveRPM.
            viewModel.verifyRPM()
        }
    }

    fun setupObserver() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is ProfileCyclistProfileAverageRpmViewModel.ProfileCyclistProfileAverageRpmUseCase.ShowErrorRPM -> {
                        binding.layoutSetSeasonRpmErrorMessageTv.setText(it.message)
                        setStroke(it.isVisible)
                    }
                    is ProfileCyclistProfileAverageRpmViewModel.ProfileCyclistProfileAverageRpmUseCase.SaveRPM -> {
                        viewModel.save()
                    }
                    is ProfileCyclistProfileAverageRpmViewModel.ProfileCyclistProfileAverageRpmUseCase.UpdateSucceeded -> {
                        hideIndeterminateDialog()
                        showDialog(it.title, it.message)
                        if (it.success) {
                            // On success the label copies the current edit text, not a value sent
                            // by the view model.
                            binding.fragmentProfileAverageRpmValueTv.text = binding.profileAverageRpmExactDataEt.text
                        }
                    }
                    is ProfileCyclistProfileAverageRpmViewModel.ProfileCyclistProfileAverageRpmUseCase.ShowValue -> {
                        // This setText also fires afterTextChanged above, so the loaded value is
                        // forwarded to the view model and any error stroke is cleared.
                        binding.profileAverageRpmExactDataEt.setText(it.dataValue)
                        binding.fragmentProfileAverageRpmValueTv.text = it.dataValue
                    }
                }
            }
        }
    }

    fun requireData() {
        viewModel.requireData()
    }

    private fun setStroke( visibility: Boolean ) {
        // The input layout's own error display stays off; errors are shown through the card stroke
        // colour and the separate message view instead.
        binding.profileAverageRpmExactDataTil.isErrorEnabled = false
        if (visibility) {
            binding.card1.strokeColor = ContextCompat.getColor( binding.root.context, R.color.edit_text_text_error_color )
            binding.layoutSetSeasonRpmErrorMessageTv.visibility = View.VISIBLE
        } else {
            binding.card1.strokeColor = ContextCompat.getColor( binding.root.context, R.color.color_fourth_border )
            binding.layoutSetSeasonRpmErrorMessageTv.visibility = View.GONE
        }
    }

}
