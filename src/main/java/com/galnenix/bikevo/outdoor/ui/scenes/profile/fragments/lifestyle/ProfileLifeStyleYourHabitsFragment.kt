/*
 * Runs a profile lifestyle "your habits" screen: a vertical list of text fields and chip lists, a
 * separate "no comment" chip and a save button. The fragment implements both view holder listener
 * interfaces, so edits flow from the list rows through this fragment into the ViewModel. LiveData
 * from the ViewModel fill the list, uncheck the no-comment chip and report save results as
 * dialogs. onCreateView inflates the binding before any setup step, since each of them reads it.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileLifeStyleYourHabitsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile.ProfileLifeStyleYourHabitsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleYourHabitsTextFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleYourHabitsItems
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStyleYourHabitsChipListItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.ProfileLifeStyleYourHabitsTextFieldViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle.ProfileLifeStyleYourHabitsViewModel

class ProfileLifeStyleYourHabitsFragment : BaseFragment(),
    ProfileLifeStyleYourHabitsTextFieldViewHolder.YourHabitsTextFieldTextChangedListener,
    ProfileLifeStyleYourHabitsChipListItemViewHolder.OnProfileLifeStyleYourHabitsChipListItemOnChecked {

    private lateinit var binding: FragmentProfileLifeStyleYourHabitsBinding
    /**
     * Created lazily with an empty mutable list that the observer later refills in place, so the
     * adapter keeps the same list instance. The fragment is passed twice, once as the text-change
     * listener and once as the chip-check listener.
     */
    private val adapterYourHabits by lazy {
        ProfileLifeStyleYourHabitsAdapter(listOf<ProfileLifeStyleYourHabitsItems>().toMutableList(),
            this, this)
    }
    private val viewModel: ProfileLifeStyleYourHabitsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileLifeStyleYourHabitsBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()
        requireData()
        return binding.root
    }

    private fun setupView() {
        binding.yourHabitsAppBar.profilePageTitle.setText(R.string.uno_a_profilazione_stile_di_vita_abitudini_title)
        binding.yourHabitsRv.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = adapterYourHabits
        }
        binding.yourHabitsAppBar.profileBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Only a check reaches the ViewModel; an uncheck, including the one the observer below
        // makes in code, is ignored.
        binding.yourHabitsNoCommentChipLayout.profileChipItem.setOnCheckedChangeListener { _, b ->
            if (b) viewModel.noCommentCheckListener()
        }
        binding.yourHabitsNoCommentChipLayout.profileChipItem.setText(R.string.uno_a_profilazione_stile_di_vita_abitudini_no_answer)
        binding.yourHabitsSaveBtn.profileButtonSaveAll.setOnClickListener {
            viewModel.save()
        }
    }

    private fun setupObserver() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view. Each emission
        // replaces the whole list and redraws every row.
        viewModel.itemsListLiveData.observe(viewLifecycleOwner, {
            adapterYourHabits.itemsList.clear()
            adapterYourHabits.itemsList.addAll(it)
            adapterYourHabits.notifyDataSetChanged()
        })
        // Any value emitted here unchecks the chip; the resulting listener call has b false and so
        // does not reach the ViewModel again.
        viewModel.itemNoCommentLiveData.observe(viewLifecycleOwner, {
            binding.yourHabitsNoCommentChipLayout.profileChipItem.isChecked = false
        })
        // Each result first hides the indeterminate dialog; true then shows the confirmation
        // message, false the error message, both under the generic error title.
        viewModel.updateSucceededLiveData.observe(viewLifecycleOwner, {
            hideIndeterminateDialog()
            if (it)
                showDialog(R.string.generic_error_title, R.string.generic_confirmation_message)
            else showDialog(R.string.generic_error_title, R.string.generic_error_message)
        })
    }

    private fun requireData() {
        viewModel.requireData()
    }

    override fun onTextFieldTextChanged(
        text: String,
        fieldType: ProfileLifeStyleYourHabitsTextFieldItemType
    ) {
        viewModel.onTextFieldTextChanged(text, fieldType)
    }

    /**
     * Called by the chip list view holders; the id and new checked state go to the ViewModel
     * unchanged.
     */
    override fun onChipSelected(id: String, checked: Boolean) {
        viewModel.onChipSelected(id, checked)
    }

}
