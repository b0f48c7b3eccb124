/*
 * Drives the profiling screen that asks how many kilometres the rider covered last season. Rows
 * are shown as a header, a chip list and an editable footer, joined in one RecyclerView. Edits,
 * chip picks and focus moves go to the fragment-scoped view model. That view model's LiveData
 * streams redraw the rows and send one-off cases: an alert, hiding the keyboard, or moving on. The
 * shared activity view model carries progress and Next clicks in, and collects the final answer.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentQpKmTraveledLastSeasonBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPKmYearsTraveledLastSeasonAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPKmYearsTraveledLastSeasonChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPKmYearsTraveledLastSeasonFooterAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonFieldUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPKmTraveledLastSeasonViewModel

class QPKmTraveledLastSeasonFragment: BaseFragment() {

    private lateinit var binding: FragmentQpKmTraveledLastSeasonBinding
    internal val viewModel: QPKmTraveledLastSeasonViewModel by viewModels()

    /**
     * Created lazily on first use in setupView, with an empty list that the chip observer fills in
     * place.
     */
    private val chipsAdapter : QPKmYearsTraveledLastSeasonAdapter by lazy {
        QPKmYearsTraveledLastSeasonAdapter(mutableListOf(),
            object : QPKmYearsTraveledLastSeasonChipAdapter.QPKmYearsTraveledLastSeasonChipAdapterListener {
              override fun onItemSelected(selected: Boolean, itemChip: QPKmTraveledLastSeasonChipUIItem) {
                  // Closes the soft keyboard first, so choosing a chip takes focus away from the
                  // footer's text entry.
                  this@QPKmTraveledLastSeasonFragment.hideKeyboard()
                  onChipItemSelected(selected, itemChip)
              }
            }
        )
    }

    private val customDataAdapter : QPKmYearsTraveledLastSeasonFooterAdapter by lazy {
        QPKmYearsTraveledLastSeasonFooterAdapter(null,
            object : QPKmYearsTraveledLastSeasonFooterAdapter.QPKmYearsTraveledLastSeasonFooterAdapterInterface {
                // Passes the typed kilometre text, with its row, to the view model, which decides
                // what changes on screen.
                override fun onEditSelected(item: QPKmTraveledLastSeasonFieldUIItem, editKm: String) {
                    viewModel.onEditTextSelected(item,editKm)
                }

                override fun onNextFocusEvent(position: Int) {
                    viewModel.onNextFocus(position)
                }
            }
        )
    }

    private val headerAdapter : UserProfilingHeaderAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQpKmTraveledLastSeasonBinding.inflate(inflater,container,false)
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObserver has registered every observer, so the first header, chip and
        // footer values are drawn.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // The Next listener is added on resume and removed on pause. Because the view model is
        // shared by the activity, only the visible screen reacts to a Next click.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView(){
        // The adapters are listed header, chips, footer, and the rows appear in that same order.
        binding.fragmentQPKmTraveledLastSeasonRv.adapter = ConcatAdapter(headerAdapter,chipsAdapter,customDataAdapter)
    }

    private fun setupObserver() {
        viewModel.headerLiveData.observe(viewLifecycleOwner){
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.chipListLiveData.observe(viewLifecycleOwner){ list ->
            if (chipsAdapter.items.isNullOrEmpty()) {
                chipsAdapter.items.clear()
                chipsAdapter.items.addAll(list)
                chipsAdapter.notifyDataSetChanged()
            }else{
                chipsAdapter.items.clear()
                chipsAdapter.items.addAll(list)
                chipsAdapter.notifyItemChanged(0)
            }
        }
        viewModel.customDataLiveData.observe(viewLifecycleOwner) {
            customDataAdapter.editText = it
            customDataAdapter.notifyDataSetChanged()
        }
        viewModel.qpKmTraveledLastSeasonCase.observe(viewLifecycleOwner){ event ->
            event.contentIfNotHandled?.let { useCase ->
                when(useCase) {
                    // ShowAlert is matched by equality. The other cases are matched with is, and
                    // GoToNext carries the chosen chips and text.
                    QPKmTraveledLastSeasonViewModel.QPKmTraveledLastSeasonCase.ShowAlert -> showAlertDialog()
                    is QPKmTraveledLastSeasonViewModel.QPKmTraveledLastSeasonCase.HideKeyboard -> hideKeyboard()
                    is QPKmTraveledLastSeasonViewModel.QPKmTraveledLastSeasonCase.GoToNext -> {
                        // Navigates first, then hands the chosen type and kilometre text to the
                        // shared view model.
                        findNavController().navigate(QPKmTraveledLastSeasonFragmentDirections.toQPAverageRPMFragment())
                        userProfilingViewModel.onQPKmTraveledLastSeasonFragment(useCase.itemsType,useCase.textKM)
                    }
                }
            }
        }
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner){ event ->
            event.contentIfNotHandled?.let { useCase ->
                if (useCase is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData) {
                    viewModel.onNextPageClick()
                }
            }
        }
    }

    /**
     * The chip listener calls this after hiding the keyboard.
     */
    internal fun onChipItemSelected(selected: Boolean, itemChip: QPKmTraveledLastSeasonChipUIItem) {
        viewModel.onChipSelected(selected,itemChip)
    }

    private fun setProgress() {
        // Runs on every resume, so coming back from a later screen sets this screen's step again.
        userProfilingViewModel.onChangeProgress.value = 6
    }

    private fun removeNextButtonObserver() {
        // Clears only this owner's observers on the shared stream, undoing setNextButtonObserver.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun showAlertDialog(){
        // The positive button has no listener, so tapping it only closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(R.string.uno_a_obiettivo_alert_title)
            .setMessage(R.string.uno_b_profilazione_ciclista_anni_alert_description)
            .setPositiveButton(R.string.uno_a_obiettivo_alert_ok,null)
            .show()
    }
}
