/*
 * Shows one step of the next-season setup flow, where the user lists their tools in a RecyclerView
 * built from a header, a tools list and a footer, each fed by LiveData from a fragment-scoped view
 * model. Edits from the list rows and the add dialog go to that view model, which publishes
 * updated lists and one-shot use-case events. The HideKeyboard event hides the keyboard, and
 * GoToSeasonDateNextSeasonFragment moves on and passes the tools to the activity-scoped view model
 * shared by the flow's steps. The shared Next-button event is observed only between onResume and
 * onPause.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonYourToolsBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.listeners.ScrollListener
import com.galnenix.bikevo.outdoor.ui.listeners.onLastFocusItemListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYourToolsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourToolsContentAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourToolsFooterAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling.QPYourToolsFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsContentUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourToolsFooterViewHolder
import com.galnenix.bikevo.outdoor.ui.views.layoutmanager.YourToolsLinearLayoutManager
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonYourToolsFragment : BaseFragment(), ScrollListener, QPYourToolsContentAdapter.QPYourToolsContentAdapterListener,
    QPYourToolsFooterViewHolder.QPYourToolsAddClickListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding : FragmentSetNextSeasonYourToolsBinding
    /**
     * Activity-scoped, so this step and the others in the same activity share the Next-button
     * events, the progress value and the saved tools.
     */
    private val setNextSeasonViewModel : SetNextSeasonViewModel by activityViewModels()
    private val viewModel : SetNextSeasonYourToolsViewModel by viewModels()
    private val headerAdapter by lazy {UserProfilingHeaderAdapter(null)}
    /**
     * Created lazily with this fragment as the listener and an empty list, which the toolsLiveData
     * observer fills later.
     */
    private val toolsAdapter by lazy {QPYourToolsContentAdapter(this, mutableListOf())}
    private val footerAdapter by lazy {QPYourToolsFooterAdapter(this, mutableListOf())}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetNextSeasonYourToolsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load, and the observers registered in onCreateView deliver the results.
        viewModel.getData()
    }

    override fun onResume() {
        super.onResume()
        setProgress()
        // The observer is added on every resume and removed in onPause, so repeated resumes do not
        // stack observers.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
        hideIndeterminateDialog()
    }


    private fun setupView(){
        // The adapters appear in this order, so the header comes before the first tool in layout
        // positions.
        val concatAdapter = ConcatAdapter(headerAdapter, toolsAdapter, footerAdapter)
        binding.upYourToolsRv.adapter =  concatAdapter
        binding.upYourToolsRv.layoutManager = YourToolsLinearLayoutManager(requireContext(), object :
            onLastFocusItemListener{
            override fun onLastFocusItem(position: Int) {
                // Passes the raw layout position along with the current tool count, so the view
                // model decides what gets focus next.
                viewModel.onNextFocusLinearLayoutManager(position, toolsAdapter.items.size)
            }
        })

        // The "no tools" chip cannot be unchecked by tapping it again
        binding.upYourToolsNoToolsChipBtn.setOnClickListener {
            // The chip toggles itself before this listener runs, so isChecked already holds the
            // new state: checked means "no tools" was just chosen, and unchecked is reversed at
            // once.
            if(binding.upYourToolsNoToolsChipBtn.isChecked) {
                viewModel.onNoToolsClick()
            }
            else{
                binding.upYourToolsNoToolsChipBtn.isChecked = true
            }
        }
    }

    private fun setupObservers(){
        viewModel.headerLiveData.observe(viewLifecycleOwner, Observer { item ->
            headerAdapter.header = item
            // Rebinds the whole header, since only the single header item changes.
            headerAdapter.notifyDataSetChanged()
        })

        viewModel.toolsLiveData.observe(viewLifecycleOwner, Observer { items ->
            toolsAdapter.items.clear()
            toolsAdapter.items.addAll(items)
            toolsAdapter.notifyDataSetChanged()
        })

        viewModel.footerLiveData.observe(viewLifecycleOwner, Observer { item ->
            footerAdapter.items = mutableListOf(item)
            footerAdapter.notifyDataSetChanged()
        })

        viewModel.noToolsLiveData.observe(viewLifecycleOwner, Observer { item ->
            binding.upYourToolsNoToolsChipBtn.isChecked = item
        })

        viewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer<Event<SetNextSeasonYourToolsViewModel.QPYourToolsUseCase>> { event ->
            event.contentIfNotHandled?.let { useCase ->
                when(useCase){
                    is SetNextSeasonYourToolsViewModel.QPYourToolsUseCase.HideKeyboard -> {
                        hideKeyboard()
                    }
                    is SetNextSeasonYourToolsViewModel.QPYourToolsUseCase.GoToSeasonDateNextSeasonFragment -> {
                        // Navigation is called first, and the tools are then saved in the
                        // activity-scoped view model, which outlives this fragment, so the next
                        // step can read them.
                        findNavController().navigate(SetNextSeasonYourToolsFragmentDirections.toSetNextSeasonStartSeasonDateFragment())
                        setNextSeasonViewModel.saveYourToolsNextSeason(useCase.tools)
                    }
                }
            }
        })
    }

    private fun setNextButtonObserver(){
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.contentIfNotHandled?.let {
                // The view model answers the Next click through useCaseLiveData, either with a
                // navigation event or with nothing.
                viewModel.onNextPageClick()
            }
        })
    }

    private fun removeNextButtonObserver(){
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }
    private fun setProgress(){
        // Sets this step's position in the flow's progress indicator to 9.
        setNextSeasonViewModel.onChangeProgress.value = 9
    }
    private fun showAddToolDialog(){
        // Reuses the add-tool dialog action from QPYourToolsFragmentDirections, and closing it
        // only runs the base behaviour without adding a tool.
        findNavController().navigate(QPYourToolsFragmentDirections.toQPYourToolsAddToolDialog(object: DialogFragmentListener{
            override fun onDialogCloseButton(dialog: BaseDialogFragment) {
                super.onDialogCloseButton(dialog)
            }

            override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                super.onDialogNegativeButton(dialog)
                // The negative button adds a home trainer and closes the dialog with navigateUp.
                viewModel.addTools(QPYourToolsContentItemEnum.HOMETRAINER)
                findNavController().navigateUp()
            }

            override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                super.onDialogPositiveButton(dialog)
                // The positive button adds a bicycle and closes the dialog the same way.
                viewModel.addTools(QPYourToolsContentItemEnum.BICYCLE)
                findNavController().navigateUp()
            }
        }))
    }
    override fun smoothScrollTo(pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onToolContentItemChange(position: Int, item: QPYourToolsContentUiItem) {
        // Row callbacks pass adapter positions to the view model, which owns the list and
        // publishes it again through toolsLiveData.
        viewModel.onToolItemChange(position, item)
    }

    override fun onTextContentChanged(
        item: QPYourToolsContentUiItem,
        adapterPosition: Int,
        text: String
    ) {
        viewModel.onToolTitleItemChange(item, adapterPosition, text)
    }
    override fun onOptionalExpanded(isShow: Boolean, adapterPosition: Int) {
         // Passes on whether the row's optional section is now shown, so the view model can keep
         // that state.
         viewModel.onOptionalExpandedListener(isShow, adapterPosition)
    }
    override fun onDeleteTool(adapterPosition: Int) {
        // The row is removed by the view model, and the list on screen updates when toolsLiveData
        // emits again.
        viewModel.onToolItemDeleted(adapterPosition)
    }
    override fun onAddClick() {
        // The footer's add button opens the tool-type dialog.
        showAddToolDialog()
    }

}
