/*
 * Binds one hourly weather row, made of an icon and two labels inside a constraint layout, to a
 * WeatherSummary item and an int position. Setters and the item's change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * just the item properties behind the set bits, and pushes the values into the views through
 * DataBindingAdapters and TextViewBindingAdapter. The item is watched as local field 0, so its
 * property changes reach onChangeItem through onFieldChange.
 */
package com.galnenix.bikevo.lib.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenix.bikevo.lib.weather.DataBindingAdapters;
import com.galnenix.bikevo.lib.weather.R;
import com.galnenix.bikevo.lib.weather.models.WeatherSummary;

public class ItemWeatherHourBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView icnWeatherHour;
    @NonNull
    public final android.widget.TextView lblWeatherHour;
    @NonNull
    public final android.widget.TextView lblWeatherHourTemp;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    @Nullable
    private WeatherSummary mItem;
    @Nullable
    private int mPosition;

    public ItemWeatherHourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field slot, which setItem fills at index
        // 0.
        super(bindingComponent, root, 1);
        // mapBindings collects four views: index 0 is the root, 1 the hour label, 2 the icon and 3
        // the temperature label.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icnWeatherHour = (ImageView) bindings[2];
        // Each view's layout tag is cleared once mapBindings has located it.
        this.icnWeatherHour.setTag(null);
        this.lblWeatherHour = (TextView) bindings[1];
        this.lblWeatherHour.setTag(null);
        this.lblWeatherHourTemp = (TextView) bindings[3];
        this.lblWeatherHourTemp.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings to fill all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in every mask that executeBindings tests, so all views refresh;
            // this assignment replaces the flags rather than OR-ing into them.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, since this layout has no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than item or position, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 60: item, 80: position
        if (60 == variableId) {
            setItem((WeatherSummary) variable);
        } else if (80 == variableId) {
            setPosition((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable WeatherSummary Item) {
        // Moves observation from the previous item to the new one, so property changes on the new
        // item call onFieldChange with local field id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is in all three view masks, so a new item refreshes the icon and both
            // labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public WeatherSummary getItem() {
        return mItem;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x2 is only in the hour-label mask 0x27, so a position change redraws only that
            // label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeItem((WeatherSummary) object, fieldId);
        }
        return false;
    }

    /**
     * Maps an item property id to its own dirty bit; returning true tells the base class to
     * rebind. Ids not listed, such as temperatureMax, return false and leave the views alone.
     */
    private boolean onChangeItem(WeatherSummary Item, int fieldId) {
        // 0: all, 99: timestampFormattedHour, 55: iconRes, 93: temperature
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherSummary item = mItem;
        java.lang.String lblWeatherHourTextViewAndroidStringLabelTemperatureTemperature = null;
        int itemIconRes = 0;
        int itemTemperature = 0;
        // Item and position are read once, so the whole pass works from one consistent snapshot.
        int position = mPosition;
        java.lang.String itemTimestampFormattedHour = null;

        // 0x3f covers all six bits; 0x27 means item, position, hour or all; 0x29 means item, icon
        // or all; 0x31 means item, temperature or all.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x27L) != 0) {
                if (item != null) {
                    // read item.timestampFormattedHour
                    itemTimestampFormattedHour = item.getTimestampFormattedHour();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // Example: setTemperature(12) sends id 93, which sets 0x10 and matches 0x31, so
                // only the temperature text is rebuilt from label_temperature with 12. With a null
                // item the label is still formatted, using 0.
                if (item != null) {
                    // read item.temperature
                    itemTemperature = item.getTemperature();
                }

                // format the temperature label
                lblWeatherHourTextViewAndroidStringLabelTemperatureTemperature = lblWeatherHourTemp.getResources().getString(R.string.label_temperature, itemTemperature);
            }
        }
        // View writes sit outside the read block and reuse its masks; with a null item the icon
        // gets 0 and the hour label gets null text.
        if ((dirtyFlags & 0x29L) != 0) {
            DataBindingAdapters.setWeatherIcon(this.icnWeatherHour, itemIconRes);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // The position goes to the adapter together with the hour text.
            DataBindingAdapters.setWeatherHourFormatted(this.lblWeatherHour, itemTimestampFormattedHour, position);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.lblWeatherHourTemp, lblWeatherHourTextViewAndroidStringLabelTemperatureTemperature);
        }
    }

    @NonNull
    public static ItemWeatherHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeatherHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWeatherHourBinding)DataBindingUtil.<ItemWeatherHourBinding>inflate(inflater, com.bikevo.R.layout.item_weather_hour, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWeatherHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeatherHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check also applies
        // here.
        return bind(inflater.inflate(com.bikevo.R.layout.item_weather_hour, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWeatherHourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeatherHourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and makes this throw a
        // RuntimeException.
        if (!"layout/item_weather_hour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWeatherHourBinding(bindingComponent, view);
    }

}
