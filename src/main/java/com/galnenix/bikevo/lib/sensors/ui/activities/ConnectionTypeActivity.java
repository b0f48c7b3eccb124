/*
 * Shows a fixed list of connection types and hands the one the user taps to SensorScannerActivity,
 * launched for a result. The key and sensor profiles this screen was started with go along with
 * the chosen type. When the scanner returns RESULT_OK, the key and device it reports are passed
 * back to this screen's caller and the screen closes. The toolbar back button ends the screen with
 * RESULT_CANCELED; its listener is attached in onStart and removed in onStop.
 */
package com.galnenix.bikevo.lib.sensors.ui.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityConnectionTypeBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemConnectionTypeSelectionBinding;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionType;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.ui.viewholders.ConnectionTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConnectionTypeActivity extends AppCompatActivity {


    /**
     * One listener instance is built in onCreate so that onStart can reattach the same object
     * every time the activity becomes visible again.
     */
    private ButtonsClickListener listenerButtonsClick;
    private ActivityConnectionTypeBinding binding;
    /**
     * The profiles are only forwarded to the scanner as they were received; this screen never
     * reads them.
     */
    private ArrayList<BikEvoSensorProfile> profiles;
    private String key;
    private ConnectionTypeAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connection_type);

        Intent intent = getIntent();
        // The key and profiles come from the launching intent, and both are forwarded unchanged in
        // the scanner intent below.
        key = intent.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY");
        profiles = intent.getParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.PROFILES");

        listenerButtonsClick = new ConnectionTypeActivity.ButtonsClickListener();

        mAdapter = new ConnectionTypeAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's tag is read as a ConnectionType; if no tag is set, the tap does
                // nothing.
                ConnectionType type = (ConnectionType) view.getTag();
                if(type != null){
                    Intent intent = new Intent(ConnectionTypeActivity.this, SensorScannerActivity.class);
                    intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY", key);
                    intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.CONNECTION_TYPE", type);
                    intent.putParcelableArrayListExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.PROFILES", profiles);
                    // Request code 10000 must match the case in onActivityResult, or the scanner's
                    // result would go to the default branch and never be relayed.
                    startActivityForResult(intent, 10000);
                }


            }
        });
        binding.connectionRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 10000:
                // On any other result, such as a cancelled scan, this screen stays open so another
                // connection type can be picked.
                if(resultCode == RESULT_OK){
                    // The key relayed to the caller is the one the scanner returned, not the key
                    // field held by this activity.
                    String extra = data.getStringExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY");
                    Parcelable device = data.getParcelableExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE");

                    Intent intent = new Intent();
                    intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.KEY", extra);
                    intent.putExtra("in.myits.android.bikevo_test_executor.ARGS.SENSOR_SEARCH.DEVICE", device);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Attaching here and detaching in onStop keeps the back button inactive while the activity
        // is stopped.
        binding.btnToolbarBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void onStop() {
        binding.btnToolbarBack.setOnClickListener(null);
        super.onStop();
    }

    private class ButtonsClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The id check limits this shared listener to the toolbar back button; clicks from any
            // other view are ignored.
            if (R.id.btn_toolbar_back == v.getId()) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * Lists every ConnectionType from ConnectionType.getList(), taken once at construction. Every
     * row shares a single click listener.
     */
    public class ConnectionTypeAdapter extends  RecyclerView.Adapter<ConnectionTypeViewHolder>{

        private List<ConnectionType> data;
        private View.OnClickListener listenerItemClick;

        public ConnectionTypeAdapter(View.OnClickListener listenerItemClick){
            super();
            this.data = ConnectionType.getList();
            this.listenerItemClick = listenerItemClick;
        }

        @Override
        public ConnectionTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            ConnectionTypeViewHolder viewHolder = null;
            if(parent.getContext() != null){
                ItemConnectionTypeSelectionBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_connection_type_selection, parent, false);
                viewHolder = new ConnectionTypeViewHolder(itemBinding);
                // All rows get the same listener, which tells them apart only by the tag on the
                // clicked view.
                itemBinding.getRoot().setOnClickListener(listenerItemClick);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ConnectionTypeViewHolder holder, int position) {
            holder.onBind(data.get(position));
        }

        @Override
        public int getItemCount(){
            return data.size();
        }


    }
}
