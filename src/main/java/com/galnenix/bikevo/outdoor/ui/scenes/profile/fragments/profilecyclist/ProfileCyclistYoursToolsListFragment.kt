/*
 * Shows the cyclist's tools in a RecyclerView and turns the view model's one-shot use cases into
 * list updates and navigation to the add, create and edit dialogs. onCreateView binds the layout,
 * wires the back and save buttons and starts observing useCaseLiveData. onViewCreated then asks
 * the view model for items and subscribes to delete and update results, which arrive through the
 * current back stack entry's saved state handle. Row clicks reach the fragment through the adapter
 * listener and go to the view model by position; the view model answers through useCaseLiveData.
 * Dialog callbacks pop the dialog with navigateUp and hand the choice or result to the view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileCyclistYourToolsBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentProfileCyclistArgumentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.ProfileCyclistYourToolsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.tools.ProfileCyclistYourToolsListViewModel
import timber.log.Timber

class ProfileCyclistYoursToolsListFragment : BaseFragment(),
    ProfileCyclistYourToolsAdapter.ProfileCyclistYourToolsListener {

    private lateinit var binding: FragmentProfileCyclistYourToolsBinding

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives a recreated view
     * while the fragment stays alive.
     */
    internal val viewModel: ProfileCyclistYourToolsListViewModel by viewModels()

    /**
     * Lazy, so the adapter belongs to the fragment rather than the view; setupView re-attaches the
     * same instance, starting with an empty list, to each new RecyclerView.
     */
    private val containerAdapter: ProfileCyclistYourToolsAdapter by lazy {
        ProfileCyclistYourToolsAdapter(ArrayList(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the container attaches the returned root itself.
        binding = FragmentProfileCyclistYourToolsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen asks for the items again.
        viewModel.getItems()
        // Both subscriptions are tied to viewLifecycleOwner, so they are dropped with the view and
        // added again in the next onViewCreated.
        deleteToolLiveData()
        updateToolLiveData()
    }

    override fun onClickEdit(position: Int) {
        Timber.tag("ProfileCyclistYourTools").d("onClickEdit: $position")
        viewModel.onEditTool(position)
    }

    override fun onAddClick() {
        viewModel.onAddClick()
    }

    private fun setupView() {
        binding.fragmentProfileCyclistYourToolsRv.adapter = containerAdapter
        binding.fragmentProfileCyclistYourToolsAppBar.profileBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.fragmentProfileCyclistYourToolsSaveBtn.profileButtonSaveAll.setOnClickListener {
            viewModel.onSaveClicked()
        }
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // An event already handled yields null and is skipped, so a redelivered value after a
            // new observer attaches does not repeat navigation.
            it.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is ProfileCyclistYourToolsListViewModel.ProfileCyclistYourToolsUseCase.ShowItems -> {
                        // The adapter's own list is replaced in place, and notifyDataSetChanged
                        // redraws every row because no diff is computed.
                        containerAdapter.listItems.clear()
                        containerAdapter.listItems.addAll(useCase.listItems)
                        containerAdapter.notifyDataSetChanged()
                    }
                    is ProfileCyclistYourToolsListViewModel.ProfileCyclistYourToolsUseCase.ShowAddGoalDialog -> {
                        findNavController().navigate(
                            ProfileCyclistYoursToolsListFragmentDirections.toProfileCyclistYourToolsAddToolDialog(
                                object : DialogFragmentListener {
                                    // The positive button picks a home trainer and the negative
                                    // one picks a bike; both close the add dialog before the view
                                    // model reacts.
                                    override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                        super.onDialogPositiveButton(dialog)
                                        findNavController().navigateUp()
                                        viewModel.onCreateHomeTrainerClicked()
                                    }

                                    override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                        super.onDialogNegativeButton(dialog)
                                        findNavController().navigateUp()
                                        viewModel.onCreateBikeClicked()
                                    }
                                }
                            )
                        )
                    }
                    is ProfileCyclistYourToolsListViewModel.ProfileCyclistYourToolsUseCase.GoToCreateTool -> {
                        findNavController().navigate(
                            ProfileCyclistYoursToolsListFragmentDirections.toProfileCyclistYourToolsCreateToolDialog(
                                useCase.type,
                                object : DialogFragmentProfileCyclistArgumentListener {
                                    // The tool built in the dialog goes to the view model before
                                    // the dialog is popped.
                                    override fun onSendItem(item: ProfileCyclistYourToolsItemType) {
                                        viewModel.onCreatedTool(item)
                                        findNavController().navigateUp()
                                    }
                                }
                            )
                        )
                    }
                    is ProfileCyclistYourToolsListViewModel.ProfileCyclistYourToolsUseCase.GoToEditTool -> {
                        // Unlike the other dialogs, no listener is passed; only the tool and its
                        // list position travel as arguments.
                        findNavController().navigate(
                            ProfileCyclistYoursToolsListFragmentDirections.toProfileCyclistYourToolsUpdateToolsDialog(
                                useCase.tool,
                                useCase.position
                            )
                        )
                    }
                }
            }
        }
    }

    // Result of the delete dialog, passed back through the current back stack entry's saved state
    private fun deleteToolLiveData() {
        // With no current back stack entry the handle is null and nothing is observed.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        handle?.getLiveData<Int?>("deleteToolClickedDialogClose")
            ?.observe(viewLifecycleOwner) {
                // The result is consumed once: it is reset to null, so a recreated view gets null.
                // remove() would detach this live data, and the next delete would not arrive.
                if (it == null) return@observe
                handle.set<Int?>("deleteToolClickedDialogClose", null)
                findNavController().navigateUp()
                // The value passed on is the Int read from the saved state, given to the view
                // model only after the dialog is popped.
                viewModel.onDeleteToolsClicked(it)
            }
    }

    // Result of the update dialog, passed back through the current back stack entry's saved state
    private fun updateToolLiveData() {
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        // Same consume-once pattern as the delete result, here carrying a whole container item.
        handle?.getLiveData<ProfileCyclistYourToolsContainerUIItem?>("updateToolDialogClose")
            ?.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                handle.set<ProfileCyclistYourToolsContainerUIItem?>("updateToolDialogClose", null)
                findNavController().navigateUp()
                // The edited item from the saved state goes to the view model after the dialog is
                // popped.
                viewModel.onUpdateToolsClicked(it)
            }
    }
}
