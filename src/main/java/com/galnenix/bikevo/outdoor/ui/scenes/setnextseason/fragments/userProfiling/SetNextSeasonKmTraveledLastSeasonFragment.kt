/*
 * Shows one list made of a header, a set of last-season distance chips and a footer field for a
 * typed km value, joined in a ConcatAdapter. Chip and field callbacks go to this screen's own view
 * model, and the chosen chip type and typed km are also stored in the activity-scoped
 * SetNextSeasonViewModel that the other steps share. The screen view model replies through
 * LiveData: list contents, plus one-shot events that hide the keyboard, show an alert or move to
 * the next step. The shared Next button is observed only between onResume and onPause, so only the
 * visible step reacts to a click.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonKmTraveledLastSeasonBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonKmTraveledLastSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPKmYearsTraveledLastSeasonAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPKmYearsTraveledLastSeasonChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPKmYearsTraveledLastSeasonFooterAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonFieldUIItem

class SetNextSeasonKmTraveledLastSeasonFragment : BaseFragment() {
    private lateinit var binding: FragmentSetNextSeasonKmTraveledLastSeasonBinding
    /**
     * Scoped to this fragment, so it is rebuilt when the screen is rebuilt, while
     * setNextSeasonViewModel below lives as long as the activity.
     */
    internal val viewModel: SetNextSeasonKmTraveledLastSeasonViewModel by viewModels()
    internal val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()

    /**
     * Created lazily when setupView first reads it; it starts with an empty list that the chip
     * observer fills in place.
     */
    private val chipsAdapter: QPKmYearsTraveledLastSeasonAdapter by lazy {
        QPKmYearsTraveledLastSeasonAdapter(ArrayList(), object : QPKmYearsTraveledLastSeasonChipAdapter.QPKmYearsTraveledLastSeasonChipAdapterListener {
            override fun onItemSelected(selected: Boolean, itemChip: QPKmTraveledLastSeasonChipUIItem) {
                hideKeyboard()
                onChipItemSelected(selected, itemChip)
            }
        })
    }

    private val customDataAdapter: QPKmYearsTraveledLastSeasonFooterAdapter by lazy {
        QPKmYearsTraveledLastSeasonFooterAdapter(null, object : QPKmYearsTraveledLastSeasonFooterAdapter.QPKmYearsTraveledLastSeasonFooterAdapterInterface {
            override fun onEditSelected(item: QPKmTraveledLastSeasonFieldUIItem, editKm: String) {
                // An empty field is stored in the shared model as "0", but the screen view model
                // still gets the raw text, empty or not.
                if (editKm.isNotEmpty()) {
                    setNextSeasonViewModel.saveTotalKmInserted(editKm)
                } else {
                    setNextSeasonViewModel.saveTotalKmInserted("0")
                }
                viewModel.onEditTextSelected(item, editKm)
            }

            override fun onNextFocusEvent(position: Int) {
                viewModel.onNextFocus(position)
            }
        })
    }

    private val headerAdapter: UserProfilingHeaderAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetNextSeasonKmTraveledLastSeasonBinding.inflate(inflater, container, false)
        // The adapters are attached before the observers start, so the first LiveData values
        // always find the ConcatAdapter in place.
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the observers are registered in onCreateView, so the loaded items reach the
        // adapters.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed on pause, so observers don't stack up and a
        // hidden step never handles a Next click.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.fragmentQPKmTraveledLastSeasonRv.adapter = ConcatAdapter(headerAdapter, chipsAdapter, customDataAdapter)
    }

    private fun setupObserver() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.chipListLiveData.observe(viewLifecycleOwner) {
            // The first fill redraws the whole adapter; later updates swap the contents but rebind
            // only position 0.
            if (chipsAdapter.items.isNullOrEmpty()) {
                chipsAdapter.items.clear()
                chipsAdapter.items.addAll(it)
                chipsAdapter.notifyDataSetChanged()
            } else {
                chipsAdapter.items.clear()
                chipsAdapter.items.addAll(it)
                chipsAdapter.notifyItemChanged(0)
            }
        }

        viewModel.customDataLiveData.observe(viewLifecycleOwner) {
            customDataAdapter.editText = it
            customDataAdapter.notifyDataSetChanged()
        }

        viewModel.qpKmTraveledLastSeasonCase.observe(viewLifecycleOwner) {
            // contentIfNotHandled gives each event once and null after that, so a new observer
            // doesn't replay an old alert or navigation.
            it.contentIfNotHandled?.let { event ->
                when (event) {
                    is SetNextSeasonKmTraveledLastSeasonViewModel.QPKmTraveledLastSeasonCase.HideKeyboard -> hideKeyboard()
                    SetNextSeasonKmTraveledLastSeasonViewModel.QPKmTraveledLastSeasonCase.ShowAlert -> showAlertDialog()
                    is SetNextSeasonKmTraveledLastSeasonViewModel.QPKmTraveledLastSeasonCase.GoToWhereDoYouTrainNextSeason -> {
                        // Navigation happens first, and then the chosen item type and typed km are
                        // passed to the shared model.
                        findNavController().navigate(
                            SetNextSeasonKmTraveledLastSeasonFragmentDirections.toSetNextSeasonWhereDoYouTrainFragment()
                        )
                        setNextSeasonViewModel.onQPKmTraveledLastSeasonNextSeasonFragment(event.itemsType, event.textKM)
                    }
                }
            }
        }
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            // Only a click not yet handled triggers the page check.
            if (it.contentIfNotHandled != null) {
                viewModel.onNextPageClick()
            }
        }
    }

    internal fun onChipItemSelected(selected: Boolean, itemChip: QPKmTraveledLastSeasonChipUIItem) {
        viewModel.onChipSelected(selected, itemChip)
        // Only a selection is stored in the shared model; deselecting a chip leaves the last saved
        // type there.
        if (selected) {
            setNextSeasonViewModel.saveKmTraveledLastSeasonType(itemChip.type)
        }
    }

    private fun setProgress() {
        // Written on every resume, so the shared progress is set again to 6 when the user comes
        // back to this step.
        setNextSeasonViewModel.onChangeProgress.value = 6
    }

    private fun removeNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun showAlertDialog() {
        // The positive button has a null listener, so OK only closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), com.galnenix.bikevo.outdoor.R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(com.galnenix.bikevo.outdoor.R.string.uno_a_obiettivo_alert_title)
            .setMessage(com.galnenix.bikevo.outdoor.R.string.uno_b_profilazione_ciclista_anni_alert_description)
            .setPositiveButton(com.galnenix.bikevo.outdoor.R.string.uno_a_obiettivo_alert_ok, null)
            .show()
    }
}
