/*
 * Binds a weather screen layout to seven values (city name, current icon, current, min and max
 * temperatures, and counts of upcoming hours and days) and to an included toolbar layout. Each
 * setter stores its value, sets one bit in a shared dirty-flag word and requests a rebind.
 * executeBindings later takes and clears those flags under the lock and writes only the affected
 * values into the views. invalidateAll sets one flag that every bit test includes, which forces a
 * full refresh. Instances come from the inflate and bind factories, which check the root view's
 * tag before constructing.
 */
package com.galnenix.bikevo.lib.weather.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.weather.R;

public class FragmentWeatherBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the count passed to mapBindings in the constructor: the root,
        // seven bound views, the included toolbar and eight views that have only an id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root at index 0 contains one include, component_toolbar, whose binding is placed in
        // slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"component_toolbar"},
            new int[] {8},
            new int[] {R.layout.component_toolbar});
        // Views that have an id but receive no bound value are mapped from resource id to slots 9
        // to 16, so the constructor can still expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_h_40, 9);
        sViewsWithIds.put(R.id.guide_v_50, 10);
        sViewsWithIds.put(R.id.group_temp, 11);
        sViewsWithIds.put(R.id.group_temp_unknown, 12);
        sViewsWithIds.put(R.id.lbl_temp_current_unknown, 13);
        sViewsWithIds.put(R.id.lbl_temp_max_unknown, 14);
        sViewsWithIds.put(R.id.lbl_temp_min_unknown, 15);
        sViewsWithIds.put(R.id.sep_2, 16);
    }
    // views
    @NonNull
    public final android.support.constraint.Group groupTemp;
    @NonNull
    public final android.support.constraint.Group groupTempUnknown;
    @NonNull
    public final android.support.constraint.Guideline guideH40;
    @NonNull
    public final android.support.constraint.Guideline guideV50;
    @NonNull
    public final android.widget.ImageView icnWeather;
    @NonNull
    public final android.widget.TextView lblCity;
    @NonNull
    public final android.widget.TextView lblTempCurrent;
    @NonNull
    public final android.widget.TextView lblTempCurrentUnknown;
    @NonNull
    public final android.widget.TextView lblTempMax;
    @NonNull
    public final android.widget.TextView lblTempMaxUnknown;
    @NonNull
    public final android.widget.TextView lblTempMin;
    @NonNull
    public final android.widget.TextView lblTempMinUnknown;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvWeatherNextDays;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvWeatherNextHours;
    @NonNull
    public final android.view.View sep2;
    /**
     * Binding of the included toolbar layout; invalidation, pending-binding checks, the lifecycle
     * owner and execution are all forwarded to it.
     */
    @Nullable
    public final com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding componentToolbar;
    // variables
    @Nullable
    private int mCountNextHours;
    @Nullable
    private int mWeatherCurrentIcon;
    @Nullable
    private String mCityName;
    @Nullable
    private int mWeatherCurrentTempMax;
    @Nullable
    private int mWeatherCurrentTemp;
    @Nullable
    private int mCountNextDays;
    @Nullable
    private int mWeatherCurrentTempMin;

    /**
     * Resolves every slot with mapBindings, then casts each slot into its field by index: slot 0
     * is the root and slots 1 to 7 receive bound values. The 1 passed to super is the count of
     * observed local fields; the toolbar is the only one, as id 0 in onFieldChange.
     */
    public FragmentWeatherBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.componentToolbar = (com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) bindings[8];
        setContainedBinding(this.componentToolbar);
        this.groupTemp = (android.support.constraint.Group) bindings[11];
        this.groupTempUnknown = (android.support.constraint.Group) bindings[12];
        this.guideH40 = (android.support.constraint.Guideline) bindings[9];
        this.guideV50 = (android.support.constraint.Guideline) bindings[10];
        this.icnWeather = (android.widget.ImageView) bindings[2];
        // Tags are cleared only on the root and on the views that receive bound values; id-only
        // views such as groupTemp keep theirs.
        this.icnWeather.setTag(null);
        this.lblCity = (android.widget.TextView) bindings[1];
        this.lblCity.setTag(null);
        this.lblTempCurrent = (android.widget.TextView) bindings[3];
        this.lblTempCurrent.setTag(null);
        this.lblTempCurrentUnknown = (android.widget.TextView) bindings[13];
        this.lblTempMax = (android.widget.TextView) bindings[4];
        this.lblTempMax.setTag(null);
        this.lblTempMaxUnknown = (android.widget.TextView) bindings[14];
        this.lblTempMin = (android.widget.TextView) bindings[5];
        this.lblTempMin.setTag(null);
        this.lblTempMinUnknown = (android.widget.TextView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvWeatherNextDays = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvWeatherNextDays.setTag(null);
        this.rvWeatherNextHours = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvWeatherNextHours.setTag(null);
        this.sep2 = (android.view.View) bindings[16];
        // setRootTag records this binding on the root view. invalidateAll then replaces the
        // all-ones initial flags with flag 8 alone and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 8 (0x100). Every mask in executeBindings includes it, so the next pass
     * rewrites all seven views. The toolbar is invalidated separately because it keeps its own
     * flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        componentToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's flags are set or the toolbar still has pending
     * bindings; the lock is released before the toolbar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, for example id 8 to setCityName and id 117 to
     * setWeatherCurrentIcon, and returns false for any other id so the caller can tell it was not
     * handled. The int casts unbox, so a null value for an int variable throws
     * NullPointerException and a non-Integer value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setCountNextHours((int) variable);
        }
        else if (117 == variableId) {
            setWeatherCurrentIcon((int) variable);
        }
        else if (8 == variableId) {
            setCityName((String) variable);
        }
        else if (119 == variableId) {
            setWeatherCurrentTempMax((int) variable);
        }
        else if (118 == variableId) {
            setWeatherCurrentTemp((int) variable);
        }
        else if (11 == variableId) {
            setCountNextDays((int) variable);
        }
        else if (120 == variableId) {
            setWeatherCurrentTempMin((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, OR its own bit into the dirty flags
     * under the lock, notify its property id, and request a rebind. Nothing compares the new value
     * with the old one, so setting the same count again still schedules a rebind of the hours list
     * visibility.
     */
    public void setCountNextHours(int CountNextHours) {
        this.mCountNextHours = CountNextHours;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public int getCountNextHours() {
        return mCountNextHours;
    }
    public void setWeatherCurrentIcon(int WeatherCurrentIcon) {
        this.mWeatherCurrentIcon = WeatherCurrentIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public int getWeatherCurrentIcon() {
        return mWeatherCurrentIcon;
    }
    public void setCityName(@Nullable String CityName) {
        this.mCityName = CityName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public String getCityName() {
        return mCityName;
    }
    public void setWeatherCurrentTempMax(int WeatherCurrentTempMax) {
        this.mWeatherCurrentTempMax = WeatherCurrentTempMax;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public int getWeatherCurrentTempMax() {
        return mWeatherCurrentTempMax;
    }
    public void setWeatherCurrentTemp(int WeatherCurrentTemp) {
        this.mWeatherCurrentTemp = WeatherCurrentTemp;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public int getWeatherCurrentTemp() {
        return mWeatherCurrentTemp;
    }
    public void setCountNextDays(int CountNextDays) {
        this.mCountNextDays = CountNextDays;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public int getCountNextDays() {
        return mCountNextDays;
    }
    public void setWeatherCurrentTempMin(int WeatherCurrentTempMin) {
        this.mWeatherCurrentTempMin = WeatherCurrentTempMin;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public int getWeatherCurrentTempMin() {
        return mWeatherCurrentTempMin;
    }
    /**
     * Passes the owner on to the toolbar so both bindings use the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field id 0 is the toolbar binding; a change on any other local field is ignored and
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponentToolbar((com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the toolbar sets flag 0 and returns true, which reports the change as
     * needing a rebind; any other field id is reported as not handled.
     */
    private boolean onChangeComponentToolbar(com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding ComponentToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty flags inside the lock, so a setter call that arrives during this
     * pass sets fresh bits and causes another pass instead of being lost. The values are then
     * copied into locals, and each view is updated only if its mask matches a dirty bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean countNextHoursZero = false;
        java.lang.String lblTempMaxAndroidStringsLabelTemperatureMWeatherCurrentTempMax = null;
        int countNextHoursVISIBLEINVISIBLE = 0;
        java.lang.String lblTempMinAndroidStringsLabelTemperatureMWeatherCurrentTempMin = null;
        int weatherCurrentIcon = mWeatherCurrentIcon;
        int countNextDays = mCountNextDays;
        java.lang.String cityName = mCityName;
        int weatherCurrentTempMax = mWeatherCurrentTempMax;
        int countNextDaysVISIBLEGONE = 0;
        java.lang.String lblTempCurrentAndroidStringsLabelTemperatureMWeatherCurrentTemp = null;
        boolean countNextDaysZero = false;
        int weatherCurrentTempMin = mWeatherCurrentTempMin;
        int countNextHours = mCountNextHours;
        int weatherCurrentTemp = mWeatherCurrentTemp;

        // Mask 0x102 is flag 1 (countNextHours) plus flag 8 (full invalidation). The hours list is
        // visible only for a count above zero; a count of 0 or below gives INVISIBLE, which hides
        // the list but keeps its space. For example, 3 gives VISIBLE and 0 gives INVISIBLE.
        if ((dirtyFlags & 0x102L) != 0) {

            // read FragmentWeather.countNextHours > 0
            countNextHoursZero = (countNextHours) > (0);
            if((dirtyFlags & 0x102L) != 0) {
                if(countNextHoursZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // read FragmentWeather.countNextHours > 0 ? View.VISIBLE : View.INVISIBLE
        countNextHoursVISIBLEINVISIBLE = ((countNextHours) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Mask 0x110 (flag 4 plus flag 8) rebuilds the max label by passing the integer to the
        // label_temperature string resource; a max of 21, for example, becomes
        // getString(label_temperature, 21). The current label (0x120) and the min label (0x180)
        // follow the same pattern.
        if ((dirtyFlags & 0x110L) != 0) {

                // read @string/label_temperature
                lblTempMaxAndroidStringsLabelTemperatureMWeatherCurrentTempMax = lblTempMax.getResources().getString(R.string.label_temperature, weatherCurrentTempMax);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                // read @string/label_temperature
                lblTempCurrentAndroidStringsLabelTemperatureMWeatherCurrentTemp = lblTempCurrent.getResources().getString(R.string.label_temperature, weatherCurrentTemp);
        }
        // For the days list, a count above zero gives VISIBLE and anything else gives GONE, which
        // also removes the list's space, unlike the hours list. For example, a countNextDays of 0
        // gives GONE.
        if ((dirtyFlags & 0x140L) != 0) {

            // read FragmentWeather.countNextDays > 0
            countNextDaysZero = (countNextDays) > (0);
            if((dirtyFlags & 0x140L) != 0) {
                if(countNextDaysZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        // read FragmentWeather.countNextDays > 0 ? View.VISIBLE : View.GONE
        countNextDaysVISIBLEGONE = ((countNextDays) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // read @string/label_temperature
                lblTempMinAndroidStringsLabelTemperatureMWeatherCurrentTempMin = lblTempMin.getResources().getString(R.string.label_temperature, weatherCurrentTempMin);
        }
        // From here the computed values are applied, each under the same mask that computed it. A
        // pass triggered only by setCityName (flag 0x8) therefore matches mask 0x108 alone and
        // touches only lblCity.
        if ((dirtyFlags & 0x104L) != 0) {

            // The icon value is a drawable resource id passed to the shared setWeatherIcon
            // adapter, which calls setImageResource with it.
            com.galnenix.bikevo.lib.weather.DataBindingAdapters.setWeatherIcon(this.icnWeather, weatherCurrentIcon);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblCity, cityName);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblTempCurrent, lblTempCurrentAndroidStringsLabelTemperatureMWeatherCurrentTemp);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblTempMax, lblTempMaxAndroidStringsLabelTemperatureMWeatherCurrentTempMax);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lblTempMin, lblTempMinAndroidStringsLabelTemperatureMWeatherCurrentTempMin);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.rvWeatherNextDays.setVisibility(countNextDaysVISIBLEGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.rvWeatherNextHours.setVisibility(countNextHoursVISIBLEINVISIBLE);
        }
        // The toolbar binding runs its own pending bindings in this same pass, after this layout's
        // views are written.
        executeBindingsOn(componentToolbar);
    }

    /**
     * These overloads supply the default DataBindingComponent. The attachToRoot variants go
     * through DataBindingUtil.inflate, while the others inflate without a parent and then call
     * bind.
     */
    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWeatherBinding) DataBindingUtil.inflate(inflater, com.bikevo.R.layout.fragment_weather, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bikevo.R.layout.fragment_weather, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, naming the tag it found, unless the view's tag is exactly
     * layout/fragment_weather_0, so a view with any other tag, or none, is rejected.
     */
    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_weather_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWeatherBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): componentToolbar
        flag 1 (0x2L): countNextHours
        flag 2 (0x4L): weatherCurrentIcon
        flag 3 (0x8L): cityName
        flag 4 (0x10L): weatherCurrentTempMax
        flag 5 (0x20L): weatherCurrentTemp
        flag 6 (0x40L): countNextDays
        flag 7 (0x80L): weatherCurrentTempMin
        flag 8 (0x100L): null
        flag 9 (0x200L): countNextDays > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): countNextDays > 0 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): countNextHours > 0 ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): countNextHours > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
