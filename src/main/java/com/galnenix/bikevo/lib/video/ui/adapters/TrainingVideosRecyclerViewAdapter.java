/*
 * Shows a list of VideoTraining items in a RecyclerView, one item_video data-binding row per
 * entry, filled by ItemVideoTrainingViewHolder. Data comes in through setData and the row click
 * listener through the two-argument constructor. With no list set, the adapter reports zero rows.
 */
package com.galnenix.bikevo.lib.video.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.ItemVideoBinding;
import com.galnenix.bikevo.lib.video.models.VideoTraining;
import com.galnenix.bikevo.lib.video.ui.viewholders.ItemVideoTrainingViewHolder;

import java.util.List;

public class TrainingVideosRecyclerViewAdapter extends RecyclerView.Adapter<ItemVideoTrainingViewHolder> {
    private final Context context;
    private View.OnClickListener itemClickListener;

    private List<VideoTraining> data;

    public TrainingVideosRecyclerViewAdapter(@NonNull Context context) {
        this.context = context;
    }

    public TrainingVideosRecyclerViewAdapter(@NonNull Context context, View.OnClickListener itemClickListener) {
        this(context);

        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ItemVideoTrainingViewHolder holder, int position) {
        // Positions come from getItemCount, so this index is always within the list that was set.
        VideoTraining item = data.get(position);

        holder.onBind(item);
    }

    @Override
    public ItemVideoTrainingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_video, parent, false);
        View view = binding.getRoot();
        // Each new row gets the constructor's listener, possibly null; recycled rows keep it, and
        // nothing here replaces it later.
        view.setOnClickListener(itemClickListener);

        return new ItemVideoTrainingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, e.g. before the first setData.
        return null != data ? data.size() : 0;
    }

    public void setData(List<VideoTraining> data) {
        // The reference is kept as given, with no notify call here.
        this.data = data;
    }
}
