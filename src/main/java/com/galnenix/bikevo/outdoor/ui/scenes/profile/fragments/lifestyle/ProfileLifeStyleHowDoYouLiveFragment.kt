/*
 * Shows the lifestyle "how do you live" choices as a vertical list of chip rows, sends each chip
 * toggle to the view model and saves when asked. onCreateView inflates the binding, wires the
 * views, registers two LiveData observers and only then asks the view model for data. Each item
 * list from the view model replaces the adapter's contents. A save result closes the progress
 * dialog that the save button opened and shows a success or an error message.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileLifeStyleHowDoYouLiveBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile.ProfileLifeStyleHowDoYouLiveAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleHowDoYouLiveChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleHowDoYouLiveViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle.ProfileLifeStyleHowDoYouLiveViewModel

/**
 * The fragment implements the view-holder check callback, so the adapter can report chip toggles
 * straight back to it.
 */
class ProfileLifeStyleHowDoYouLiveFragment : BaseFragment(),
    ProfileLifeStyleHowDoYouLiveViewHolder.OnProfileLifeStyleHowDoYouLiveOnChecked {

    private lateinit var binding: FragmentProfileLifeStyleHowDoYouLiveBinding

    /**
     * The adapter is built on first use in setupView, with an empty list that the items observer
     * fills. Because it is lazy, this fragment instance keeps the same adapter and attaches it
     * again if the view is recreated.
     */
    private val adapterHowDoYouLive: ProfileLifeStyleHowDoYouLiveAdapter by lazy {
        ProfileLifeStyleHowDoYouLiveAdapter(
            itemsList = arrayListOf(),
            chipCheckedListener = this
        )
    }

    /**
     * This view model is scoped to the fragment, so it outlives configuration changes and keeps
     * the list and save state through them.
     */
    private val viewModel: ProfileLifeStyleHowDoYouLiveViewModel by viewModels()

    /** Fragment Life cycle ***************************************************************************** */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating must come first, because setupView and setupObserver read the lateinit binding
        // and would throw if it were unset.
        binding = FragmentProfileLifeStyleHowDoYouLiveBinding.inflate(inflater, container, false)
        setupView()
        // Observers are bound to the view lifecycle and registered before requireData, so they are
        // in place when the data arrives and stop once the view is destroyed.
        setupObserver()
        requireData()
        return binding.root
    }

    /** Initialization methods ************************************************************************** */

    fun setupView() {
        binding.profilePersonalDataAppBar.profilePageTitle.setText(R.string.uno_a_profilazione_stile_di_vita_lifestyle_title)
        binding.profilePersonalDataRv.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )
        binding.profilePersonalDataRv.adapter = adapterHowDoYouLive
        binding.profilePersonalDataAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.profilePersonalDataSaveBtn.profileButtonSaveAll.setOnClickListener {
            // The progress dialog stays open until updateSucceededLiveData emits, and that
            // observer then hides it.
            showIndeterminateDialog()
            viewModel.save()
        }
    }

    /** Observers *************************************************************************************** */

    fun setupObserver() {
        viewModel.itemsListLiveData.observe(
            viewLifecycleOwner,
            Observer { itemsList ->
                adapterHowDoYouLive.itemsList.clear()
                // The adapter's list is cleared and refilled, and each position is notified as it
                // is added; a three-item list notifies positions 0, 1 and 2.
                var index = 0
                itemsList.forEach {
                    adapterHowDoYouLive.itemsList.add(it)
                    adapterHowDoYouLive.notifyItemChanged(index++)
                }
            }
        )
        viewModel.updateSucceededLiveData.observe(
            viewLifecycleOwner,
            Observer { updateSucceeded ->
                hideIndeterminateDialog()
                // True shows the confirmation message and false shows the generic error message,
                // and both use the same title resource.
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

    override fun onChipChecked(chipType: ProfileLifeStyleHowDoYouLiveChipType, checked: Boolean) {
        // Both the chip type and its new checked state are passed on, so the view model receives
        // selection and deselection as separate cases.
        viewModel.onChipSelected(chipType, checked)
    }
}
