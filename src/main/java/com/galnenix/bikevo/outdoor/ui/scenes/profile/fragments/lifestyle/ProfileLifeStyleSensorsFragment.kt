/*
 * Shows a profile lifestyle sensors screen as one RecyclerView list, with a header followed by
 * sensor rows, both filled from ProfileLifeStyleSensorsViewModel LiveData. onCreateView inflates
 * the binding, attaches the adapters and click handlers, and registers the observers.
 * onViewCreated then asks the view model for items. Toggling a row is forwarded to the view model.
 * The save button calls viewModel.save, and its result is shown as a dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileLifeStyleSensorsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfileHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile.ProfileLifeStyleSensorsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleSensorsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle.ProfileLifeStyleSensorsViewModel

class ProfileLifeStyleSensorsFragment : BaseFragment(),
    ProfileLifeStyleSensorsAdapter.ProfileLifeStyleSensorsListener {

    private lateinit var binding: FragmentProfileLifeStyleSensorsBinding
    private val viewModel: ProfileLifeStyleSensorsViewModel by viewModels()

    private val headerAdapter by lazy {
        ProfileHeaderAdapter()
    }

    /**
     * The fragment itself is passed as the listener, so row toggles reach onCheckedChanged. The
     * list starts empty and is filled by the ShowItems observer.
     */
    private val containerAdapter by lazy {
        ProfileLifeStyleSensorsAdapter(arrayListOf(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileLifeStyleSensorsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are requested only after setupObservers has run, so the emitted header and items
        // land in adapters already attached to the list.
        viewModel.getItems()
    }

    private fun setupView() {
        // ConcatAdapter stacks the header adapter's rows above the sensor rows in a single
        // scrolling list.
        binding.layoutProfileLifeStyleSensorsRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
        binding.layoutProfileLifeStyleSensorsAppBar.profileBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.layoutProfileLifeStyleSensorsSaveBtn.profileButtonSaveAll.setOnClickListener {
            viewModel.save()
        }
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.header = item
            headerAdapter.notifyDataSetChanged()
        }

        // The item list is replaced as a whole and redrawn, not diffed. Use cases other than
        // ShowItems are ignored here.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.getContentIfNotHandled()) {
                is ProfileLifeStyleSensorsViewModel.ProfileLifeStyleSensorsUseCase.ShowItems -> {
                    containerAdapter.items.clear()
                    containerAdapter.items.addAll(useCase.items)
                    containerAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }

        // Hides the progress dialog, then shows a confirmation message on success or an error
        // message on failure.
        viewModel.updateSucceededLiveData.observe(viewLifecycleOwner) { succeeded ->
            hideIndeterminateDialog()
            if (succeeded) {
                showDialog(R.string.generic_error_title, R.string.generic_confirmation_message)
            } else {
                showDialog(R.string.generic_error_title, R.string.generic_error_message)
            }
        }
    }

    override fun onCheckedChanged(item: ProfileLifeStyleSensorsItemsType) {
        viewModel.onCheckedChanged(item)
    }
}
