/*
 * Shows a subscription's name and trainer description in a list row. It also stores the
 * subscription as the row's tag under args_item, so a click handler on the row can read which
 * subscription was chosen.
 */
package com.galnenix.bikevo.lib.video.ui.viewholders;

import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;
import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.ItemSubscriptionBinding;

public class ItemSubscriptionViewHolder extends AbstractViewHolder<ItemSubscriptionBinding, Subscription>
{
    public ItemSubscriptionViewHolder(@NonNull final ItemSubscriptionBinding binding)
    {
        super(binding);
    }


    @Override
    protected void bindUi()
    {
        binding.getRoot().setTag(R.id.args_item, item);
        binding.title.setText(item.getName());
        binding.description.setText(item.getDescriptionTrainer());
    }
}
