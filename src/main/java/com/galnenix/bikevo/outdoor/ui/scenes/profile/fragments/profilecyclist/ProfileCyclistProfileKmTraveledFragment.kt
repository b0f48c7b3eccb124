/*
 * Shows the kilometres-travelled choices as a vertical list of chips and saves them through its
 * view model. Unlike the bike-years screen, it observes two separate streams. One is the item
 * list, which refills the adapter. The other is a boolean save result, which closes the progress
 * dialog and shows a confirmation or an error. The setup order in onCreateView is the same: view,
 * then observers, then the data request.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileCyclistProfileKmTraveledBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.ProfileCyclistProfileKmTraveledAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileKmTraveledChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileKmTraveledViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile.ProfileCyclistProfileKmTraveledViewModel

class ProfileCyclistProfileKmTraveledFragment : BaseFragment(), ProfileCyclistProfileKmTraveledViewHolder.OnProfileCyclistProfileKmTraveledOnChecked {

    private lateinit var binding: FragmentProfileCyclistProfileKmTraveledBinding
    /**
     * Lazily built with an empty backing list and this fragment as the chip listener. The observer
     * below changes that list in place.
     */
    private val adapterHowDoYouLive : ProfileCyclistProfileKmTraveledAdapter by lazy { ProfileCyclistProfileKmTraveledAdapter(ArrayList(), this) }
    private val viewModel: ProfileCyclistProfileKmTraveledViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileCyclistProfileKmTraveledBinding.inflate(inflater, container, false)

        setupView()
        setupObserver()
        requireData()

        return binding.root
    }

    fun setupView() {
        // This screen hides the app-bar title entirely, so only the back button is shown.
        binding.profileAppBar.profilePageTitle.visibility = View.GONE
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
        viewModel.itemsListLiveData.observe(viewLifecycleOwner) {
            // Every emission replaces the whole list. Positions 0 to n-1 are each notified as they
            // are re-added.
            adapterHowDoYouLive.itemsList.clear()
            it.forEachIndexed { index, items ->
                adapterHowDoYouLive.itemsList.add(items)
                adapterHowDoYouLive.notifyItemChanged(index)
            }
        }

        viewModel.updateSucceededLiveData.observe(viewLifecycleOwner) {
            // The progress dialog is closed before any result dialog opens, for both success and
            // failure.
            hideIndeterminateDialog()
            if(it){
               // Both outcomes reuse the generic error title, and only the message resource
               // differs: true gives the confirmation text and false gives the error text.
               showDialog(R.string.generic_error_title, R.string.generic_confirmation_message)
            }
            else{
                showDialog(R.string.generic_error_title, R.string.generic_error_message)
            }
        }
    }

    fun requireData() {
        viewModel.requireData()
    }

    override fun onChipChecked(
        chipType: ProfileCyclistProfileKmTraveledChipType,
        checked: Boolean
    ) {
        // Both the chip type and its new checked state go to the view model, so unchecking can be
        // handled there.
        viewModel.onChipSelected(chipType, checked)
    }
}
