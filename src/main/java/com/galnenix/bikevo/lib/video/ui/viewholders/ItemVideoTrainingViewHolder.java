/*
 * Shows a training video's title in a list row and tags the row with the video under args_item, so
 * a row click can recover the selected video.
 */
package com.galnenix.bikevo.lib.video.ui.viewholders;

import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.ItemVideoBinding;
import com.galnenix.bikevo.lib.video.models.VideoTraining;

public class ItemVideoTrainingViewHolder extends AbstractViewHolder<ItemVideoBinding, VideoTraining>
{
    public ItemVideoTrainingViewHolder(@NonNull final ItemVideoBinding binding)
    {
        super(binding);
    }


    @Override
    protected void bindUi()
    {
        binding.getRoot().setTag(R.id.args_item, item);
        binding.title.setText(item.getTitle());
    }
}
