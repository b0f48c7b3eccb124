/*
 * Shows the details of one point of interest. onCreate binds an empty BikEvoPoi and passes the
 * intent extras to PoiDetailViewModel.loadPoi. PoiDetailObserver then swaps in each non-null poi
 * the view model publishes, rebinds it and refreshes the photo pager. A second observer maps the
 * view model's network flag onto the binding's loading state. One click listener routes the dial,
 * web, directions and back buttons by view id and reads the current poi field each time, so
 * actions use whatever poi the observer last delivered.
 */
package com.galnenix.bikevo.lib.places.ui.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Toast;

import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.databinding.ActivityPoiDetailBinding;
import com.galnenix.bikevo.lib.places.models.BikEvoPoi;
import com.galnenix.bikevo.lib.places.ui.adapters.PoiPhotoViewPagerAdapter;
import com.galnenix.bikevo.lib.places.ui.viewmodels.PoiDetailViewModel;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;

import java.util.Locale;

/**
 * Activity presenting poi detail.
 */
public class PoiDetailActivity extends AbstractBaseActivity<ActivityPoiDetailBinding, PoiDetailViewModel>{
    /**
     * {@link View.OnClickListener} registered for buttons.
     */
    private View.OnClickListener listenerButtonsClick;

    /**
     * Poi.
     */
    private BikEvoPoi poi;

    /**
     * {@link PoiPhotoViewPagerAdapter} used to manage poi photos.
     */
    private PoiPhotoViewPagerAdapter adapterPhotos;

    /**
     * {@link Observer} registered to receive network operation updates.
     */
    private NetworkOperationObserver observerNetworkOperation;

    /**
     * {@link Observer} registered to receive poi detail updates.
     */
    private PoiDetailObserver observerPoi;

    /**
     * The empty poi is created before the parent call and bound right after it, so the layout has
     * an object to read until the view model delivers the loaded one. The lines after
     * super.onCreate rely on binding, viewModel and adapterPhotos having been set by then through
     * the onCreate* hooks below.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //Instantiating data
        poi = new BikEvoPoi();

        //Calling parent
        super.onCreate(savedInstanceState);

        //Binding
        binding.setPoi(poi);

        //Setting up photos view pager adapter
        binding.vpPhotos.setAdapter(adapterPhotos);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set on the pager first; the tabs then follow the adapter when notifyDataSetChanged is
        // called.
        binding.tabPhotos.setupWithViewPager(binding.vpPhotos);

        //Presenting
        viewModel.loadPoi(getIntent().getExtras());

        //Tinting compound drawables manually for Android versions older than Lollipop
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            //Getting color
            int colorPrimary = getResources().getColor(R.color.colorPrimary);

            //Changing drawable tint of phone call action button
            Drawable drawablePhone = DrawableCompat.wrap(getResources().getDrawable(R.drawable.phone));
            // The tint goes on the drawable returned by DrawableCompat.wrap, and that wrapped
            // drawable is the one that must be set on the button.
            DrawableCompat.setTint(drawablePhone, colorPrimary);
            // Places the tinted icon to the left of the button text at its intrinsic size and
            // clears the top, right and bottom slots.
            binding.btnActionPhoneCall.setCompoundDrawablesWithIntrinsicBounds(drawablePhone, null, null, null);

            //Changing drawable tint of open web action button
            Drawable drawableWeb = DrawableCompat.wrap(getResources().getDrawable(R.drawable.web));
            DrawableCompat.setTint(drawableWeb, colorPrimary);
            binding.btnActionWebOpen.setCompoundDrawablesWithIntrinsicBounds(drawableWeb, null, null, null);
        }
    }

    /**
     * This must run before onCreate sets adapterPhotos on the pager, or the pager would receive
     * null; the adapter has no photos until PoiDetailObserver supplies them.
     */
    @Override
    protected void onCreateAdapters() {
        //Photos adapter
        adapterPhotos = new PoiPhotoViewPagerAdapter(PoiDetailActivity.this);
    }

    /**
     * Inflates the layout, sets it as the content view and returns its generated binding class.
     */
    @Override
    protected ActivityPoiDetailBinding onCreateBinding() {
        //Binding layout
        return DataBindingUtil.setContentView(PoiDetailActivity.this, R.layout.activity_poi_detail);
    }

    @Override
    protected void onCreateListeners() {
        //Buttons click listener
        listenerButtonsClick = new ButtonsClickListener();
    }

    /**
     * ViewModelProviders keeps the same PoiDetailViewModel for this activity across configuration
     * changes, so its LiveData values survive rotation; loadPoi is still called again on every
     * onCreate.
     */
    @Override
    protected PoiDetailViewModel onCreateViewModel() {
        //Getting view model
        return ViewModelProviders.of(PoiDetailActivity.this).get(PoiDetailViewModel.class);
    }

    /**
     * The observers are created once here and attached in registerObservers; keeping them in
     * fields lets the same instances be reused each time registration happens.
     */
    @Override
    protected void onCreateViewModelObservers() {
        //Network observer
        observerNetworkOperation = new NetworkOperationObserver();

        //Poi observer
        observerPoi = new PoiDetailObserver();
    }

