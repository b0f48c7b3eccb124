/*
 * Lets the user view and edit profile personal data in a vertical list whose rows come from
 * ProfilePersonalDataViewModel. Row view holders call back into this fragment, which passes every
 * edit straight to the view model, so the fragment holds no form values itself. The view model
 * replies through one event LiveData: a new item list, a title and message for a dialog, or a
 * request to open the birth-date picker. onCreateView sets up the views and the observer before
 * asking the view model to load data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfilePersonalDataUpdateBinding
import com.galnenix.bikevo.outdoor.models.enums.Gender
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfilePersonalDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataAccountViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataBirthDateViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataNationalityViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.personaldata.PersonalDataPersonalViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfilePersonalDataViewModel

import java.util.Calendar
import java.util.TimeZone

/**
 * Implements all four row listener interfaces so one instance can serve every row type in the
 * adapter.
 */
class ProfileUpdateDataFragment : BaseFragment(),
    PersonalDataAccountViewHolder.PersonalDataAccountLinstener,
    PersonalDataPersonalViewHolder.PersonalDataPersonalListener,
    PersonalDataNationalityViewHolder.PersonalDataNationalityListener,
    PersonalDataBirthDateViewHolder.PersonalDataBirthDateListener {

    /** Binding */
    private lateinit var binding: FragmentProfilePersonalDataUpdateBinding

    /** Recycler view */
    private val personalDataListAdapter by lazy {
        // Starts empty, and the same fragment fills each of the four listener slots; items arrive
        // later through ShowItems.
        ProfilePersonalDataAdapter(
            ArrayList(),
            this,
            this,
            this,
            this
        )
    }

    /** Personal data view model */
    private val viewModel: ProfilePersonalDataViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached, since the fragment manager attaches the
        // returned root.
        binding = FragmentProfilePersonalDataUpdateBinding.inflate(
            layoutInflater,
            null,
            false
        )

        setupView()
        setupObserver()
        // Runs last so the adapter and observer are in place when the view model publishes its
        // first items.
        requireData()

        return binding.root
    }

    // -----------------------
    // MARK: - Setup method
    // -----------------------

    /** Setup view */
    private fun setupView() {
        binding.profileRecyclerView.apply {
            adapter = personalDataListAdapter
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        binding.profileButtonChangePass.setOnClickListener {
            val direction =
                ProfileUpdateDataFragmentDirections.toProfileChangePasswordFragment()
            findNavController().navigate(direction)
        }

        binding.profileButtonSaveAll.setOnClickListener {
            viewModel.save()
        }

        binding.profileBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /** Setup view model observers */
    private fun setupObserver() {
        // Observed with the view lifecycle so updates stop when the view is destroyed; a null
        // content matches no branch and is ignored.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val data = event.contentIfNotHandled) {
                is ProfilePersonalDataViewModel.ProfilePersonalDataUseCase.ShowItems -> {
                    personalDataListAdapter.apply {
                        // The adapter's list is replaced whole and fully rebound, so every row is
                        // redrawn from the latest items.
                        itemsList.clear()
                        itemsList.addAll(data.items)
                        notifyDataSetChanged()
                    }
                }
                is ProfilePersonalDataViewModel.ProfilePersonalDataUseCase.ProfileResponse -> {
                    showDialog(data.title, data.message)
                }
                is ProfilePersonalDataViewModel.ProfilePersonalDataUseCase.ShowDataPicker -> {
                    showBirthDatePicker()
                }
            }
        }
    }

    // -----------------------
    // MARK: - Private method
    // -----------------------

    /** Require data */
    private fun requireData() {
        viewModel.requireData()
    }

    // -----------------------
    // MARK: - Adapter delegate
    // -----------------------

    /* PersonalDataAccountLinstener */

    override fun onEmailChanged(text: String) {
        // Each edit goes to the view model at once; save() takes no arguments, so it works from
        // the values gathered this way.
        viewModel.setEmail(text)
    }

    /* PersonalDataPersonalListener */

    override fun onFirstNameChanged(text: String) {
        viewModel.setFirstName(text)
    }

    override fun onLastNameChanged(text: String) {
        viewModel.setLastName(text)
    }

    override fun onGenderChanged(gender: Gender) {
        viewModel.setGender(gender)
    }

    /* PersonalDataNationalityListener */

    override fun onNationalityChanged(nationId: String, nation: String) {
        viewModel.setNationality(nationId, nation)
    }

    /* PersonalDataBirthDateListener */

    override fun onDateClicked() {
        // The picker is not opened here: the request goes through the view model, and the picker
        // opens only when the observer receives ShowDataPicker.
        viewModel.onShowDataPicker()
    }

    private fun showBirthDatePicker() {
        // minDate ends up as the latest selectable moment (today minus 18 years) and maxDate as
        // the earliest (today minus 100 years). Both use UTC because the Material picker works in
        // UTC milliseconds.
        val minDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val maxDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        minDate.add(Calendar.YEAR, -18)
        maxDate.add(Calendar.YEAR, -100)


        // The visible range runs from 100 years back to 18 years back and opens on the month 18
        // years back. The validator also disables days after that point, so a birth date giving an
        // age under 18 cannot be chosen.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(maxDate.timeInMillis)
            .setEnd(minDate.timeInMillis)
            .setOpenAt(minDate.timeInMillis)
            .setValidator(
                DateValidatorPointBackward.before(minDate.timeInMillis)
            )

        val datePickerBuilder =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(
                    constraintsBuilder.build()
                )
                .setTheme(R.style.Bikevo_DatePicker)

        val datePicker = datePickerBuilder.build()

        datePicker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        // On confirm, the chosen day arrives as a UTC epoch-millisecond Long and goes to the view
        // model unchanged.
        datePicker.addOnPositiveButtonClickListener {
            viewModel.setBirthDate(it)
        }
    }


}
