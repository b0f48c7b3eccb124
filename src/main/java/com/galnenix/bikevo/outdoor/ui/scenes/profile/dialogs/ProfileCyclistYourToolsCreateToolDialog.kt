/*
 * A full-screen dialog for creating one tool of the type given in the navigation arguments. After
 * the view is created, the dialog asks the view model for items of that type. The view model
 * answers through its use-case LiveData: ShowItems replaces the adapter's contents with a single
 * item, and SaveTool hands a finished item to the listener from the arguments. Text edits in
 * adapter rows flow back into the view model, Save asks the view model to save, and Cancel or the
 * adapter's delete callback close the dialog by navigating up.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogProfileCyclistYourToolsCreateToolBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.tools.ProfileCyclistProfileYourToolsContainerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.tools.ProfileCyclistYourToolsCreateViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum

class ProfileCyclistYourToolsCreateToolDialog : BaseDialogFragment(),
    ProfileCyclistProfileYourToolsContainerAdapter.ProfileCyclistProfileYourToolsContainerListener {

    private lateinit var binding: DialogProfileCyclistYourToolsCreateToolBinding
    private val viewModel: ProfileCyclistYourToolsCreateViewModel by viewModels()
    /**
     * Created lazily with an empty list and this dialog as the row listener; the observer fills
     * that list in place rather than replacing the adapter.
     */
    private val adapter: ProfileCyclistProfileYourToolsContainerAdapter by lazy {
        ProfileCyclistProfileYourToolsContainerAdapter(
            arrayListOf(), this
        )
    }
    private val args: ProfileCyclistYourToolsCreateToolDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogProfileCyclistYourToolsCreateToolBinding.inflate(inflater, container, false)

        setupView()
        // Both run in onCreateView, so the adapter is attached and the observer registered before
        // onViewCreated requests items. Observing with viewLifecycleOwner ties the observer to the
        // view, not to the fragment.
        setupObservers()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to take effect.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_Dialog_AddGoal_FullScreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested after setupObservers has run, so the ShowItems result reaches an attached
        // adapter.
        viewModel.getItems(args.toolType)
    }

    override fun onTextTitleChanged(type: QPYourToolsContentItemEnum, text: String) {
        viewModel.onTitleTextChanged(type, text)
    }

    override fun onTextItemChanged(type: ProfileCyclistYourToolsToolType, text: String) {
        viewModel.onDescriptionTextChanged(type, text)
    }

    /**
     * Closes the dialog without telling the view model or the listener anything.
     */
    override fun onDeleteClicked() {
        findNavController().navigateUp()
    }

    private fun setupView() {
        binding.dialogProfileCyclistYourToolsCreateToolRv.adapter = adapter
        binding.dialogProfileCyclistYourToolsCreateToolSaveBtn.setOnClickListener {
            viewModel.onSaveTool()
        }
        binding.dialogProfileCyclistYourToolsCreateToolCancelBtn.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(this.viewLifecycleOwner) {
            it.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is ProfileCyclistYourToolsCreateViewModel.ProfileCyclistYourToolsCreateUseCase.ShowItems -> {
                        // The list ends up holding exactly one item, and the whole list is
                        // redrawn.
                        adapter.items.clear()
                        adapter.items.add(useCase.item)
                        adapter.notifyDataSetChanged()
                    }
                    is ProfileCyclistYourToolsCreateViewModel.ProfileCyclistYourToolsCreateUseCase.SaveTool -> {
                        // This branch does not navigate up, so the dialog stays open after handing
                        // the item over.
                        args.listener.onSendItem(useCase.item)
                    }
                }
            }
        }
    }

}
