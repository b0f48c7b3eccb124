/*
 * Shows one step of a multi-step user profile: a list of tools stitched together from a header
 * adapter, a tools adapter and a footer adapter, plus a chip that can only be switched on. Item
 * edits, additions and deletions go from the adapters' callbacks to the fragment-scoped
 * QPYourToolsViewModel, which publishes new list content back through LiveData. When the
 * activity-scoped UserProfilingViewModel signals the next-button press, the local model answers
 * with a SaveData event. The fragment then hands the tools to the shared model and asks it to
 * create the profile. A created result navigates on; a failure or error shows an error dialog.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentQualityProfilingYourToolsBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.listeners.ScrollListener
import com.galnenix.bikevo.outdoor.ui.listeners.onLastFocusItemListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourToolsContentAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourToolsFooterAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsContentUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourToolsFooterViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPYourToolsViewModel
import com.galnenix.bikevo.outdoor.ui.views.layoutmanager.YourToolsLinearLayoutManager

class QPYourToolsFragment: BaseFragment(), ScrollListener,
    QPYourToolsContentAdapter.QPYourToolsContentAdapterListener,
    QPYourToolsFooterViewHolder.QPYourToolsAddClickListener {

    private lateinit var binding: FragmentQualityProfilingYourToolsBinding

    /**
     * Lazily built and reused by both setupView and the observers; the content and footer adapters
     * are filled later from LiveData, never at construction.
     */
    private val headerAdapter: UserProfilingHeaderAdapter by lazy { UserProfilingHeaderAdapter(null) }
    private val toolsAdapter: QPYourToolsContentAdapter by lazy { QPYourToolsContentAdapter(this, arrayListOf()) }
    private val footerAdapter: QPYourToolsFooterAdapter by lazy { QPYourToolsFooterAdapter(this, arrayListOf()) }

    private val viewModel: QPYourToolsViewModel by viewModels()
    /**
     * Activity-scoped, so it is the same instance the other profiling steps use; progress, saved
     * tools and profile-creation events live here.
     */
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQualityProfilingYourToolsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        // Requested only after the observers are attached, so the first emissions reach the
        // adapters; it runs again each time the view is recreated.
        viewModel.getData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Written on every resume so that returning to this step from the back stack puts the
        // shared progress value back to this step.
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        // Closes the indeterminate dialog that was opened after SaveData, so it does not outlive
        // this screen.
        hideIndeterminateDialog()
    }

    private fun setupView() {

        val concatAdapter = ConcatAdapter(headerAdapter, toolsAdapter, footerAdapter)

        binding.upYourToolsRv.adapter = concatAdapter
        binding.upYourToolsRv.layoutManager =
            YourToolsLinearLayoutManager(requireContext(), object : onLastFocusItemListener {
                override fun onLastFocusItem(position: Int) {
                    // The position comes from the layout manager unchanged and is paired with the
                    // current tool count, so the view model can judge it against the tools list.
                    viewModel.onNextFocusLinearLayoutManager(position, toolsAdapter.items.size)
                }
            })

        // The chip cannot be unchecked by the user: a click on a checked chip re-checks it
        binding.upYourToolsNoToolsChipBtn.setOnClickListener {
            if (binding.upYourToolsNoToolsChipBtn.isChecked)
                // For a checkable chip the checked state has already toggled when the click
                // listener runs, so this branch is the user turning the chip on.
                viewModel.onNoToolsClick()
            else binding.upYourToolsNoToolsChipBtn.isChecked = true
        }
    }

    private fun setupObservers() {

        viewModel.headerLiveData.observe(viewLifecycleOwner, {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        })

        viewModel.toolsLiveData.observe(viewLifecycleOwner, {
            // Clearing and refilling keeps the list instance the adapter already holds instead of
            // swapping it.
            toolsAdapter.items.clear()
            toolsAdapter.items.addAll(it)
            toolsAdapter.notifyDataSetChanged()
        })

        viewModel.footerLiveData.observe(viewLifecycleOwner, {
            // The footer always shows exactly one item, wrapping the latest emitted value.
            footerAdapter.items = mutableListOf(it)
            footerAdapter.notifyDataSetChanged()
        })

        viewModel.noToolsLiveData.observe(viewLifecycleOwner, {
            // Setting isChecked from code does not fire the click listener above, so this update
            // cannot loop back into onNoToolsClick.
            binding.upYourToolsNoToolsChipBtn.isChecked = it
        })

        viewModel.useCaseLiveData.observe(viewLifecycleOwner, {
            // A null from contentIfNotHandled falls through to the empty else branch, so nothing
            // is repeated.
            when (val event = it.contentIfNotHandled) {
                is QPYourToolsViewModel.QPYourToolsUseCase.SaveData -> {
                    // Tools are stored in the shared model before callCreateProfile, so that
                    // request has them; the dialog stays up until onPause.
                    userProfilingViewModel.saveYourTools(event.tools)
                    userProfilingViewModel.callCreateProfile()
                    showIndeterminateDialog()
                }
                is QPYourToolsViewModel.QPYourToolsUseCase.HideKeyboard -> hideKeyboard()
                else -> {}
            }
        })

        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner, {
            when (val event = it.contentIfNotHandled) {
                is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData -> {
                    // The overlay stays visible until OnError, OnUserProfileCreated or the local
                    // error stream hides it.
                    binding.progress.root.visibility = View.VISIBLE
                    viewModel.onNextPageClick()

                }
                is UserProfilingViewModel.UserProfilingUseCase.OnError -> {
                    showErrorResponseDialog(event.error)
                    binding.progress.root.visibility = View.GONE
                }
                is UserProfilingViewModel.UserProfilingUseCase.OnUserProfileCreated -> {
                    binding.progress.root.visibility = View.GONE
                    if (event.created)
                        findNavController().navigate(
                            QPYourToolsFragmentDirections.toUserProfilingThankYouPageFragment()
                        )
                    else showErrorResponseDialog(null)
                }
                else -> {}
            }
        })

        viewModel.onError().observe(viewLifecycleOwner, {
            // The overlay is hidden for every emission, even one whose error was already shown.
            binding.progress.root.visibility = View.GONE
            it.contentIfNotHandled?.let { error -> showErrorResponseDialog(error) }
        })
    }


    private fun setProgress() {
        userProfilingViewModel.onChangeProgress.value = 9
    }

    private fun showAddToolDialog() {
        // The dialog's two buttons choose the tool type: negative adds HOMETRAINER, positive adds
        // BICYCLE, and each then closes the dialog with navigateUp.
        findNavController().navigate(
            QPYourToolsFragmentDirections.toQPYourToolsAddToolDialog(
                object : DialogFragmentListener {
                    override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                        super.onDialogNegativeButton(dialog)
                        viewModel.addTools(QPYourToolsContentItemEnum.HOMETRAINER)
                        findNavController().navigateUp()
                    }

                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                        super.onDialogPositiveButton(dialog)
                        viewModel.addTools(QPYourToolsContentItemEnum.BICYCLE)
                        findNavController().navigateUp()
                    }
                }
            )
        )
    }

    override fun smoothScrollTo(pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onAddClick() {
        // Reached from the footer's add button.
        showAddToolDialog()
    }

    override fun onToolContentItemChange(position: Int, item: QPYourToolsContentUiItem) {
        // Positions from the content adapter are passed on untouched; the view model owns the list
        // and re-emits it.
        viewModel.onToolItemChange(position, item)
    }

    override fun onTextContentChanged(item: QPYourToolsContentUiItem, position: Int, text: String) {
        viewModel.onToolTitleItemChange(item, position, text)
    }

    override fun onOptionalExpanded(isShow: Boolean, position: Int) {
        viewModel.onOptionalExpandedListener(isShow, position)
    }

    override fun onDeleteTool(position: Int) {
        viewModel.onToolItemDeleted(position)
    }
}
