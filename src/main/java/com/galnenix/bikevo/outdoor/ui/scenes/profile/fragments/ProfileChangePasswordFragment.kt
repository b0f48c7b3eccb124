/*
 * Shows the change-password form as a vertical list and saves it through
 * ProfileChangePassViewModel. onCreateView inflates the binding, then wires the list and buttons
 * and subscribes to the view model before asking it for data. Edits from list rows come back
 * through the listener methods and go straight to the view model. The save button shows a progress
 * overlay that the next use-case or error event hides. A ShowItem event replaces the adapter's
 * rows, PasswordChanged navigates up, and an error opens a dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.galnenix.bikevo.outdoor.databinding.FragmentProfilePersonalDataChangePasswordBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfileChangePassListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.ProfileChangePassType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileChangePassViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileChangePassViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileChangePassViewModel.ProfileChangePwdUseCase

class ProfileChangePasswordFragment : BaseFragment(),
    ProfileChangePassViewHolder.ProfileChangePassListener {

    private val viewModel by viewModels<ProfileChangePassViewModel>()
    private lateinit var binding: FragmentProfilePersonalDataChangePasswordBinding

    /**
     * Built on first access with an empty list that ShowItem events refill. This fragment is
     * passed as the row listener, so onPassChange and onForgotPasswordClicked receive the row
     * events.
     */
    private val changePassListAdapter by lazy {
        ProfileChangePassListAdapter(mutableListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfilePersonalDataChangePasswordBinding.inflate(
            layoutInflater,
            container,
            false
        )

        setupView()
        setupObserver()
        requireData()

        return binding.root
    }

    private fun setupView() {
        binding.profileChangePassRecView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.profileChangePassRecView.adapter = changePassListAdapter

        binding.profileBtnBack.setOnClickListener { requireActivity().onBackPressed() }

        binding.profileChanegPassButtonSaveAll.setOnClickListener {
            // The spinner stays up until the next use-case or error event calls ready().
            busy()
            viewModel.savePassword()
        }
    }

    private fun setupObserver() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            val useCase = event.getContentIfNotHandled() ?: return@observe
            // Hides the spinner for every delivered use case, including the initial list, not only
            // after a save.
            ready()

            when (useCase) {
                is ProfileChangePwdUseCase.ShowItem -> {
                    // Clear followed by addAll replaces the rows in place, keeping the same list
                    // object the adapter was built with.
                    changePassListAdapter.listItems.clear()
                    changePassListAdapter.listItems.addAll(
                        useCase.items
                    )
                    changePassListAdapter.notifyDataSetChanged()
                }

                is ProfileChangePwdUseCase.PasswordChanged -> { findNavController().navigateUp() }
            }
        }

        // Errors also end the busy state, so a failed save does not leave the overlay showing
        // behind the dialog.
        viewModel.onError().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                ready()
                showErrorResponseDialog(it)
            }
        }
    }

    private fun requireData() {
        viewModel.requireData()
    }

    private fun busy() {
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun ready() {
        binding.progress.root.visibility = View.GONE
    }

    /**
     * Called by the row view holders when text changes; fieldType tells the view model which
     * password field the text belongs to.
     */
    override fun onPassChange(text: String, fieldType: ProfileChangePassType) {
        viewModel.onPasswordChange(text, fieldType)
    }

    override fun onForgotPasswordClicked() {
        // Navigates with the action defined in ProfileChangePasswordFragmentDirections.
        findNavController().navigate(ProfileChangePasswordFragmentDirections.toSignInForgotPasswordFragment2())
    }

}
