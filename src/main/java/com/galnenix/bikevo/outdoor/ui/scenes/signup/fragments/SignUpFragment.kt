/*
 * Runs the sign-up form as a RecyclerView of SignUpTypes rows, with the view model as the single
 * owner of the entered values. Each adapter callback sends one field edit straight to
 * SignUpViewModels. The Next button shows the progress overlay and starts signUp. The observers
 * hide the overlay again and then refresh the rows, show an alert, navigate or show an error
 * dialog. Binding and observers are set up in onCreateView, before onViewCreated asks for the
 * initial rows, so the first list published is already observed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.databinding.FragmentSignUpBinding
import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.signup.adapters.SignUpAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.signup.sealeds.SignUpTypes
import com.galnenix.bikevo.outdoor.ui.scenes.signup.viewmodels.SignUpViewModels
import java.util.Calendar
import java.util.TimeZone

class SignUpFragment : BaseFragment() {

    private lateinit var binding: FragmentSignUpBinding
    /**
     * Scoped to this fragment, so form state lives as long as the fragment, not the activity.
     */
    private val viewModel by viewModels<SignUpViewModels>()

    /**
     * Created lazily on first use in setupView, after binding exists; the listener is the only
     * path from row edits into the view model.
     */
    private val adapter by lazy {
        SignUpAdapter( object : SignUpAdapter.SignUpAdapterListener {
            override fun onFirstName(firstName: String) {
                viewModel.setFirstName(firstName)
            }

            override fun onLastName(lastName: String) {
                viewModel.setLastName(lastName)
            }

            override fun onGender(gender: Gender) {
                viewModel.setGender(gender)
            }

            override fun onEmail(email: String) {
                viewModel.setEmail(email)
            }

            override fun onPassword(password: String) {
                viewModel.setPassword(password)
            }

            override fun onConfirmPassword(confirmPassword: String) {
                viewModel.setConfirmPassword(confirmPassword)
            }

            // Handled by the fragment rather than the adapter because the picker needs the
            // activity's fragment manager.
            override fun onShowBirthDatePicker() {
                showBirthDatePicker()
            }

            override fun onNationality(nationality: String) {
                viewModel.setNationality(nationality)
            }

            override fun onPrivacyPolicy(checked: Boolean) {
                viewModel.setPrivacyPolicy(checked)
            }

            override fun onTermsConditions(checked: Boolean) {
                viewModel.setTermsConditions(checked)
            }

            override fun onNewsLetter(checked: Boolean) {
                viewModel.setNewsletter(checked)
            }

            override fun openPrivacyPolicy() {
                openExternalBrowserPage("https://www.app.example/privacy-policy/")
            }

            override fun openTermsConditions() {
                openExternalBrowserPage("https://www.app.example/termini-e-condizioni/")
            }
        })
    }

    /**
     * binding must be assigned first, because setupView and setupObserver both read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentSignUpBinding.inflate(inflater, container, false).let {
        binding = it
        setupView()
        setupObserver()
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached by now, so whatever getTypes publishes reaches the onListTypes
        // observer.
        viewModel.getTypes()
    }

    private fun setupView() {
        binding.apply {
            signUpRV.adapter = adapter
            // The overlay stays visible until one of the observers in setupObserver calls ready.
            signUpFooterControlsLayout.bikevoControlNextBtn.setOnClickListener {
                busy()
                viewModel.signUp()
            }
            signUpFooterControlsLayout.bikevoControlBackBtn.setOnClickListener {
                // popBackStack returns false when there is no back-stack entry to pop, so the
                // activity is closed instead.
                if (!findNavController().popBackStack()) requireActivity().finish()
            }
        }
    }

    private fun setupObserver() {
        viewModel.onListTypes.observe(viewLifecycleOwner) {
            ready()
            updateAdapterList(it)
        }
        // Validation failures come back as a full row list, which replaces the current rows just
        // like the initial load.
        viewModel.onValidationError.observe(viewLifecycleOwner) {
            ready()
            updateAdapterList(it)
        }
        viewModel.showAlertError.observe(viewLifecycleOwner) {
            ready()
            showAlertDialog(it)
        }
        viewModel.useCase.observe(viewLifecycleOwner) {
            ready()
            when (it) {
                SignUpViewModels.SignUpUseCase.GoToCheckYouMailPage -> findNavController().navigate(
                    SignUpFragmentDirections.toSignUpCheckYourMailFragment()
                )
                is SignUpViewModels.SignUpUseCase.ShowDialogEmailAlreadyAssociated -> {
                    showAlertDialog(it.message)
                }
            }
        }
        viewModel.onError().observe(viewLifecycleOwner) {
            ready()
            // A dialog appears only when contentIfNotHandled yields a value, so an already handled
            // error is not shown again.
            it.contentIfNotHandled?.let { error -> showErrorResponseDialog(error) }
        }

    }

    private fun showBirthDatePicker() {
        // Selectable birth dates range from 100 to 18 years ago
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val constraintMax = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Despite its name, today ends up 18 years in the past and becomes both the upper bound
        // and the month the picker opens on.
        today.add(Calendar.YEAR, -18)
        // Example: with both calendars starting at the current UTC instant, the range spans from
        // 100 years back to 18 years back.
        constraintMax.add(Calendar.YEAR, -100)
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setStart(constraintMax.timeInMillis)
                .setEnd(today.timeInMillis)
                .setOpenAt(today.timeInMillis)
                .setValidator(DateValidatorPointBackward.before(today.timeInMillis))
                .build()

        val datePicker: MaterialDatePicker<Long> =
            MaterialDatePicker.Builder
                .datePicker()
                .setCalendarConstraints(constraintsBuilder)
                .setTheme(com.galnenix.bikevo.outdoor.R.style.Bikevo_DatePicker)
                .build()
        datePicker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        // The selection arrives as UTC epoch milliseconds, matching the UTC calendars used for the
        // bounds.
        datePicker.addOnPositiveButtonClickListener {
            viewModel.setBirthDate(it)
        }
    }

    private fun openExternalBrowserPage(url: String) {
        val builder = Intent(Intent.ACTION_VIEW)
        builder.data = Uri.parse(url)
        startActivity(builder)
    }

    private fun updateAdapterList(list: List<SignUpTypes>) {
        // The adapter's own list is mutated in place and then fully redrawn, so no row diffing
        // happens.
        adapter.types.clear()
        adapter.types.addAll(list)
        adapter.notifyDataSetChanged()
    }

    private fun showAlertDialog(mesResId : Int){
        // The message is a string resource id supplied by the view model; the OK button has no
        // listener and just dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext(), com.galnenix.bikevo.outdoor.R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(com.galnenix.bikevo.outdoor.R.string.uno_a_obiettivo_alert_title)
            .setMessage(mesResId)
            .setPositiveButton(com.galnenix.bikevo.outdoor.R.string.uno_a_obiettivo_alert_ok, null)
            .show()
    }

    private fun busy() {
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun ready() {
        binding.progress.root.visibility = View.GONE
    }
}
