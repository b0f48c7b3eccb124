/*
 * Shows a training table in a RecyclerView and reacts to the adapter's item callbacks. The table
 * travels as a Parcelable argument set by newInstance, is read back in onCreate and handed to the
 * adapter in onCreateView, which calls this fragment back as its listener. Quality taps open a
 * description screen, video taps hand the URL to an external player, and download taps are
 * forwarded to the host activity when it implements the same listener interface.
 */
package com.galnenix.bikevo.lib.sensors.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.tables.TrainingTable;
import com.galnenix.bikevo.lib.sensors.ui.activities.QualityDescriptionActivity;
import com.galnenix.bikevo.lib.sensors.ui.adapters.TrainingTableAdapter;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractFragment;

public class TrainingTableFragment extends AbstractFragment implements TrainingTableAdapter.TrainingTableItemListener {

    private static final String ARG_TABLE = "ARG_TABLE";
    private TrainingTable mTable;

    /**
     * Factory to use instead of the constructor: keeping the table in the arguments bundle lets it
     * survive fragment re-creation, since onCreate reads it back from there.
     */
    public static TrainingTableFragment newInstance(TrainingTable table) {
        TrainingTableFragment fragment = new TrainingTableFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TABLE, table);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mTable stays null and is passed to the adapter as null.
        if (getArguments() != null) {
            mTable = getArguments().getParcelable(ARG_TABLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_table, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.table_recycler);
        TrainingTableAdapter adapter = new TrainingTableAdapter(mTable, this);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onClickQuality(QualityType qualityType) {
        // A null quality or a fragment detached from its activity makes the tap a no-op; this
        // screen always sends the legend flag as true.
        if (qualityType != null && getActivity() != null) {
            Intent intent = new Intent(getActivity(), QualityDescriptionActivity.class);
            intent.putExtra("com.galnenix.bikevo.sensors.ARGS.QUALITY.TYPE", qualityType);
            intent.putExtra("com.galnenix.bikevo.sensors.ARGS.IS_LEGEND", true);
            startActivity(intent);
        }
    }

    @Override
    public void onClickPlayVideo(TrainingTable table) {
        // A null or empty URL shows the player error, while a URL that no installed app can play
        // raises ActivityNotFoundException and shows the warning text instead.
        try {
            String url = table.getVideoUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // setDataAndType overwrites the data given to the constructor and adds the MIME
                // type, so only activities declaring mp4 video support are matched.
                intent.setDataAndType(Uri.parse(url), "video/mp4");
                startActivity(intent);
            } else {
                showErrorDialog(R.string.player_error);
            }
        } catch (ActivityNotFoundException e) {
            showErrorDialog(R.string.warn_player_error);
        }
    }

    @Override
    public void onClickDownload(TrainingTable table) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The fragment does no download itself; when the host activity is not a listener the
            // tap is dropped.
            if (activity instanceof TrainingTableAdapter.TrainingTableItemListener) {
                ((TrainingTableAdapter.TrainingTableItemListener) activity).onClickDownload(table);
            }
        }
    }
}
