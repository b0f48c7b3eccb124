/*
 * Lists the results of a critical power test and routes the user from its buttons. Once the view
 * exists, observers are attached and the screen-scoped view model is asked for items keyed by the
 * test id held in the activity-scoped view model. OnItems results fill the adapter, and
 * ConfirmDialog results open a further dialog. Button clicks arrive through the adapter listener
 * and either restart from sensor connection, return to the main activity, or open an export dialog
 * whose positive button leads to the view model's confirm.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestRecapBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.main.activities.MainActivity
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.criticaltest.CpTestRecapAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CpTestRecapUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.criticaltest.CriticalPowerTestRecapViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.criticaltest.CriticalPowerTestRecapViewModel.CriticalPowerTestRecapUseCase

class CriticalPowerTestRecapFragment : BaseFragment(), CpTestRecapAdapter.CpTestRecapAdapterListener {

    private lateinit var binding: FragmentCriticalPowerTestRecapBinding
    private val viewModel: CriticalPowerTestRecapViewModel by viewModels()
    /**
     * Scoped to the activity, so the test id it holds is shared by the fragments of that activity
     * rather than kept per fragment.
     */
    private val ratingTestViewModel: RatingTestViewModel by activityViewModels()
    val adapter : CpTestRecapAdapter by lazy { CpTestRecapAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCriticalPowerTestRecapBinding.inflate(layoutInflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        viewModel.getItems(ratingTestViewModel.getIdTest())
    }

    private fun setupView() {
        binding.fragmentCptestRecapRv.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.getUseCaseLiveData().observe(viewLifecycleOwner) {
            // Reads the wrapped use case through peekContent; any use case type other than the two
            // checked below is ignored.
            val useCase = it.peekContent()
            if(useCase is CriticalPowerTestRecapUseCase.OnItems){
                adapter.submitList(useCase.items)
            }
            else if(useCase is CriticalPowerTestRecapUseCase.ConfirmDialog){
                findNavController().navigate(CriticalPowerTestRecapFragmentDirections.toCptExportSendedDialog())
            }
        }
    }



    /**
     * Called by the adapter for button rows; the when handles three button types explicitly and
     * leaves any other type to the empty branch.
     */
    override fun onButtonClick(type: CpTestRecapUiItemType.CpTestRecapButtonType) {
        when(type){
            CpTestRecapUiItemType.CpTestRecapButtonType.REPEAT_TEST -> {
                // Repeating starts over at sensor connection rather than at the test screen
                // itself.
                findNavController().navigate(CriticalPowerTestRecapFragmentDirections.toConnectSensorsFragment())
            }
            CpTestRecapUiItemType.CpTestRecapButtonType.GO_TO_PLAN -> {
                val intent = Intent(activity, MainActivity::class.java)
                // If MainActivity is already in the task, CLEAR_TOP closes the activities stacked
                // above it, including the one hosting this test screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.action = "goToTrainingView"
                startActivity(intent)
            }
            CpTestRecapUiItemType.CpTestRecapButtonType.DOWNLOAD_RESULT -> {
                // The export dialog receives a listener and the test id as a string; its positive
                // button first closes the dialog with navigateUp and then calls confirm, whose
                // result comes back through the observer above.
                findNavController().navigate(CriticalPowerTestRecapFragmentDirections.toCptExportDialog(
                    object : DialogFragmentListener {
                        override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                            super.onDialogPositiveButton(dialog)
                            findNavController().navigateUp()
                            viewModel.confirm()
                        }
                    },ratingTestViewModel.getIdTest().toString()))
            }
            else -> {
                //Nothing
            }
        }
    }
}
