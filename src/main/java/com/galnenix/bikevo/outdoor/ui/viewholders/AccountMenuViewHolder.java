/*
 * Binds the account row of the menu. It tags the row view with its menu item and shows the item's
 * icon. The label is the logged-in user's first name, or the item's own label when no one is
 * logged in, and the selected indicator is always hidden.
 */
package com.galnenix.bikevo.outdoor.ui.viewholders;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.outdoor.abstracts.AbstractResideMenuItemViewHolder;
import com.galnenix.bikevo.outdoor.databinding.AppMenuAccountViewHolderBinding;

public class AccountMenuViewHolder extends AbstractResideMenuItemViewHolder<AppMenuAccountViewHolderBinding> {

    public AccountMenuViewHolder(@NonNull AppMenuAccountViewHolderBinding binding) {
        super(binding);
    }

    @Override
    protected void bindUi() {
        // Set data
        binding.item.setTag(item);

        // The profile comes from session data; null means no logged-in user, so the row falls back
        // to the item's static label resource.
        UserProfile user = SessionData.getProfile();
        // Set label
        if (user == null) {
            binding.label.setText(item.getResLabel());
            binding.icon.setImageResource(item.getResIcon());
        } else {
            // A null or blank first name is shown as a dash, so a logged-in user's row never has
            // an empty label.
            String label = TextUtils.isEmpty(user.getNameFirst()) ? "-" : user.getNameFirst();
            binding.label.setText(label);
            binding.icon.setImageResource(item.getResIcon());
        }

        // Selected indicator is never shown for the account entry
        binding.selected.setVisibility(View.GONE);
    }
}
