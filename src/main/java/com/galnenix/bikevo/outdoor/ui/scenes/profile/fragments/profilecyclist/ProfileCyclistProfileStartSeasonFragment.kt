/*
 * Lets the user toggle start-season options shown as chips in a list and then save them.
 * onCreateView inflates the binding, sets the title, list and buttons, observes the view model's
 * items and requests the data. Chip toggles from the view holders reach onChipChecked and are
 * forwarded to the view model with their checked state. The save button then calls
 * viewModel.save(), so the selection lives in the view model rather than in this fragment.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileCyclistProfileStartSeasonBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.ProfileCyclistProfileStartSeasonAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileStartSeasonChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileStartSeasonViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile.ProfileCyclistProfileStartSeasonViewModel

class ProfileCyclistProfileStartSeasonFragment : BaseFragment(),ProfileCyclistProfileStartSeasonViewHolder.OnProfileCyclistProfileStartSeasonOnChecked{

    private lateinit var binding: FragmentProfileCyclistProfileStartSeasonBinding

    /**
     * Created lazily with an empty list and this fragment as the chip-check callback. The observer
     * fills the list.
     */
    private val adapterHowDoYouLive: ProfileCyclistProfileStartSeasonAdapter by lazy {
        ProfileCyclistProfileStartSeasonAdapter(
            mutableListOf(),
            this
        )
    }

    /**
     * Fragment-scoped view model; it holds the chip selections between toggles and the save.
     */
    private val viewModel: ProfileCyclistProfileStartSeasonViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCyclistProfileStartSeasonBinding.inflate(
            inflater,
            container,
            false
        )
        setupView()
        setupObserver()
        requireData()
        return binding.root
    }

   fun setupView() {
        binding.profileAppBar.profilePageTitle.text = "Inizio stagione"
        binding.profileRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside apply this sets the same RecyclerView's adapter.
            binding.profileRv.adapter = adapterHowDoYouLive

        }
        binding.profileAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.profileSaveBtn.profileButtonSaveAll.setOnClickListener{
            // Takes no arguments; whatever the view model gathered through onChipSelected is what
            // gets saved.
            viewModel.save()
        }
    }

    fun setupObserver() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        viewModel.itemsListLiveData.observe(viewLifecycleOwner, {
            adapterHowDoYouLive.itemsList.clear()
            // The list is cleared and each item re-added, notifying a change at the position just
            // filled. For three items, positions 0, 1 and 2 are notified in turn as x counts up.
            var x = 0
            for (item in it) {
                adapterHowDoYouLive.itemsList.add(item)
                adapterHowDoYouLive.notifyItemChanged(x)
                x++
            }
        })
    }

    fun requireData() {
        viewModel.requireData()
    }

    /**
     * Passes the chip type and its new checked state straight to the view model; the fragment
     * keeps no selection state of its own.
     */
    override fun onChipChecked(chipType: ProfileCyclistProfileStartSeasonChipType, checked: Boolean) {
        viewModel.onChipSelected(chipType, checked)
    }
}
