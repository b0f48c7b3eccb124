/*
 * Lets the user check and connect sensors before starting a rating test or a free training.
 * Discovery runs only between onResume and onPause. Each resume asks for the sensor items again.
 * The view model answers with one-shot events that fill the list, toggle the start-training button
 * or show a missing-sensor dialog. Tapping a sensor row leads to device selection for that
 * SensorType. Both start buttons go ahead only when canGoStartTraining() allows it, and they reset
 * the view model before leaving.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.connectsensor

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentConnectSensorsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.activities.FreeTrainingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.sensors.ConnectNewSensorsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.CompatibilityCheckDeviceItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.sensors.models.enums.sensor.SensorType

class ConnectSensorsFragment : BaseFragment(), ConnectNewSensorsAdapter.CompatibilityCheckDeviceListener {
    private lateinit var binding: FragmentConnectSensorsBinding
    private val viewModel: RatingTestViewModel by viewModels()
    /**
     * lazy postpones reading viewLifecycleOwner until setupView attaches the adapter during
     * onCreateView.
     */
    private val adapter by lazy {
        ConnectNewSensorsAdapter(listener = this, lifecycleOwner = viewLifecycleOwner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConnectSensorsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }


    //region Lifecycle
    override fun onResume() {
        super.onResume()
        // On every resume the adapter's lifecycle owner is switched to the fragment itself,
        // replacing the view lifecycle owner it was built with.
        adapter.lifecycleOwner = this
        // Discovery is paired with stopDiscovery in onPause, so scanning happens only while the
        // screen is in the foreground.
        viewModel.startDiscovery()
        // Items are requested again on every resume, so the list reflects sensors connected on
        // another screen, such as device selection.
        viewModel.getItems()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopDiscovery()
    }
    //endregion


    private fun setupView() {
        binding.connectorSensorsRv.adapter = adapter
        setOnStartTrainingButton()
        setOnHelpLink()
        onStartFreeTraining()
        setOnFreeTrainingHelpLink()
    }

    private fun setupObservers() {
        viewModel.useCaseConnectSensorsLiveData.observe(viewLifecycleOwner, ::onUseCase)
    }

    private fun onUseCase(event: Event<RatingTestViewModel.ConnectSensorsUseCase>) {
        // Each event is handled once; a null contentIfNotHandled skips it.
        event.contentIfNotHandled?.let { useCase ->
            when (useCase) {
                is RatingTestViewModel.ConnectSensorsUseCase.ShowItems -> updateAdapterItems(useCase.items)
                is RatingTestViewModel.ConnectSensorsUseCase.ShowStartTrainingButton -> setTrainingButtonVisible(useCase.visible)
                is RatingTestViewModel.ConnectSensorsUseCase.ShowDialogMissingSensor -> showAlertDialog(messageResId = useCase.messageResId, titleResId = R.string.ts_sensori_alert_title, positiveButtonTextResId = R.string.ts_sensori_alert_allenamento_sensori_alert_ok)
                // ShowDialogTraining is matched without `is`, so it is a singleton case, and this
                // screen deliberately ignores it.
                RatingTestViewModel.ConnectSensorsUseCase.ShowDialogTraining -> {}
            }
        }
    }

    private fun updateAdapterItems(items: List<CompatibilityCheckDeviceItem>) {
        adapter.submitList(items)
    }

    private fun setOnStartTrainingButton() {
        binding.connectorSensorsStartTrainingBtn.setOnClickListener {
            // When this returns false the click does nothing in this fragment.
            if (viewModel.canGoStartTraining()) {
                // The view model is reset before navigating to the critical power test; free
                // training follows the same order.
                viewModel.reset()
                findNavController().navigate(
                    ConnectSensorsFragmentDirections.toCriticalPowerTestFragment()
                )
            }
        }
    }

    private fun setTrainingButtonVisible(visible: Boolean) {
        // GONE also removes the button from layout, so surrounding views close the gap.
        binding.connectorSensorsStartTrainingBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setOnHelpLink() {
        binding.connectorSensorsHelpLinkBtn.setOnClickListener {
            findNavController().navigate(
                ConnectSensorsFragmentDirections.toWebViewSensorsLinkFragment()
            )
        }
    }

    private fun onStartFreeTraining() {
        binding.connectorSensorsStartFreeTrainingBtn.setOnClickListener {
            if (viewModel.canGoStartTraining()) {
                viewModel.reset()
                startActivity(Intent(activity, FreeTrainingActivity::class.java))
            }
        }
    }

    private fun setOnFreeTrainingHelpLink() {
        binding.connectorSensorsFreeTrainingLinkBtn.setOnClickListener {
            // This help link shows a fixed message dialog, while the other help link opens the web
            // page screen.
            showAlertDialog(
                messageResId = R.string.ts_sensori_empty_raggiungere_luogo_tmp,
                titleResId = R.string.ts_sensori_alert_title,
                positiveButtonTextResId = R.string.ts_sensori_alert_allenamento_sensori_alert_ok
            )
        }
    }

    private fun showAlertDialog(
        @StringRes messageResId: Int,
        @StringRes titleResId: Int,
        @StringRes positiveButtonTextResId: Int,
    ) {
        val builder = AlertDialog.Builder(requireContext())
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only the positive button dismisses it.
        builder.setMessage(messageResId).setCancelable(false)
            .setPositiveButton(
                positiveButtonTextResId
            ) { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.setTitle(titleResId)
        alert.show()
    }

    /**
     * Only the enum ordinal is passed as an Int, so the destination must map it back with the same
     * SensorType order. Reordering the enum would open the wrong sensor type; for example, the
     * index of POWER would then point to a different entry.
     */
    private fun goToSelectDevice(sensorType: SensorType) {
        findNavController().navigate(
            ConnectSensorsFragmentDirections.toRatingTestSelectNewDeviceFragment(sensorType.ordinal)
        )
    }

    //region Adapter Listener
    override fun onCadenceItemClick() {
        // Each row callback from ConnectNewSensorsAdapter maps to exactly one SensorType and opens
        // device selection for it.
        goToSelectDevice(SensorType.CADENCE)
    }

    override fun onHeartRateItemClick() {
        goToSelectDevice(SensorType.HEART_RATE)

    }

    override fun onPowerItemClick() {
        goToSelectDevice(SensorType.POWER)
    }

    override fun onSpeedItemClick() {
        goToSelectDevice(SensorType.SPEED)
    }
    //endregion
    }
