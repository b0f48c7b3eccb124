/*
 * Shows the lifestyle "how many times" choices as a vertical chip list and passes chip taps and
 * saves to its view model. Setup runs in the same order as on the other lifestyle screen: inflate
 * the binding, configure the views, register observers on the view lifecycle, then request data.
 * This screen differs in three ways: it hides the page title, shows no progress dialog while
 * saving, and passes only the chip type on each toggle.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileLifeStyleHowManyTimesBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile.ProfileLifeStyleHowManyTimesAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowManyTimesChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleHowManyTimesViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle.ProfileLifeStyleHowManyTimesViewModel

class ProfileLifeStyleHowManyTimesFragment : BaseFragment(),
    ProfileLifeStyleHowManyTimesViewHolder.OnProfileLifeStyleHowManyTimesOnChecked {

    private lateinit var binding: FragmentProfileLifeStyleHowManyTimesBinding

    /**
     * The adapter is created lazily on its first use in setupView, starting with an empty list
     * that the items observer fills. This fragment instance keeps the same adapter and attaches it
     * again to a recreated view.
     */
    private val adapterHowManyTimes: ProfileLifeStyleHowManyTimesAdapter by lazy {
        ProfileLifeStyleHowManyTimesAdapter(
            itemsList = arrayListOf(),
            chipCheckedListener = this
        )
    }

    /**
     * This view model is scoped to the fragment, so its list and save state survive configuration
     * changes.
     */
    private val viewModel: ProfileLifeStyleHowManyTimesViewModel by viewModels()

    /** Fragment Life cycle ***************************************************************************** */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before setupView and setupObserver run, because both read
        // this lateinit property.
        binding = FragmentProfileLifeStyleHowManyTimesBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()
        requireData()
        return binding.root
    }

    /** Initialization methods ************************************************************************** */

    fun setupView() {
        // The app bar title is hidden instead of being given a text.
        binding.profileLifeStyleAppBar.profilePageTitle.visibility = View.GONE
        binding.profilePersonalDataRv.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )
        binding.profilePersonalDataRv.adapter = adapterHowManyTimes
        binding.profileLifeStyleAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Saving starts with no progress dialog, so the result observer has nothing to dismiss.
        binding.profilePersonalDataSaveBtn.profileButtonSaveAll.setOnClickListener {
            viewModel.save()
        }
    }

    /** Observers *************************************************************************************** */

    fun setupObserver() {
        viewModel.itemsListLiveData.observe(
            viewLifecycleOwner,
            Observer { itemsList ->
                adapterHowManyTimes.itemsList.clear()
                // The adapter's list is emptied and rebuilt, and each position is notified as it
                // is added; a two-item list notifies positions 0 and 1.
                var index = 0
                itemsList.forEach {
                    adapterHowManyTimes.itemsList.add(it)
                    adapterHowManyTimes.notifyItemChanged(index++)
                }
            }
        )
        viewModel.updateSucceededLiveData.observe(
            viewLifecycleOwner,
            Observer { updateSucceeded ->
                if (updateSucceeded) {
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
            }
        )
    }

    /** Data methods ************************************************************************************ */

    fun requireData() {
        viewModel.requireData()
    }

    /** Recycler view listener methods ********************************************************************** */

    override fun onChipChecked(chipType: ProfileLifeStyleHowManyTimesChipType, checked: Boolean) {
        // Only the chip type is forwarded. The checked value from the view holder does not reach
        // the view model.
        viewModel.onChipSelected(chipType)
    }
}
