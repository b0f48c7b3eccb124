package com.galnenix.bikevo.lib.places.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.databinding.ActivitySegmentDetailBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoSegment;
import com.galnenix.bikevo.lib.places.ui.viewmodels.SegmentDetailViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;

import java.util.Locale;

/**
 * Activity presenting segment detail.
 */
public class SegmentDetailActivity extends AbstractBaseActivity<ActivitySegmentDetailBinding, SegmentDetailViewModel> {
    //<editor-fold desc="Members">
    /**
     * {@link Observer} registered to receive segment updates.
     */
    private SegmentObserver observerSegment;
    //</editor-fold>

    /**
     * {@link View.OnClickListener} registered to react to buttons interactions.
     */
    private View.OnClickListener listenerButtonsClick;

    /**
     * Segment to present.
     */
    private BikEvoSegment segment;

    /**
     * {@link Observer} registered to receive point A address updates.
     */
    private SegmentAddressStartObserver observerSegmentAddressA;

    /**
     * {@link Observer} registered to receive point B address updates.
     */
    private SegmentAddressEndObserver observerSegmentAddressB;

    /**
     * segment starts empty so the binding has an object before loading. The segment is loaded
     * from the intent extras, which are kept across recreation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //Instantiating data
        segment = new BikEvoSegment();

        //Calling parent
        super.onCreate(savedInstanceState);

        //Binding ViewModel
        binding.setSegment(segment);

        //Presenting
        viewModel.loadSegment(getIntent().getExtras());
    }

    @Override
    protected ActivitySegmentDetailBinding onCreateBinding() {
        //Binding layout
        return DataBindingUtil.setContentView(SegmentDetailActivity.this, R.layout.activity_segment_detail);
    }

    @Override
    protected void onCreateListeners() {
        //Buttons click listener
        listenerButtonsClick = new SegmentDetailButtonsClickListener();
    }

    @Override
    protected void onCreateAdapters() {

    }

    @Override
    protected SegmentDetailViewModel onCreateViewModel() {
        //Getting view model
        return ViewModelProviders.of(SegmentDetailActivity.this).get(SegmentDetailViewModel.class);
    }

    @Override
    protected void onCreateViewModelObservers() {
        //Observers
        observerSegment = new SegmentObserver();

        //Address observers
        observerSegmentAddressA = new SegmentAddressStartObserver();
        // The start and end addresses arrive separately from the segment itself, each through its
        // own observer.
        observerSegmentAddressB = new SegmentAddressEndObserver();
    }

    @Override
    protected void registerListeners() {
        //Click listener
        binding.fabActionOpenDirections.setOnClickListener(listenerButtonsClick);
        binding.menuBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        //Registering observers
        viewModel.getSegment().observe(SegmentDetailActivity.this, observerSegment);
        // Each address observer only sets its own label, so registration order does not matter.
        viewModel.getSegmentAddressEnd().observe(SegmentDetailActivity.this, observerSegmentAddressB);
        viewModel.getSegmentAddressStart().observe(SegmentDetailActivity.this, observerSegmentAddressA);
    }

    @Override
    protected void unregisterListeners() {
        //Unregistering listener
        binding.fabActionOpenDirections.setOnClickListener(null);
        binding.menuBack.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {
        //Unregistering observers
        viewModel.getSegment().removeObservers(SegmentDetailActivity.this);
    }

    /**
     * {@link android.arch.lifecycle.Observer} registered to receive segment updates.
     */
    private class SegmentObserver implements Observer<BikEvoSegment> {
        @Override
        public void onChanged(@Nullable BikEvoSegment updatedSegment) {
            //Updating data
            segment = updatedSegment;

            //Updating view
            binding.setSegment(segment);
        }
    }

    /**
     * {@link android.arch.lifecycle.Observer} registered to receive updates on address A textview.
     */
    private class SegmentAddressStartObserver implements Observer<String> {
        /**
         * A null address shows an empty label.
         */
        @Override
        public void onChanged(@Nullable String address) {
            //Updating data
            binding.lblSegmentAAddress.setText(address);
        }
    }

    /**
     * {@link android.arch.lifecycle.Observer} registered to receive updates on address B textview.
     */
    private class SegmentAddressEndObserver implements Observer<String> {
        @Override
        public void onChanged(@Nullable String address) {
            //Updating data
            binding.lblSegmentBAddress.setText(address);
        }
    }

    /**
     * {@link android.arch.lifecycle.Observer} registered to receive updates on network operations.
     */
    private class NetworkOperationObserver implements Observer<Boolean> {
        @Override
        public void onChanged(@Nullable Boolean operationStatus) {
            //Updating data
            binding.setLoading(operationStatus != null && operationStatus);
        }
    }

    /**
     * {@link View.OnClickListener} registered to react to buttons interactions.
     */
    private class SegmentDetailButtonsClickListener implements View.OnClickListener {
        /**
         * Only the directions button and the back button are handled; other ids are ignored.
         */
        @Override
        public void onClick(View v) {
            //Managing events
            if(v.getId() == R.id.fab_action_open_directions){
                //Creating intent
                Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH, "geo:0,0?q=%1$.7f,%2$.7f", segment.getPointStart().latitude, segment.getPointStart().longitude));
                // Directions point at the segment start. Locale.ENGLISH keeps '.' as the decimal
                // separator, so a start at 45.5, 9.19 gives "geo:0,0?q=45.5000000,9.1900000".
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                //Creating chooser
                Intent chooser = Intent.createChooser(mapIntent, getString(R.string.action_open_directions_with));

                //Checking application presence
                if(mapIntent.resolveActivity(getPackageManager()) != null){
                    // Resolution is checked on mapIntent rather than the chooser, because the
                    // chooser intent itself always resolves.
                    startActivity(chooser);
                } else {
                    Toast.makeText(SegmentDetailActivity.this, R.string.error_error_no_directions_app, Toast.LENGTH_SHORT).show();
                }
            } else if(v.getId() == R.id.menu_back){
                onBackPressed();
            }
        }
    }
}
