/*
 * Fills one peak-data table row with a localized key and the minimum and maximum heart and power
 * values, striping row backgrounds by adapter position.
 */
package com.galnenix.bikevo.lib.sensors.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnenix.bikevo.lib.commons.managers.LocalizableManager;
import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.databinding.ItemResultTable2Binding;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;

public class ItemResultTable2ViewHolder extends RecyclerView.ViewHolder {
    private ItemResultTable2Binding binding;

    public ItemResultTable2ViewHolder(ItemResultTable2Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void onBind(TablePeakData item) {
        // Even positions get colorWhiteSemi and odd ones colorAccentSemi, so rows 0, 1, 2 go
        // white, accent, white; since Java's remainder keeps the sign, NO_POSITION (-1) gives -1
        // and takes the accent colour.
        binding.getRoot().setBackgroundResource(getAdapterPosition() % 2 == 0 ? R.color.colorWhiteSemi : R.color.colorAccentSemi);
        binding.lblLabel.setText(LocalizableManager.getInstance().localizeString(item.getKey()));
        binding.lblValueHeartMax.setText(String.format("%1$d", item.getCardioMax()));
        binding.lblValueHeartMin.setText(String.format("%1$d", item.getCardioMin()));
        binding.lblValuePowerMax.setText(String.format("%1$d", item.getPowerMax()));
        // Power labels hide only for negative values, so 0 is still shown while -1 hides the
        // label; visibility is set both ways so a recycled row does not keep the last state.
        binding.lblValuePowerMax.setVisibility(item.getPowerMax() >= 0 ? View.VISIBLE : View.GONE);
        binding.lblValuePowerMin.setText(String.format("%1$d", item.getPowerMin()));
        binding.lblValuePowerMin.setVisibility(item.getPowerMin() >= 0 ? View.VISIBLE : View.GONE);
    }
}
