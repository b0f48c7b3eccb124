/*
 * Binds one POI filter row to its selection model and writes checkbox changes straight back to
 * that model. A single listener is attached in the constructor and always updates the item
 * currently bound to the holder, so rebinding does not need to register it again.
 */
package com.galnenix.bikevo.lib.places.ui.viewholders;

import android.support.annotation.NonNull;
import android.widget.CompoundButton;

import com.galnenix.bikevo.lib.places.databinding.ItemPoiFilterBinding;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteriaSelection;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;

public class PoiSearchCriteriaSelectionViewHolder extends AbstractViewHolder<ItemPoiFilterBinding, PoiSearchCriteriaSelection> {

    private final CompoundButton.OnCheckedChangeListener listenerCheckedChange = new CheckedChangeListener();

    public PoiSearchCriteriaSelectionViewHolder(@NonNull ItemPoiFilterBinding binding) {
        super(binding);
        binding.chkPoiFilter.setOnCheckedChangeListener(listenerCheckedChange);
    }

    @Override
    protected void bindUi() {
        binding.setChecked(item.getChecked());
        binding.setCriteria(item.getCriteria());
        // The category icon is set directly from the criteria's drawable resource rather than
        // through the binding variables.
        binding.icnPoiFilter.setImageResource(item.getCriteria().getResIcon());
    }

    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes the bound model in place. Nothing here notifies the adapter or any other
            // observer.
            item.setChecked(isChecked);
        }
    }
}
