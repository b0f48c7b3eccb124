/*
 * Runs the sensor-link step of a rating test. It shows a header and a list of items in one
 * RecyclerView and turns one-shot use-case events from its view model into navigation, dialogs and
 * system requests. A "next" tap arrives through the activity-scoped navigation view model and is
 * forwarded to onNextPageClick, but only while this fragment is resumed. Connecting to sensors
 * passes three gates in order: Bluetooth present and on, fine location granted through
 * PermissionsActivity, then location services on. Only after all three does it navigate to the
 * connect screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentRatingTestSensorsLinkBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.permissions.activities.PermissionsActivity
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RatingTestHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RatingTestSensorsLinkAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors.RatingTestSensorsLinkHelpViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestNavigationViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest.RatingTestSensorsLinkViewModel

/**
 * Implements the help view holder's interface so that link taps in the list come back to this
 * fragment, which is passed to the adapter.
 */
class RatingTestSensorsLinkFragment : BaseFragment(),
    RatingTestSensorsLinkHelpViewHolder.RatingTestConnectSensorsLinkInterface {

    private lateinit var binding: FragmentRatingTestSensorsLinkBinding

    /**
     * Scoped to the activity, so it is shared with the other rating-test pages; the view model
     * below belongs to this fragment alone.
     */
    private val ratingTestViewModel : RatingTestNavigationViewModel by activityViewModels()
    private val viewModel: RatingTestSensorsLinkViewModel by viewModels()

    private val headerAdapter : RatingTestHeaderAdapter by lazy { RatingTestHeaderAdapter() }
    /**
     * Starts with an empty list. The itemsLiveData observer fills it.
     */
    private val containerAdapter : RatingTestSensorsLinkAdapter by lazy {RatingTestSensorsLinkAdapter(arrayListOf(),this)}
    val ACCESSLOCATION = 1

    /**
     * Set only from the PermissionsActivity result, and read again when a VerifyGpsEnable event is
     * handled.
     */
    private var isPermissionGps = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingTestSensorsLinkBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObserver has registered its observers, so the first header and items the
        // view model posts reach the adapters.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume and removed on pause. This keeps one observer at a time, and a
        // next tap made while another page is in front is not handled here.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView(){
        binding.ratingTestConnectSensorRv.adapter = ConcatAdapter(
            headerAdapter,
            containerAdapter
        )
    }

    private fun setupObserver(){
        viewModel.headerLiveData.observe(viewLifecycleOwner){
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner){
            // Clears the list and then adds the new items, so each emission replaces the whole
            // list instead of appending to it.
            containerAdapter.items.clear()
            containerAdapter.items.addAll(it)
            containerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner){ event ->
            event.contentIfNotHandled?.let { useCase ->
                when(useCase){
                    is RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.GoToHelpSite -> findNavController().navigate(
                        RatingTestSensorsLinkFragmentDirections.toWebViewSensorsLinkFragment()
                    )
                    is RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.PermissionGranted -> {
                        // Permission alone is not enough: when location services are off, the view
                        // model is asked for the go-to-settings alert instead of navigating.
                        if(isLocationEnabled()){
                            findNavController().navigate(
                                RatingTestSensorsLinkFragmentDirections.toConnectSensorsFragment()
                            )
                        }else{
                            viewModel.showGoToGpsSettingAlert()
                        }


                    }
                    is RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.PermissionDenied -> {
                        // Uses the platform AlertDialog without the Material style, and it cannot
                        // be cancelled. Its only button dismisses it, so the connect flow stops
                        // here.
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setMessage(R.string.ts_sensori_gps_permesso_negato_temp)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ts_sensori_gps_permesso_negato_ok_temp) { dialog, _ ->
                                dialog.dismiss()
                            }
                        val alert = builder.create()
                        alert.setTitle(R.string.ts_sensori_gps_permesso_negato_title_temp)
                        alert.show()

                    }
                    // Checks Bluetooth first. With no adapter the device is reported as lacking
                    // BLE. If it is present but off, the enable alert is requested. Only when it
                    // is on does the GPS permission check follow.
                    RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.GoToConnectSensors -> {
                        val bluetoothAdapter: BluetoothAdapter? =
                            BluetoothAdapter.getDefaultAdapter()

                        if (bluetoothAdapter == null) {
                            viewModel.bleNotSupported()
                        }
                        else if (bluetoothAdapter.isEnabled == false) {
                            viewModel.showEnableBleAlert()
                        }
                        else{
                            viewModel.verifyPermissionGPS()
                        }
                    }
                    is RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.VerifyGpsEnable ->{
                        val locationManager =  requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // Defaults to false, so a provider lookup that throws counts as GPS off
                        // after gpsErrorCheck is reported.
                        var gpsEnable:Boolean =  false

                        try {
                            gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                        } catch (ex: java.lang.Exception) {
                            viewModel.gpsErrorCheck()
                        }
                        // Both branches call checkPermission, so the GPS state read above only has
                        // an effect through the gpsErrorCheck call.
                        if ( gpsEnable == false && isPermissionGps == false) {
                            checkPermission()

                        }else {
                            checkPermission()

                        }
                    }
                    is RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.ShowAlert ->{
                        showAlertDialog(
                            useCase.message,
                            useCase.button,
                            useCase.title
                        )
                    }
                    is RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.ShowAlertPermissionGps ->{
                        showGpsDialog(
                            useCase.title,
                            useCase.message,
                            useCase.positiveButton,
                            useCase.negativeButton

                        )
                    }
                    is RatingTestSensorsLinkViewModel.RatingTestSensorsLinkUseCase.ShowAlertPermissionBLE ->{
                        showBleDialog(
                            useCase.title,
                            useCase.message,
                            useCase.positiveButton,
                            useCase.negativeButton
                        )
                    }

                }
            }
        }
    }


    /**
     * When fine location is missing, the request goes to PermissionsActivity and continues in
     * permissionResult. Otherwise the grant is reported to the view model right away.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            val intent = Intent(requireActivity(), PermissionsActivity::class.java)
            permissionResult.launch(intent)
        }else{
            viewModel.permissionGranted()
        }


    }


    /**
     * Registered while the fragment's properties are initialised, which is before onCreate, as
     * registerForActivityResult requires. Result codes other than RESULT_OK are ignored, so
     * backing out of PermissionsActivity leaves the flow where it was.
     */
    private val permissionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ activityResult ->
        if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
            // A missing extra or a null data intent both read as false. A false flag shows the
            // permission-denied alert, so the flow stops when PermissionsActivity reports no
            // grant.
            isPermissionGps = activityResult.data?.getBooleanExtra("permissionRequestCode", false) ?: false
            if(isPermissionGps){
                // Even with the permission granted, location services that are off lead to the
                // settings alert rather than to a grant.
                if (!isLocationEnabled()){
                    viewModel.showGoToGpsSettingAlert()
                }else{
                    viewModel.permissionGranted()

                }
            }else{
                viewModel.permissionDenied()
            }
        }
    }

    /**
     * Handles the system Bluetooth-enable request. RESULT_OK moves on to the location permission
     * check, and RESULT_CANCELED reports that BLE was not turned on. Any other code does nothing.
     */
    private val permissionResultBLE = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ activityResult ->
        if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
            activityResult.data?.getBooleanExtra("permissionBleEnableCode", false)
            checkPermission()
        }
        if (activityResult.resultCode == android.app.Activity.RESULT_CANCELED){
            activityResult.data?.getBooleanExtra("permissionBleEnableCode", false)
            viewModel.bleNotActivated()
        }

    }





    private fun enableBleAlert(){
        // Shows the system prompt that asks the user to turn Bluetooth on. Its answer is delivered
        // to permissionResultBLE.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        permissionResultBLE.launch(enableBtIntent)
    }


    private fun goToGpsSettings() {
        // Started without a result callback, so nothing in this fragment reacts when the user
        // comes back from the location settings.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }


    private fun setNextButtonObserver(){
        ratingTestViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner){
            it.contentIfNotHandled?.let {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver(){
        ratingTestViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }



    /**
     * All three arguments are string resource ids. The message comes first here, while the other
     * dialog helpers take the title first, so the order at the call site matters.
     */
    private fun showAlertDialog(message: Int, okButton: Int, title: Int){
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okButton) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The positive button opens the location settings. The negative button still reports a grant:
     * if the view model answers with PermissionGranted while location is still off, the location
     * check above asks for this alert again.
     */
    private fun showGpsDialog(title: Int, message: Int, okButton: Int,cancelButton: Int){
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okButton) { _, _ -> goToGpsSettings()}
            .setNegativeButton(cancelButton){ _, _ -> viewModel.permissionGranted()}
            .show()
    }

    /**
     * Only the positive button starts the Bluetooth-enable request; the negative button just
     * closes the dialog and nothing further happens.
     */
    private fun showBleDialog(title: Int, message: Int, okButton: Int,cancelButton: Int){
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okButton) { _, _ -> enableBleAlert()}
            .setNegativeButton(cancelButton){ dialog, _ -> dialog.dismiss()}
            .show()
    }


    /**
     * Reads the device-wide location setting through LocationManagerCompat. This differs from the
     * GPS_PROVIDER check in the VerifyGpsEnable branch, which looks at one provider only.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }



    /**
     * Forwards the tap to the view model. When the view model answers with GoToHelpSite, the
     * observer navigates to the web view.
     */
    override fun onClickLinkListener() {
        viewModel.onHelpPageClick()
    }

}
