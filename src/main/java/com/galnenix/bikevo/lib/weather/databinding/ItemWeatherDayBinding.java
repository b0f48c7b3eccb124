/*
 * Binds one day row to a WeatherSummary item: an icon, a formatted day label and labels for the
 * min and max temperatures. setItem registers the item for change notifications and marks it
 * dirty. onChangeItem turns each property id the item reports into a dirty bit of its own.
 * executeBindings then reads only the dirty properties and updates the matching views.
 * invalidateAll sets flag 5, which every mask includes, to force a full refresh, and the bind
 * factory checks the root view's tag first.
 */
package com.galnenix.bikevo.lib.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.weather.R;

public class ItemWeatherDayBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills only the five bound slots, the
        // root among them.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.galnenix.bikevo.lib.weather.models.WeatherSummary mItem;

    /**
     * Resolves the root LinearLayout and its four bound children from slots 0 to 4 and clears
     * their tags. The 1 passed to super is the item's local field, which is id 0 in setItem and
     * onFieldChange.
     */
    public ItemWeatherDayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 5 (0x20) is the full-refresh bit. It appears in every mask in executeBindings, so all
     * four child views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 60 is handled, and it goes to setItem; any other id returns false. A value that is
     * not a WeatherSummary throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setItem((com.galnenix.bikevo.lib.weather.models.WeatherSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new item under local field 0 before storing it, so property changes on the
     * item arrive in onFieldChange. Flag 0 then marks the whole item as replaced.
     */
    public void setItem(@Nullable com.galnenix.bikevo.lib.weather.models.WeatherSummary Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Nullable
    public com.galnenix.bikevo.lib.weather.models.WeatherSummary getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.galnenix.bikevo.lib.weather.models.WeatherSummary) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals a change to the whole item and sets flag 0, which every property mask
     * includes. Each other handled id sets one bit, as the flag mapping lists. An unknown field id
     * returns false and causes no rebind.
     */
    private boolean onChangeItem(com.galnenix.bikevo.lib.weather.models.WeatherSummary Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.iconRes
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // item.timestampFormattedDay
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // item.temperatureMin
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // item.temperatureMax
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then reads only the item properties whose masks
     * match. For example, a change to item.temperatureMin sets 0x8; only mask 0x29 (flags 0, 3 and
     * 5) matches, so only the min label is reformatted and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconResItemIconRes = 0;
        java.lang.String lblTempMinAndroidStringsLabelTemperatureItemTemperatureMin = null;
        com.galnenix.bikevo.lib.weather.models.WeatherSummary item = mItem;
        int itemTemperatureMax = 0;
        int itemTemperatureMin = 0;
        java.lang.String lblTempMaxAndroidStringsLabelTemperatureItemTemperatureMax = null;
        java.lang.String itemTimestampFormattedDay = null;

        // 0x3f covers flags 0 to 5; if none of them is set, no property is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                    // With a null item each value keeps its default: icon id 0, a null day label
                    // and temperatures of 0. The temperatures are still formatted, so both labels
                    // get the label_temperature text for 0.
                    if (item != null) {
                        // read item.iconRes
                        iconResItemIconRes = item.getIconRes();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (item != null) {
                        // read item.timestampFormattedDay
                        itemTimestampFormattedDay = item.getTimestampFormattedDay();
                    }
            }
            // Each temperature label is formatted by the label_temperature resource with the value
            // boxed as an Integer; a minimum of 4, for example, becomes
            // getString(label_temperature, 4).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        // read item.temperatureMin
                        itemTemperatureMin = item.getTemperatureMin();
                    }

                    // read @string/label_temperature
                    lblTempMinAndroidStringsLabelTemperatureItemTemperatureMin = mboundView3.getResources().getString(R.string.label_temperature, Integer.valueOf(itemTemperatureMin));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.temperatureMax
                        itemTemperatureMax = item.getTemperatureMax();
                    }

                    // read @string/label_temperature
                    lblTempMaxAndroidStringsLabelTemperatureItemTemperatureMax = mboundView4.getResources().getString(R.string.label_temperature, Integer.valueOf(itemTemperatureMax));
            }
        }
        // Views are written under the same masks used for reading, so a view is written only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x23L) != 0) {

            // The icon resource goes through setWeatherIcon, which calls setImageResource; with a
            // null item that resource id is 0.
            com.galnenix.bikevo.lib.weather.DataBindingAdapters.setWeatherIcon(this.mboundView1, iconResItemIconRes);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTimestampFormattedDay);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lblTempMinAndroidStringsLabelTemperatureItemTemperatureMin);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lblTempMaxAndroidStringsLabelTemperatureItemTemperatureMax);
        }
    }

    /**
     * These overloads supply the default DataBindingComponent. The attachToRoot variants use
     * DataBindingUtil.inflate, and the others inflate with no parent and pass the result to bind.
     */
    @NonNull
    public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWeatherDayBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.item_weather_day, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.item_weather_day, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWeatherDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, naming the tag it found, unless the view's tag is exactly
     * layout/item_weather_day_0.
     */
    @NonNull
    public static ItemWeatherDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_weather_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWeatherDayBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.iconRes
        flag 2 (0x4L): item.timestampFormattedDay
        flag 3 (0x8L): item.temperatureMin
        flag 4 (0x10L): item.temperatureMax
        flag 5 (0x20L): null
    flag mapping end*/
}
