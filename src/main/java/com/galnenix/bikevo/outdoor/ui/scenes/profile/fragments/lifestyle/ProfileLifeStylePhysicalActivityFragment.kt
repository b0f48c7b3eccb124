/*
 * Shows a physical-activity lifestyle list and passes the user's choices to a view model, which
 * holds the selection state and performs the save. onCreateView inflates the binding, wires the
 * views, registers the observers and only then asks the view model for data. The fragment
 * implements both row listeners and passes itself twice to the adapter, so checkbox and free-text
 * events from the row view holders come back through it to the view model. A separate "no comment"
 * chip is unchecked whenever the view model emits on itemNoCommentLiveData, and save results come
 * back as a boolean shown in a dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileLifeStylePhysicalActivityFramgentBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile.ProfileLifeStylePhysicalActivityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStylePhysicalActivityItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStylePhysicalActivityItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStylePhysicalActivityOtherItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle.ProfileLifeStylePhysicalActivityViewModel

class ProfileLifeStylePhysicalActivityFragment : BaseFragment(),
    ProfileLifeStylePhysicalActivityOtherItemViewHolder.OnPhysicalActivityOtherItemTextChangedListener,
    ProfileLifeStylePhysicalActivityItemViewHolder.OnPhysicalActivityItemCheckedListener {

    private lateinit var binding: FragmentProfileLifeStylePhysicalActivityFramgentBinding

    /**
     * Created lazily on first use in setupView, with an empty list that setupObserver later
     * replaces in place.
     */
    private val adapterPhysicalActivity by lazy {
        ProfileLifeStylePhysicalActivityAdapter(
            arrayListOf(),
            this,
            this
        )
    }

    private val viewModel: ProfileLifeStylePhysicalActivityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentProfileLifeStylePhysicalActivityFramgentBinding.inflate(
                inflater,
                container,
                false
            )
        setupView()
        setupObserver()
        // Runs after setupObserver so that any value the view model publishes in response already
        // has registered observers.
        requireData()
        return binding.root
    }

    fun setupView() {

        binding.profileLifeStyleAppBar.profilePageTitle.setText(R.string.uno_a_profilazione_stile_di_vita_sport_title)

        with(binding.profilePersonalDataRv) {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapterPhysicalActivity
        }

        binding.profileLifeStyleAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.profilePersonalDataSaveBtn.profileButtonSaveAll.setOnClickListener {
            viewModel.save()
        }

        with(binding.physicalActivityNoCommentChipLayout.profileChipItem) {
            setText(R.string.uno_a_profilazione_stile_di_vita_sport_sixth)
            // Only a change to checked reaches the view model, so unchecking the chip, by the user
            // or by the observer below, triggers nothing.
            this.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.onCheckedChange()
                }
            }
        }

    }

    fun setupObserver() {
        viewModel.itemsListLiveData.observe(viewLifecycleOwner) {
            with(adapterPhysicalActivity) {
                itemsList.clear()
                itemsList.addAll(it)
                // The adapter's list is mutated in place, so a full rebind is needed for the rows
                // to reflect the new items.
                notifyDataSetChanged()
            }
        }

        viewModel.itemNoCommentLiveData.observe(viewLifecycleOwner){
            // The emitted value is ignored; any emission unchecks the chip.
            binding.physicalActivityNoCommentChipLayout.profileChipItem.isChecked = false
        }

        viewModel.updateSucceededLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Both outcomes use the same title resource, and only the message differs.
                showDialog(R.string.generic_error_title, R.string.generic_confirmation_message)
            } else {
                showDialog(R.string.generic_error_title, R.string.generic_error_message)
            }
        }
    }

    fun requireData() {
        viewModel.requireData()
    }

    override fun onTextChanged(text: String) {
        viewModel.onOtherItemFieldTextChanged(text)
    }

    override fun onCheckedChanged(itemType: ProfileLifeStylePhysicalActivityItemType) {
        viewModel.onItemSelected(itemType)
    }


}
