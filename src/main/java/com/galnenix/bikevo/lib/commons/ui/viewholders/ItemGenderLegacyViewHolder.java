/*
 * Keeps one row's label TextView and fills it with the label of the Gender that the adapter binds.
 */
package com.galnenix.bikevo.lib.commons.ui.viewholders;

import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.abstracts.LegacyViewHolder;
import com.galnenix.bikevo.lib.commons.enums.Gender;

public class ItemGenderLegacyViewHolder implements LegacyViewHolder<Gender> {

    private TextView label;

    public ItemGenderLegacyViewHolder(TextView label) {
        this.label = label;
    }

    @Override
    public void onBind(Gender gender) {
        // A null gender is shown as INVALID, so the row always gets a label from getResLabel.
        label.setText((gender == null ? Gender.INVALID : gender).getResLabel());
    }
}
