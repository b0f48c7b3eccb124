/*
 * Edits the user's physical data as a list of input rows and saves it through the view model.
 * onCreateView wires the app bar, the save button and the RecyclerView, shows a progress dialog,
 * then observes and requests the data; the dialog is hidden when the items list arrives. Each edit
 * in a row is passed to the view model through onTextChanged, so the view model holds the values
 * that saveData sends. Saving shows the progress dialog again, and the update result replaces it
 * with a confirmation or an error dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfilePhysicalDataBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfilePhysicalDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfilePhysicalDataContentViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfilePhysicalDataViewModel

class ProfilePhysicalDataFragment : BaseFragment(),
    ProfilePhysicalDataContentViewHolder.PhysicalDataContentOnTextChangedListener {

    private lateinit var binding: FragmentProfilePhysicalDataBinding
    private val viewModel: ProfilePhysicalDataViewModel by viewModels()
    /**
     * Starts empty; setupObserver refills its itemsList in place, and this fragment receives each
     * row's text changes.
     */
    private val personalDataAdapter: ProfilePhysicalDataAdapter by lazy {
        ProfilePhysicalDataAdapter(arrayListOf(), this@ProfilePhysicalDataFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfilePhysicalDataBinding.inflate(inflater, container, false)

        setupView()
        // Shown before observing so that the items observer, which hides it, dismisses it once the
        // data loads.
        showIndeterminateDialog()
        setupObserver()
        requireData()
        return binding.root
    }

    private fun setupView() {
        binding.apply {
            profilePhysicalDataAppBar.profilePageTitle.setText(R.string.prf2_profilo_physical_data)
            profilePhysicalDataAppBar.profileBtnBack.setOnClickListener {
                findNavController().navigateUp()
            }

            //Save button listener
            profilePersonalDataSaveBtn.profileButtonSaveAll.setOnClickListener {
                // The dialog stays up until updateSuccededLiveData emits a result.
                showIndeterminateDialog()
                viewModel.saveData()
            }

            //Recycler view that lists data
            profilePersonalDataRv.apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = personalDataAdapter
            }
        }
    }

    private fun setupObserver() {
        viewModel.itemsListLiveData.observe(viewLifecycleOwner) { list ->
            hideIndeterminateDialog()
            personalDataAdapter.itemsList.apply {
                clear()
                addAll(list)
            }
            personalDataAdapter.notifyDataSetChanged()
        }

        // Both outcomes reuse generic_error_title; only the message resource depends on success.
        viewModel.updateSuccededLiveData.observe(viewLifecycleOwner) { success ->
            hideIndeterminateDialog()
            if (success) {
                showDialog(R.string.generic_error_title, R.string.generic_confirmation_message)
            } else {
                showDialog(R.string.generic_error_title, R.string.generic_error_message)
            }
        }
    }

    private fun requireData() {
        viewModel.requireData()
    }

    /**
     * Called on each edit with the row's type, so the view model can tell which field the text
     * belongs to.
     */
    override fun onTextChanged(text: String, contentType: PhysicalDataItemType) {
        viewModel.onTextChanged(text, contentType)
    }
}
