/*
 * Lets the user set segment search filters on MultiSlider controls and stores them in shared
 * preferences. Climb category, elevation difference, average grade and length are min/max ranges,
 * and radius is a single value. On create, stored values are read into int fields and then
 * converted into slider positions to place the thumbs. Thumb moves flow back through the converter
 * into the fields and the binding. The confirm and restore buttons write the fields to
 * preferences. Fields hold stored values, sliders hold positions, and SegmentFiltersValueConverter
 * is the bridge between the two scales.
 */
package com.galnenix.bikevo.lib.places.ui.activities;

import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.places.PlacesConstants;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.databinding.ActivitySegmentFiltersBinding;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;

import io.apptik.widget.MultiSlider;

/**
 * Uses no view model: onCreateViewModel returns null and the observer hooks are empty, so all
 * screen state lives in the value fields and the binding variables.
 */
public class SegmentFiltersActivity extends AbstractBaseActivity<ActivitySegmentFiltersBinding, ViewModel> {

    /**
     * Shared by initializeView, resetData and the slider listener, so the same scale rules apply
     * whether a value is going to a slider or coming back from one.
     */
    private final SegmentFiltersValueConverter converterValues = new SegmentFiltersValueConverter();

    /**
     * Built in onCreateListeners and handed to the views in registerListeners. One instance each
     * serves every button or slider and chooses its branch by view id.
     */
    private View.OnClickListener listenerButtonsClick;
    private SegmentFiltersValueChangeListener listenerFiltersValueChange;

    /**
     * These fields hold stored values, not slider positions. For example, a valueLengthMax of 5000
     * matches a length slider position of 5. The setters below keep each field and its binding
     * variable equal.
     */
    private int valueClimbCategoryMax, valueClimbCategoryMin;
    private int valueElevationDifferenceMax, valueElevationDifferenceMin;
    private int valueGradeAvgMax, valueGradeAvgMin;
    private int valueLengthMax, valueLengthMin;
    private int valueRadius;

