/*
 * Shows a training-type screen as a list of chip options and passes the user's choices and saves
 * to a view model. onCreateView inflates the layout, wires the list and buttons, registers
 * observers, then asks the view model for data. Incoming items are copied into the adapter's list.
 * Chip toggles come back through the view holder callback and go to the view model. The save
 * result then picks which dialog to show.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileCyclistProfileTrainingTypeBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.ProfileCyclistProfileTrainingTypeAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileTrainingTypeChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileTrainingTypeViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile.ProfileCyclistProfileTrainingTypeViewModel

/**
 * Implements the view holder's check callback so the adapter's rows can report chip toggles back
 * here.
 */
class ProfileCyclistProfileTrainingTypeFragment : BaseFragment(),
    ProfileCyclistProfileTrainingTypeViewHolder.OnProfileCyclistProfileTrainingTypeOnChecked {

    private lateinit var binding: FragmentProfileCyclistProfileTrainingTypeBinding
    private val viewModel by viewModels<ProfileCyclistProfileTrainingTypeViewModel>()

    /**
     * Lazy, so it is built on first use in setupView, and it starts with an empty list that the
     * items observer fills.
     */
    private val adapterHowDoYouLive by lazy {
        ProfileCyclistProfileTrainingTypeAdapter(
            arrayListOf(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager, since onCreateView must
        // return the view unattached.
        binding = FragmentProfileCyclistProfileTrainingTypeBinding.inflate(
            inflater,
            container,
            false
        )
        setupView()
        setupObserver()
        // Runs after setupObserver so the observers are already registered when the view model
        // publishes the loaded items.
        requireData()
        return binding.root
    }

    fun setupView() {
        binding.profileAppBar.profilePageTitle.setText(R.string.uno_c_profilazione_ciclista_tipologia_title)

        binding.profileRv.layoutManager = LinearLayoutManager(requireContext())
        binding.profileRv.adapter = adapterHowDoYouLive

        binding.profileAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.profileSaveBtn.profileButtonSaveAll.setOnClickListener {
            viewModel.save()
        }
    }

    fun setupObserver() {
        // Replaces the adapter's contents in place and notifies each index as it is written, so a
        // three-item list notifies positions 0, 1 and 2.
        viewModel.itemsListLiveData.observe(viewLifecycleOwner, {
            adapterHowDoYouLive.itemsList.clear()
            for (i in 0 until it.size) {
                adapterHowDoYouLive.itemsList.add(it[i])
                adapterHowDoYouLive.notifyItemChanged(i)
            }
        })

        // Every save result first hides the progress dialog, then shows the confirmation message
        // on true or the error message on false.
        viewModel.updateSucceededLiveData.observe(viewLifecycleOwner, { succeeded ->
            hideIndeterminateDialog()
            if (succeeded) {
                showDialog(
                    R.string.generic_error_title,
                    R.string.generic_confirmation_message
                )
            } else {
                showDialog(
                    R.string.generic_error_title,
                    R.string.generic_error_message
                )
            }
        })
    }

    fun requireData() {
        viewModel.requireData()
    }

    override fun onChipChecked(
        chipType: ProfileCyclistProfileTrainingTypeChipType,
        checked: Boolean
    ) {
        viewModel.onChipSelected(chipType, checked)
    }
}
