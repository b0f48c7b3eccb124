/*
 * Shows the cyclist's bike-years choices as a vertical list of chips and saves the selection
 * through its view model. Chip taps come back from the view holders through the adapter, and save
 * taps call the view model. The view model replies with one-shot use-case events, which either
 * refill the adapter's list or open a result dialog. In onCreateView the list and buttons are
 * wired first, then the observer, and only then is data requested, so the first item event has an
 * observer.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileCyclistProfileBikeYearsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.ProfileCyclistProfileBikeYearsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileBikeYearsChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileBikeYearsViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile.ProfileCyclistProfileBikeYearsViewModel

class ProfileCyclistProfileBikeYearsFragment : BaseFragment(), ProfileCyclistProfileBikeYearsViewHolder.OnProfileCyclistProfileBikeYearsOnChecked {

    private lateinit var binding: FragmentProfileCyclistProfileBikeYearsBinding
    /**
     * Created on first use in setupView with an empty list and this fragment as the chip listener.
     * The fragment changes itemsList directly instead of handing the adapter a new list.
     */
    private val adapterHowDoYouLive : ProfileCyclistProfileBikeYearsAdapter by lazy { ProfileCyclistProfileBikeYearsAdapter(ArrayList(), this) }
    private val viewModel: ProfileCyclistProfileBikeYearsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileCyclistProfileBikeYearsBinding.inflate(inflater, container, false)

        setupView()
        setupObserver()
        requireData()

        return binding.root
    }

    fun setupView() {
        // The bike-years screen sets a page title, while the km screen hides its title.
        binding.profileAppBar.profilePageTitle.setText(R.string.uno_c_profilazione_ciclista_anni_title)
        binding.profileRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.profileRv.adapter = adapterHowDoYouLive
        binding.profileAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.profileSaveBtn.profileButtonSaveAll.setOnClickListener {
            viewModel.save()
        }
    }

    fun setupObserver() {
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed, even if
        // the fragment is still alive.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // A null or unknown use case falls through to the empty else branch and does nothing.
            when (val useCase = it.getContentIfNotHandled()) {
                is ProfileCyclistProfileBikeYearsViewModel.ProfileCyclistProfileBikeYearsUseCase.ShowItems -> {
                    // The list is replaced rather than merged: it is cleared, then refilled in
                    // order with one change notice per position. For example, three items notify
                    // positions 0, 1 and 2.
                    adapterHowDoYouLive.itemsList.clear()
                    useCase.items.forEachIndexed { index, item ->
                        adapterHowDoYouLive.itemsList.add(item)
                        adapterHowDoYouLive.notifyItemChanged(index)
                    }
                }
                is ProfileCyclistProfileBikeYearsViewModel.ProfileCyclistProfileBikeYearsUseCase.SuccessSave -> {
                    // The success and error cases both open the same kind of dialog. The title and
                    // message come from the view model, so the fragment does not choose any
                    // wording.
                    showDialog(useCase.title, useCase.message)
                }
                is ProfileCyclistProfileBikeYearsViewModel.ProfileCyclistProfileBikeYearsUseCase.ErrorSave -> {
                    showDialog(useCase.title, useCase.message)
                }
                else -> {
                    /** NO_OP */
                }
            }
        }
    }

    fun requireData() {
        viewModel.requireData()
    }

    /**
     * Called by the view holders through the adapter. Only the chip type is passed on, so the view
     * model decides how the selection changes.
     */
    override fun onChipChecked(
        chipType: ProfileCyclistProfileBikeYearsChipType,
        checked: Boolean
    ) {
        viewModel.onChipSelected(chipType)
    }
}