    /**
     * Sets each slider's bounds from PlacesConstants, then places its thumbs at the positions of
     * the current fields. Thumb 0 takes the minimum and thumb 1 the maximum, and radius uses only
     * thumb 0. The third argument to fromValue is the position used when a stored value is out of
     * range, so a climb category of 9 puts thumb 1 at 5.
     */
    private void initializeView() {

        binding.rangeSegmentFiltersClimbCategory.setMax(PlacesConstants.VALUE_POS_SEGMENT_CLIMBING_CATEGORY_MAX, true);
        binding.rangeSegmentFiltersClimbCategory.setMin(PlacesConstants.VALUE_POS_SEGMENT_CLIMBING_CATEGORY_MIN, true);
        binding.rangeSegmentFiltersClimbCategory.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_climb_category, valueClimbCategoryMin, 0)

        );

        binding.rangeSegmentFiltersClimbCategory.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_climb_category, valueClimbCategoryMax, 5)

        );

        binding.rangeSegmentFiltersElevationDifference.setMax(PlacesConstants.VALUE_POS_SEGMENT_ELEVATION_DIFFERENCE_MAX, true);
        binding.rangeSegmentFiltersElevationDifference.setMin(PlacesConstants.VALUE_POS_SEGMENT_ELEVATION_DIFFERENCE_MIN, true);
        binding.rangeSegmentFiltersElevationDifference.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_elevation_difference, valueElevationDifferenceMin, 0)

        );

        binding.rangeSegmentFiltersElevationDifference.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_elevation_difference, valueElevationDifferenceMax, 100)

        );

        binding.rangeSegmentFiltersGradeAvg.setMax(PlacesConstants.VALUE_POS_SEGMENT_GRADE_AVG_MAX, true);
        binding.rangeSegmentFiltersGradeAvg.setMin(PlacesConstants.VALUE_POS_SEGMENT_GRADE_AVG_MIN, true);
        binding.rangeSegmentFiltersGradeAvg.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_grade_avg, valueGradeAvgMin, 0)

        );

        binding.rangeSegmentFiltersGradeAvg.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_grade_avg, valueGradeAvgMax, 75)

        );

        binding.rangeSegmentFiltersLength.setMax(PlacesConstants.VALUE_POS_SEGMENT_LENGTH_MAX, true);
        binding.rangeSegmentFiltersLength.setMin(PlacesConstants.VALUE_POS_SEGMENT_LENGTH_MIN, true);
        binding.rangeSegmentFiltersLength.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_length, valueLengthMin, 0)

        );

        binding.rangeSegmentFiltersLength.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_length, valueLengthMax, 100)

        );

        binding.rangeSegmentFiltersRadius.setMax(PlacesConstants.VALUE_POS_SEGMENT_RADIUS_MAX, true);
        binding.rangeSegmentFiltersRadius.setMin(PlacesConstants.VALUE_POS_SEGMENT_RADIUS_MIN, true);
        binding.rangeSegmentFiltersRadius.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_radius, valueRadius, 6)

        );

    }

    /**
     * Reads the nine filter values from the same preferences name and keys that saveData writes,
     * and a key not yet stored yields its PlacesConstants default. Each value goes through its
     * setter so the binding variables are filled as well.
     */
    private void loadData() {

        SharedPreferences pref = PreferencesHelper.getPrefUnit(this, "com.galnenix.bikevo.PREFS.SEGMENT_CRITERIAS");

        setValueClimbCategoryMax(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_CLIMBING_CATEGORY_MAX", PlacesConstants.VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MAX));
        setValueClimbCategoryMin(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_CLIMBING_CATEGORY_MIN", PlacesConstants.VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MIN));
        setValueElevationDifferenceMax(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_ELEVATION_DIFFERENCE_MAX", PlacesConstants.VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MAX));
        setValueElevationDifferenceMin(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_ELEVATION_DIFFERENCE_MIN", PlacesConstants.VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MIN));
        setValueGradeAvgMax(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_GRADE_AVG_MAX", PlacesConstants.VALUE_DEFAULT_SEGMENT_GRADE_AVG_MAX));
        setValueGradeAvgMin(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_GRADE_AVG_MIN", PlacesConstants.VALUE_DEFAULT_SEGMENT_GRADE_AVG_MIN));
        setValueLengthMax(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_LENGTH_MAX", PlacesConstants.VALUE_DEFAULT_SEGMENT_LENGTH_MAX));
        setValueLengthMin(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_LENGTH_MIN", PlacesConstants.VALUE_DEFAULT_SEGMENT_LENGTH_MIN));
        setValueRadius(pref.getInt("com.galnenix.bikevo.PREFS.SEGMENT_RADIUS", PlacesConstants.VALUE_DEFAULT_SEGMENT_RADIUS));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // loadData must run before initializeView, because initializeView converts the fields that
        // loadData fills. In the other order the thumbs would be placed from the fields' zero
        // defaults.
        loadData();
        initializeView();
        binding.componentToolbar.setTitle(getString(R.string.search_options_main_title));

    }

    @Override
    protected void onCreateAdapters() {
    }

    @Override
    protected ActivitySegmentFiltersBinding onCreateBinding() {
        // Inflates activity_segment_filters as the content view and returns its generated binding.
        return DataBindingUtil.setContentView(this, R.layout.activity_segment_filters);
    }

    @Override
    protected void onCreateListeners() {

        listenerButtonsClick = new ButtonClickListener();
        listenerFiltersValueChange = new SegmentFiltersValueChangeListener();

    }

    @Override
    protected ViewModel onCreateViewModel() {
        return null;
    }

    @Override
    protected void onCreateViewModelObservers() {
    }

    /**
     * Attaches the shared click listener to the confirm, restore, five section and toolbar back
     * buttons, and the shared thumb listener to all five sliders. unregisterListeners clears
     * exactly this set.
     */
    @Override
    protected void registerListeners() {

        binding.btnActionConfirm.setOnClickListener(listenerButtonsClick);
        binding.btnActionRestore.setOnClickListener(listenerButtonsClick);
        binding.btnSegmentFiltersClimbCategory.setOnClickListener(listenerButtonsClick);
        binding.btnSegmentFiltersElevationDifference.setOnClickListener(listenerButtonsClick);
        binding.btnSegmentFiltersGradeAvg.setOnClickListener(listenerButtonsClick);
        binding.btnSegmentFiltersLength.setOnClickListener(listenerButtonsClick);
        binding.btnSegmentFiltersRadius.setOnClickListener(listenerButtonsClick);

        binding.rangeSegmentFiltersClimbCategory.setOnThumbValueChangeListener(listenerFiltersValueChange);
        binding.rangeSegmentFiltersElevationDifference.setOnThumbValueChangeListener(listenerFiltersValueChange);
        binding.rangeSegmentFiltersGradeAvg.setOnThumbValueChangeListener(listenerFiltersValueChange);
        binding.rangeSegmentFiltersLength.setOnThumbValueChangeListener(listenerFiltersValueChange);
        binding.rangeSegmentFiltersRadius.setOnThumbValueChangeListener(listenerFiltersValueChange);

        binding.componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);

    }

    @Override
    protected void registerObservers() {
    }

    /**
     * Puts every field back to its PlacesConstants default, moves the thumbs to match, then saves
     * at once, so restore takes effect without pressing confirm. Unlike initializeView it leaves
     * the slider bounds alone.
     */
    protected void resetData() {

        setValueClimbCategoryMax(PlacesConstants.VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MAX);
        setValueClimbCategoryMin(PlacesConstants.VALUE_DEFAULT_SEGMENT_CLIMBING_CATEGORY_MIN);
        setValueElevationDifferenceMax(PlacesConstants.VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MAX);
        setValueElevationDifferenceMin(PlacesConstants.VALUE_DEFAULT_SEGMENT_ELEVATION_DIFFERENCE_MIN);
        setValueGradeAvgMax(PlacesConstants.VALUE_DEFAULT_SEGMENT_GRADE_AVG_MAX);
        setValueGradeAvgMin(PlacesConstants.VALUE_DEFAULT_SEGMENT_GRADE_AVG_MIN);
        setValueLengthMax(PlacesConstants.VALUE_DEFAULT_SEGMENT_LENGTH_MAX);
        setValueLengthMin(PlacesConstants.VALUE_DEFAULT_SEGMENT_LENGTH_MIN);
        setValueRadius(PlacesConstants.VALUE_DEFAULT_SEGMENT_RADIUS);

        binding.rangeSegmentFiltersClimbCategory.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_climb_category, valueClimbCategoryMin, 0)

        );

        binding.rangeSegmentFiltersClimbCategory.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_climb_category, valueClimbCategoryMax, 5)

        );

        binding.rangeSegmentFiltersElevationDifference.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_elevation_difference, valueElevationDifferenceMin, 0)

        );

        binding.rangeSegmentFiltersElevationDifference.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_elevation_difference, valueElevationDifferenceMax, 100)

        );

        binding.rangeSegmentFiltersGradeAvg.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_grade_avg, valueGradeAvgMin, 0)

        );

        binding.rangeSegmentFiltersGradeAvg.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_grade_avg, valueGradeAvgMax, 75)

        );

        binding.rangeSegmentFiltersLength.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_length, valueLengthMin, 0)

        );

        binding.rangeSegmentFiltersLength.getThumb(1).setValue(

                converterValues.fromValue(R.id.range_segment_filters_length, valueLengthMax, 100)

        );

        binding.rangeSegmentFiltersRadius.getThumb(0).setValue(

                converterValues.fromValue(R.id.range_segment_filters_radius, valueRadius, 6)

        );

        saveData();

    }

    /**
     * Writes all nine fields under the keys loadData reads. Values set from the sliders have
     * already passed through fromPosition, so an elevation difference position of 3 is saved as
     * 1500.
     */
    protected void saveData() {

        SharedPreferences.Editor editor = PreferencesHelper.getPrefUnit(this, "com.galnenix.bikevo.PREFS.SEGMENT_CRITERIAS").edit();

        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_CLIMBING_CATEGORY_MAX", valueClimbCategoryMax);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_CLIMBING_CATEGORY_MIN", valueClimbCategoryMin);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_ELEVATION_DIFFERENCE_MAX", valueElevationDifferenceMax);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_ELEVATION_DIFFERENCE_MIN", valueElevationDifferenceMin);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_GRADE_AVG_MAX", valueGradeAvgMax);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_GRADE_AVG_MIN", valueGradeAvgMin);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_LENGTH_MAX", valueLengthMax);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_LENGTH_MIN", valueLengthMin);
        editor.putInt("com.galnenix.bikevo.PREFS.SEGMENT_RADIUS", valueRadius);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadData sees these values.
        editor.apply();

    }

    /**
     * Each setter updates its field and the matching binding variable together. Assigning a field
     * directly would skip the binding update.
     */
    protected void setValueClimbCategoryMax(int valueClimbCategoryMax) {

        this.valueClimbCategoryMax = valueClimbCategoryMax;
        binding.setFiltersClimbCategoryMax(this.valueClimbCategoryMax);

    }

    protected void setValueClimbCategoryMin(int valueClimbCategoryMin) {

        this.valueClimbCategoryMin = valueClimbCategoryMin;
        binding.setFiltersClimbCategoryMin(this.valueClimbCategoryMin);

    }

    protected void setValueElevationDifferenceMax(int valueElevationDifferenceMax) {

        this.valueElevationDifferenceMax = valueElevationDifferenceMax;
        binding.setFiltersElevationDifferenceMax(this.valueElevationDifferenceMax);

    }

    protected void setValueElevationDifferenceMin(int valueElevationDifferenceMin) {

        this.valueElevationDifferenceMin = valueElevationDifferenceMin;
        binding.setFiltersElevationDifferenceMin(this.valueElevationDifferenceMin);

    }

    protected void setValueGradeAvgMax(int valueGradeAvgMax) {

        this.valueGradeAvgMax = valueGradeAvgMax;
        binding.setFiltersGradeAvgMax(this.valueGradeAvgMax);

    }

    protected void setValueGradeAvgMin(int valueGradeAvgMin) {

        this.valueGradeAvgMin = valueGradeAvgMin;
        binding.setFiltersGradeAvgMin(this.valueGradeAvgMin);

    }

    protected void setValueLengthMax(int valueLengthMax) {

        this.valueLengthMax = valueLengthMax;
        binding.setFiltersLengthMax(this.valueLengthMax);

    }

    protected void setValueLengthMin(int valueLengthMin) {

        this.valueLengthMin = valueLengthMin;
        binding.setFiltersLengthMin(this.valueLengthMin);

    }

    protected void setValueRadius(int valueRadius) {

        this.valueRadius = valueRadius;
        binding.setFiltersRadiusVal(this.valueRadius);

    }

    /**
     * Clears every listener set in registerListeners by passing null, which drops the views'
     * references to the inner listener objects; those objects hold a reference to this activity.
     */
    @Override
    protected void unregisterListeners() {

        binding.btnActionConfirm.setOnClickListener(null);
        binding.btnActionRestore.setOnClickListener(null);
        binding.btnSegmentFiltersClimbCategory.setOnClickListener(null);
        binding.btnSegmentFiltersElevationDifference.setOnClickListener(null);
        binding.btnSegmentFiltersGradeAvg.setOnClickListener(null);
        binding.btnSegmentFiltersLength.setOnClickListener(null);
        binding.btnSegmentFiltersRadius.setOnClickListener(null);

        binding.rangeSegmentFiltersClimbCategory.setOnThumbValueChangeListener(null);
        binding.rangeSegmentFiltersElevationDifference.setOnThumbValueChangeListener(null);
        binding.rangeSegmentFiltersGradeAvg.setOnThumbValueChangeListener(null);
        binding.rangeSegmentFiltersLength.setOnThumbValueChangeListener(null);
        binding.rangeSegmentFiltersRadius.setOnThumbValueChangeListener(null);

        binding.componentToolbar.menuBack.setOnClickListener(null);

    }

    @Override
    protected void unregisterObservers() {
    }

    /**
     * Routes clicks by view id. Back leaves without saving, so slider changes made since the last
     * confirm or restore are not stored. Each section button flips its expanded flag on the
     * binding.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_action_confirm) {

                saveData();
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives RESULT_OK.
                setResult(RESULT_OK);
                onBackPressed();

            } else if (id == R.id.btn_action_restore) {

                // Restore both resets and saves, so pressing back afterwards does not bring the
                // earlier values back.
                resetData();

            } else if (id == R.id.btn_segment_filters_climb_category) {

                binding.setFiltersClimbCategoryExpanded(!binding.getFiltersClimbCategoryExpanded());

            } else if (id == R.id.btn_segment_filters_elevation_difference) {

                binding.setFiltersElevationDifferenceExpanded(!binding.getFiltersElevationDifferenceExpanded());

            } else if (id == R.id.btn_segment_filters_grade_avg) {

                binding.setFiltersGradeAvgExpanded(!binding.getFiltersGradeAvgExpanded());

            } else if (id == R.id.btn_segment_filters_length) {

                binding.setFiltersLengthExpanded(!binding.getFiltersLengthExpanded());

            } else if (id == R.id.btn_segment_filters_radius) {

                binding.setFiltersRadiusExpanded(!binding.getFiltersRadiusExpanded());

            } else if (id == R.id.menu_back) {

                onBackPressed();

            }

        }

    }

    /**
     * Converts each thumb's new position back to a stored value and passes it to a setter, so the
     * fields and binding follow the slider as it moves. Thumb index 0 sets the minimum and any
     * other index sets the maximum. Nothing is saved here.
     */
    private class SegmentFiltersValueChangeListener implements MultiSlider.OnThumbValueChangeListener {

        @Override
        public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {

            int id = multiSlider.getId();

            if (id == R.id.range_segment_filters_climb_category) {

                if (thumbIndex == 0) {

                    setValueClimbCategoryMin(

                        converterValues.fromPosition(R.id.range_segment_filters_climb_category, value, 0)

                    );

                } else {

                    setValueClimbCategoryMax(

                        converterValues.fromPosition(R.id.range_segment_filters_climb_category, value, 5)

                    );

                }

            } else if (id == R.id.range_segment_filters_elevation_difference) {

                if (thumbIndex == 0) {

                    setValueElevationDifferenceMin(

                        converterValues.fromPosition(R.id.range_segment_filters_elevation_difference, value, 0)

                    );

                } else {

                    setValueElevationDifferenceMax(

                        converterValues.fromPosition(R.id.range_segment_filters_elevation_difference, value, 100)

                    );

                }

            } else if (id == R.id.range_segment_filters_grade_avg) {

                if (thumbIndex == 0) {

                    setValueGradeAvgMin(

                        converterValues.fromPosition(R.id.range_segment_filters_grade_avg, value, 0)

                    );

                } else {

                    setValueGradeAvgMax(

                        converterValues.fromPosition(R.id.range_segment_filters_grade_avg, value, 75)

                    );

                }

            } else if (id == R.id.range_segment_filters_length) {

                if (thumbIndex == 0) {

                    setValueLengthMin(

                        converterValues.fromPosition(R.id.range_segment_filters_length, value, 0)

                    );

                } else {

                    setValueLengthMax(

                        converterValues.fromPosition(R.id.range_segment_filters_length, value, 100)

                    );

                }

            } else if (id == R.id.range_segment_filters_radius) {

                // The radius slider has one thumb, so its thumb index is not checked.
                setValueRadius(

                    converterValues.fromPosition(R.id.range_segment_filters_radius, value, 6)

                );

            }

        }

    }

    // Maps slider positions to stored filter values and back.
    private class SegmentFiltersValueConverter {

        /**
         * Maps a slider position to a stored value by slider id. Climb category and average grade
         * pass the position through unchanged within 0..5 and 0..75, and otherwise return def.
         * Elevation difference and length scale by 500 and 1000 with no range check, so position 4
         * gives 2000 and 4000. An unknown id, or a radius position outside 0..6, falls through to
         * def.
         */
        public int fromPosition(@IdRes int id, int value, int def) {

            if (id == R.id.range_segment_filters_climb_category) {

                return value > 5 || value < 0 ? def : value;

            } else if (id == R.id.range_segment_filters_elevation_difference) {

                return value * 500;

            } else if (id == R.id.range_segment_filters_grade_avg) {

                return value > 75 || value < 0 ? def : value;

            } else if (id == R.id.range_segment_filters_length) {

                return value * 1000;

            } else if (id == R.id.range_segment_filters_radius) {

                // Radius positions map to steps that are not evenly spaced: position 3 gives 5000
                // and position 6 gives 50000.
                switch (value) {

                    case 0: return 500;

                    case 1: return 1000;

                    case 2: return 2000;

                    case 3: return 5000;

                    case 4: return 10000;

                    case 5: return 20000;

                    case 6: return 50000;

                }

            }

            return def;

        }

        /**
         * Maps a stored value back to a slider position. Climb category keeps 0..5 and average
         * grade keeps 0..100 as is, and otherwise returns def. Elevation difference and length use
         * integer division, which rounds down to the step below. For example, 1250 gives elevation
         * position 2, which is stored back as 1000, and 2999 gives length position 2.
         */
        public int fromValue(@IdRes int id, int value, int def) {

            if (id == R.id.range_segment_filters_climb_category) {

                return value > 5 || value < 0 ? def : value;

            } else if (id == R.id.range_segment_filters_elevation_difference) {

                return value / 500;

            } else if (id == R.id.range_segment_filters_grade_avg) {

                return value > 100 || value < 0 ? def : value;

            } else if (id == R.id.range_segment_filters_length) {

                return value / 1000;

            } else if (id == R.id.range_segment_filters_radius) {

                // Radius values are rounded up to the next step. For example, 3000 falls in the
                // band above 2000 up to 5000 and gives position 3, which fromPosition turns into
                // 5000. Zero and negative values give 0, and anything over 20000 gives 6, so this
                // branch never reaches def.
                if (value <= 500)

                    return 0;

                else if (value > 500 && value <= 1000)

                    return 1;

                else if (value > 1000 && value <= 2000)

                    return 2;

                else if (value > 2000 && value <= 5000)

                    return 3;

                else if (value > 5000 && value <= 10000)

                    return 4;

                else if (value > 10000 && value <= 20000)

                    return 5;

                else if (value > 20000)

                    return 6;

            }

            // Reached only for an id that none of the branches above matches, since each branch
            // returns on every path.
            return def;

        }

    }

}
