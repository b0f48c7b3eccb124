/*
 * Holds the label TextView of one list or spinner row and writes a country's label into it each
 * time the adapter binds a position.
 */
package com.galnenix.bikevo.lib.commons.ui.viewholders;

import android.widget.TextView;

import com.galnenix.bikevo.lib.commons.abstracts.LegacyViewHolder;
import com.galnenix.bikevo.lib.commons.models.Country;

public class ItemCountryLegacyViewHolder implements LegacyViewHolder<Country> {

    private TextView label;

    public ItemCountryLegacyViewHolder(TextView label) {
        this.label = label;
    }

    @Override
    public void onBind(Country country) {
        // A null country shows the placeholder "---" instead of failing.
        label.setText(country == null ? "---" : country.getLabel());
    }
}