    /**
     * The single ButtonsClickListener tells these four views apart by their id.
     */
    @Override
    protected void registerListeners() {
        //Click listener
        binding.btnActionPhoneCall.setOnClickListener(listenerButtonsClick);
        binding.btnActionWebOpen.setOnClickListener(listenerButtonsClick);
        binding.fabActionOpenDirections.setOnClickListener(listenerButtonsClick);
        binding.menuBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {
        //Registering observers
        viewModel.getNetworkOperation().observe(PoiDetailActivity.this, observerNetworkOperation);
        // With the activity as lifecycle owner, updates arrive only while it is started, and the
        // latest value is replayed when it becomes active again.
        viewModel.getPoi().observe(PoiDetailActivity.this, observerPoi);
    }

    /**
     * Clearing the listeners drops the views' references to the inner listener, which holds the
     * activity.
     */
    @Override
    protected void unregisterListeners() {
        //Unregistering listener
        binding.btnActionPhoneCall.setOnClickListener(null);
        binding.btnActionWebOpen.setOnClickListener(null);
        binding.fabActionOpenDirections.setOnClickListener(null);
        binding.menuBack.setOnClickListener(null);
    }

    /**
     * removeObservers with this owner detaches every observer this activity added to each
     * LiveData, not only the two fields.
     */
    @Override
    protected void unregisterObservers() {
        //Unregistering observers
        viewModel.getNetworkOperation().removeObservers(PoiDetailActivity.this);
        viewModel.getPoi().removeObservers(PoiDetailActivity.this);
    }

    /**
     * {@link Observer} registered to receive poi detail updates.
     */
    private class PoiDetailObserver implements Observer<BikEvoPoi> {
        /**
         * A null value is ignored, so the screen keeps the previous poi. Replacing the poi field
         * matters beyond the view, because the click listener reads it for the phone, web and
         * directions actions.
         */
        @Override
        public void onChanged(@Nullable BikEvoPoi updatedPoi) {
            //Updating data
            if(updatedPoi != null){
                //Updating reference
                poi = updatedPoi;

                //Updating view
                binding.setPoi(poi);

                //Updating adapter
                adapterPhotos.setData(poi.getPhotos());
                // setData alone does not redraw the pager; notifyDataSetChanged makes it rebuild
                // its pages and, through setupWithViewPager, its tabs.
                adapterPhotos.notifyDataSetChanged();
            }
        }
    }

    /**
     * {@link Observer} registered to receive updates on network operations.
     */
    private class NetworkOperationObserver implements Observer<Boolean> {
        /**
         * A null status counts as not loading, so the binding receives only true or false.
         */
        @Override
        public void onChanged(@Nullable Boolean operationStatus) {
            //Updating data
            PoiDetailActivity.this.binding.setLoading(operationStatus != null && operationStatus);
        }
    }

    /**
     * {@link View.OnClickListener} registered to react to buttons interactions.
     */
    private class ButtonsClickListener implements View.OnClickListener {
        /**
         * Dispatches on the clicked view's id; an id that matches none of the branches does
         * nothing.
         */
        @Override
        public void onClick(View v) {
            //Getting action
            int id = v.getId();

            //Managing events
            if(R.id.btn_action_phone_call == id){
                try {
                    // Uri.fromParts puts the number into the opaque part of a tel: URI.
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", poi.getPhone(), null)));
                } catch(Exception e){
                    // Any exception from building or starting the dial intent, such as no app
                    // handling it, ends here with the phone error dialog instead of a crash.
                    showMessageDialog(R.string.msg_error_phone);
                }
            } else if(R.id.btn_action_web_open == id){
                //Creating an intent
                CustomTabsIntent intent = new CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .enableUrlBarHiding()
                        .build();

                //Opening with custom tabs
                intent.launchUrl(PoiDetailActivity.this, Uri.parse(poi.getUrl()));
            } else if(R.id.fab_action_open_directions == id){
                //Creating intent
                Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH, "geo:0,0?q=%1$.7f,%2$.7f", poi.getPosition().latitude, poi.getPosition().longitude));
                // The geo URI above uses Locale.ENGLISH, so the decimal separator is a dot
                // whatever the device locale, and each coordinate has 7 decimals: latitude
                // 45.4642035 and longitude 9.18998 give geo:0,0?q=45.4642035,9.1899800.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                //Creating chooser
                Intent chooser = Intent.createChooser(mapIntent, getString(R.string.action_open_directions_with));

                //Checking application presence
                if(mapIntent.resolveActivity(getPackageManager()) != null){
                    // The check runs on mapIntent rather than on the chooser, because the chooser
                    // targets the system picker and would resolve even with no map app installed.
                    startActivity(chooser);
                } else {
                    // When no app can view a geo URI, a short toast is shown and nothing is
                    // started.
                    Toast.makeText(PoiDetailActivity.this, R.string.error_error_no_directions_app, Toast.LENGTH_SHORT).show();
                }
            } else if(R.id.menu_back == id){
                // The toolbar back item behaves like the system back button.
                onBackPressed();
            }
        }
    }
}
