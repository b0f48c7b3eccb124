/*
 * Shows the details of one past training as a list and turns one-shot events from the view model
 * into screen actions. onCreateView inflates the binding, attaches the adapter, subscribes to
 * useCaseLiveData, and only then asks the view model to load rows from the navigation argument.
 * Row button callbacks are forwarded to the view model. Its answers come back as events that the
 * observer maps to a list refresh, navigation, a new TrainingActivity or an error dialog. From
 * that dialog, the user can retry the same load.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentAnalyticsTrainingDetailBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.adapters.detail.AnalyticsTrainingDetailAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels.AnalyticsTrainingDetailViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.activities.TrainingActivity

class AnalyticsTrainingDetailFragment : BaseFragment(),
    AnalyticsTrainingDetailAdapter.AnalyticsTrainingDetailListener {

    /**
     * Scoped to this fragment through viewModels, so the same instance outlives configuration
     * changes as long as the fragment does.
     */
    internal val viewModel by viewModels<AnalyticsTrainingDetailViewModel>()
    private lateinit var binding: FragmentAnalyticsTrainingDetailBinding
    /**
     * Created lazily with an empty mutable list, which the ShowItems branch later fills in place;
     * this fragment is passed in as the listener for row buttons.
     */
    private val adapter by lazy { AnalyticsTrainingDetailAdapter(ArrayList(), this) }
    /**
     * Built from the fragment's arguments Bundle on first access, which is the first loadItems
     * call below.
     */
    private val args by navArgs<AnalyticsTrainingDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnalyticsTrainingDetailBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        // Runs every time the view is recreated, for example when returning from the back stack,
        // so the rows are rebuilt from args.item each time.
        viewModel.loadItems(args.item)

        // Leaves the screen directly, without the view model round trip that onClickBack takes.
        binding.fragmentAnalyticsTrainingDetailArrowBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The three row callbacks only delegate; any visible result arrives later as an event in
     * setupObservers.
     */
    override fun onClickSave() {
        viewModel.onClickSave()
    }

    override fun onClickBack() {
        viewModel.onClickBack()
    }

    override fun onClickRepeat() {
        viewModel.onClickRepeat()
    }
    //// ---------------- UI

    private fun setupView() {
        binding.fragmentAnalyticsTrainingDetailRv.adapter = adapter
    }

    //// ---------------- OBSERVERS
    private fun setupObservers() {
        // Bound to the view lifecycle so no event touches a destroyed binding; a null content
        // matches no branch and is ignored.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.contentIfNotHandled) {
                is AnalyticsTrainingDetailViewModel.AnalyticsTrainingDetailUseCase.ShowItems -> {
                    // The adapter's list is replaced wholesale, and notifyDataSetChanged redraws
                    // every row because no per-item diff is computed.
                    adapter.items.clear()
                    adapter.items.addAll(useCase.items)
                    adapter.notifyDataSetChanged()
                }
                is AnalyticsTrainingDetailViewModel.AnalyticsTrainingDetailUseCase.SaveClicked -> {
                    // The save dialog receives the session id and platform from the event, plus a
                    // listener whose positive button drives the save.
                    val navAction =
                        AnalyticsTrainingDetailFragmentDirections.toTestRecapFomatDialog(
                            object : DialogFragmentListener {
                                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                    super.onDialogPositiveButton(dialog)
                                    // The dialog destination is popped first, and only then is the
                                    // view model asked to save.
                                    findNavController().navigateUp()
                                    viewModel.onSave()
                                }
                            }, useCase.id, useCase.platform)
                    findNavController().navigate(navAction)
                }
                is AnalyticsTrainingDetailViewModel.AnalyticsTrainingDetailUseCase.RepeatTraining -> {
                    val intent = Intent(activity, TrainingActivity::class.java)
                    // TrainingActivity receives the event's date under "training" and the indoor
                    // flag under "isIndoor".
                    intent.putExtra("training", useCase.date)
                    intent.putExtra("isIndoor", useCase.isIndoor)
                    startActivity(intent)
                }
                is AnalyticsTrainingDetailViewModel.AnalyticsTrainingDetailUseCase.BackClicked -> {
                    findNavController().navigateUp()
                }
                is AnalyticsTrainingDetailViewModel.AnalyticsTrainingDetailUseCase.ConfirmSaved -> {
                    findNavController().navigate(
                        AnalyticsTrainingDetailFragmentDirections.toAnalyticsTrainingDetailDataRecapSended()
                    )
                }
                is AnalyticsTrainingDetailViewModel.AnalyticsTrainingDetailUseCase.OnError -> {
                    // All four OnError values are resource ids, used as the title, message and two
                    // button labels.
                    showAlertDialog(
                        useCase.title,
                        useCase.message,
                        useCase.refreshButton,
                        useCase.cancelButton
                    )
                }
            }
        }
    }

    private fun showAlertDialog(
        titleResId: Int,
        message: Int,
        buttonRefreshResId: Int,
        buttonCancelResId: Int
    ) {
        // Positive retries loadItems with the same argument; negative goes through
        // viewModel.onClickBack, the same route as the row back button.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(message)
            .setPositiveButton(buttonRefreshResId) { _, _ ->
                viewModel.loadItems(args.item)
            }
            .setNegativeButton(buttonCancelResId) { _, _ ->
                viewModel.onClickBack()
            }
            .show()
    }
}
