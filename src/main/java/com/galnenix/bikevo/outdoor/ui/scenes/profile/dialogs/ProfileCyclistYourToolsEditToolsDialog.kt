/*
 * Shows a full-width dialog for editing one tool, chosen by the tool and position in its
 * navigation arguments. Once the view exists it asks the view model to load items for that tool.
 * The view model answers through one-shot events: ShowItems fills the adapter, and the delete and
 * update events pass results back by writing to the previous back stack entry's SavedStateHandle.
 * The adapter reports title edits, description edits and delete taps to this dialog, which
 * forwards them to the view model. Save sends the argument position to the view model, and cancel
 * navigates up without saving.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogProfileCyclistYourToolsUpdateToolBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.tools.ProfileCyclistProfileYourToolsContainerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.tools.ProfileCyclistYourToolsEditViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import timber.log.Timber

class ProfileCyclistYourToolsEditToolsDialog : BaseDialogFragment(),
    ProfileCyclistProfileYourToolsContainerAdapter.ProfileCyclistProfileYourToolsContainerListener {

    private lateinit var binding : DialogProfileCyclistYourToolsUpdateToolBinding
    private val viewModel : ProfileCyclistYourToolsEditViewModel by viewModels()
    private val args: ProfileCyclistYourToolsEditToolsDialogArgs by navArgs()

    /**
     * The adapter is built on first use in setupView, with an empty list that the ShowItems
     * observer fills later, and with this dialog as its listener.
     */
    private val adapter by lazy {
        ProfileCyclistProfileYourToolsContainerAdapter(arrayListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogProfileCyclistYourToolsUpdateToolBinding.inflate(
            inflater, container, false
        )
        setupView()
        // Observers are attached here, before onViewCreated calls getItems, so the event from that
        // load has an observer waiting for it.
        setupObservers()
        Timber.tag("ProfileCyclistYourTools").d("Args tool: ${args.tool}")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window's attributes are read, their width is set to MATCH_PARENT, and they are
        // written back. This widens the dialog beyond its default wrap width.
        val params: ViewGroup.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog and its window are created, for the
        // full-screen theme to take effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_Dialog_AddGoal_FullScreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getItems(args.tool)
    }

    private fun setupView() {
        binding.dialogProfileCyclistYourToolsCreateToolRv.adapter = adapter
        binding.dialogProfileCyclistYourToolsCreateToolSaveBtn.setOnClickListener {
            // Only the position from the arguments is passed here; the edited tool comes back
            // later in the OnUpdateTool event.
            viewModel.onUpdateClicked(args.position)
        }
        binding.dialogProfileCyclistYourToolsCreateToolCancelBtn.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(this.viewLifecycleOwner) {
            // A null result from contentIfNotHandled falls through to the no-op branch.
            when(val useCase = it.contentIfNotHandled) {
                is ProfileCyclistYourToolsEditViewModel.ProfileCyclistYourToolsEditUseCase.ShowItems -> {
                    // The list is cleared and given exactly one item, so the adapter shows only
                    // the tool being edited.
                    adapter.items.clear()
                    adapter.items.add(useCase.item)
                    adapter.notifyDataSetChanged()
                }
                is ProfileCyclistYourToolsEditViewModel.ProfileCyclistYourToolsEditUseCase.OnDeleteClicked -> {
                    // The dialog does not navigate away here. The position is only written under
                    // this key for the previous destination to read.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("deleteToolClickedDialogClose", useCase.position)
                }
                is ProfileCyclistYourToolsEditViewModel.ProfileCyclistYourToolsEditUseCase.OnUpdateTool -> {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("updateToolDialogClose", useCase.tool)
                }
                else -> {
                    /*NO-OP*/
                }
            }
        }
    }

    /**
     * The content type is not passed on; only the new title text goes to the view model.
     */
    override fun onTextTitleChanged(type: QPYourToolsContentItemEnum, text: String
    ) {
        viewModel.onTitleTextChanged(text)
    }

    override fun onTextItemChanged(type: ProfileCyclistYourToolsToolType,
                                   text: String) {
        viewModel.onDescriptionTextChanged(type, text)
    }

    /**
     * Delete acts on the position from the navigation arguments, not on an adapter position.
     */
    override fun onDeleteClicked() {
        viewModel.onDeleteClicked(args.position)
    }
}
