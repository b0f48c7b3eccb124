/*
 * Lets the user pick which POI search criteria are active, as a checkable list with one entry per
 * PoiSearchCriteria.VALUES item. onCreateAdapters seeds each entry's checked state from the POI
 * criteria preferences, keyed by criteria id, with the criterion's default as fallback. Confirm
 * writes every checked state back and returns RESULT_OK, restore writes the defaults back at once
 * and redraws the list, and a category button toggles the binding's expanded flag. No view model
 * is used, so the view model hooks return null or do nothing.
 */
package com.galnenix.bikevo.lib.places.ui.activities;

import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.databinding.ActivityPoiFiltersBinding;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteriaSelection;
import com.galnenix.bikevo.lib.places.ui.adapters.PoiSearchCriteriaSelectionRecyclerViewAdapter;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity containing search filters.
 */
public class PoiFiltersActivity extends AbstractBaseActivity<ActivityPoiFiltersBinding, ViewModel> {
    /**
     * {@link View.OnClickListener} registered to react to buttons interactions.
     */
    private PoiFiltersButtonClickListener listenerButtonsClick;

    /**
     * {@link PoiSearchCriteriaSelectionRecyclerViewAdapter} used to show criteria.
     */
    private PoiSearchCriteriaSelectionRecyclerViewAdapter adapter;

    /**
     * The adapter is built in onCreateAdapters during the parent call, so it exists by the time it
     * is attached here; the category section starts expanded.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //Calling parent
        super.onCreate(savedInstanceState);

        //Setting view adapter
        binding.rvPoiFiltersCriteria.setAdapter(adapter);
        binding.setFiltersCategoryExpanded(true);
        binding.componentToolbar.setTitle(getString(R.string.search_options_main_title));
    }

    /**
     * Builds one PoiSearchCriteriaSelection per criterion, in PoiSearchCriteria.VALUES order. For
     * example, a criterion never saved starts with its getDefaultValue() as checked, and once
     * confirm has stored false under its id, false is read instead.
     */
    @Override
    protected void onCreateAdapters() {
        //Creating data list
        List<PoiSearchCriteriaSelection> listData = new LinkedList<>();

        //Getting preferences
        SharedPreferences poiCriteriasPreferences = PreferencesHelper.getPrefUnit(PoiFiltersActivity.this, "com.galnenix.bikevo.PREFS.POI_CRITERIAS");

        //Creating user data entities
        for(PoiSearchCriteria criteria : PoiSearchCriteria.VALUES) {
            listData.add(new PoiSearchCriteriaSelection(criteria, PreferencesHelper.getPreferenceValue(poiCriteriasPreferences, criteria.getId(), criteria.getDefaultValue())));
        }

        //Criteria adapter
        adapter = new PoiSearchCriteriaSelectionRecyclerViewAdapter(PoiFiltersActivity.this);
        // resetData and saveData later iterate this same list through getData, so whatever checked
        // state each selection holds at that moment is what gets written.
        adapter.setData(listData);
    }

    /**
     * Inflates the layout, sets it as the content view and returns its generated binding class.
     */
    @Override
    protected ActivityPoiFiltersBinding onCreateBinding() {
        //Binding layout and returning it
        return DataBindingUtil.setContentView(PoiFiltersActivity.this, R.layout.activity_poi_filters);
    }

    @Override
    protected void onCreateListeners() {
        //Buttons click listener
        listenerButtonsClick = new PoiFiltersButtonClickListener();
    }

    @Override
    protected ViewModel onCreateViewModel() {
        // This screen has no view model and nothing in this class reads viewModel; the observer
        // hooks are empty for the same reason.
        return null;
    }

    @Override
    protected void onCreateViewModelObservers() {

    }

    /**
     * One listener serves all four views, including the back item nested inside the included
     * toolbar binding.
     */
    @Override
    protected void registerListeners() {
        //Listeners
        binding.btnActionConfirm.setOnClickListener(listenerButtonsClick);
        binding.btnActionRestore.setOnClickListener(listenerButtonsClick);
        binding.btnPoiFiltersCategory.setOnClickListener(listenerButtonsClick);
        binding.componentToolbar.menuBack.setOnClickListener(listenerButtonsClick);
    }

    @Override
    protected void registerObservers() {

    }

    /**
     * Mirrors registerListeners view for view, so no view keeps the inner listener after
     * unregistering.
     */
    @Override
    protected void unregisterListeners() {
        //Listeners
        binding.btnActionConfirm.setOnClickListener(null);
        binding.btnActionRestore.setOnClickListener(null);
        binding.btnPoiFiltersCategory.setOnClickListener(null);
        binding.componentToolbar.menuBack.setOnClickListener(null);
    }

    @Override
    protected void unregisterObservers() {

    }

    /**
     * Method to reset data.
     */
    protected void resetData(){
        //Getting preferences
        SharedPreferences poiCriteriasPreferences = PreferencesHelper.getPrefUnit(PoiFiltersActivity.this, "com.galnenix.bikevo.PREFS.POI_CRITERIAS");

        //Getting editor
        SharedPreferences.Editor editor = poiCriteriasPreferences.edit();

        //Looping items to clear preferences and set default values
        for(PoiSearchCriteriaSelection selection : adapter.getData()){
            //Getting criteria
            PoiSearchCriteria criteria = selection.getCriteria();

            //Getting default
            boolean defaultValue = criteria.getDefaultValue();

            //Saving default value in selection
            selection.setChecked(defaultValue);

            //Resetting preference
            PreferencesHelper.writePreferenceValue(editor, criteria.getId(), defaultValue);
        }

        //Saving preferences
        editor.apply();

        //Updating view
        adapter.notifyDataSetChanged();
    }

    /**
     * Method used to save data.
     */
    protected void saveData(){
        //Getting preferences
        SharedPreferences poiCriteriasPreferences = PreferencesHelper.getPrefUnit(PoiFiltersActivity.this, "com.galnenix.bikevo.PREFS.POI_CRITERIAS");

        //Getting editor
        SharedPreferences.Editor editor = poiCriteriasPreferences.edit();

        //Looping items to store the selected values
        for(PoiSearchCriteriaSelection selection : adapter.getData()) {
            //Saving preference
            PreferencesHelper.writePreferenceValue(editor, selection.getCriteria().getId(), selection.getChecked());
        }

        //Saving preferences
        editor.apply();
    }

    /**
     * {@link View.OnClickListener} to handle button interactions.
     */
    private class PoiFiltersButtonClickListener implements View.OnClickListener {
        /**
         * Confirm saves before calling setResult and onBackPressed, so the preferences are written
         * and RESULT_OK is set before the activity finishes and the caller receives the result.
         */
        @Override
        public void onClick(View v) {
            //Getting action
            int id = v.getId();

            //Managing events
            if(R.id.btn_action_confirm == id){
                //Saving data
                saveData();

                //Setting result
                setResult(RESULT_OK);

                //Closing activity
                onBackPressed();
            } else if(R.id.btn_action_restore == id){
                // Restore writes the defaults to preferences immediately, so they persist even if
                // the user then leaves with back instead of confirm.
                resetData();
            } else if(R.id.btn_poi_filters_category == id){
                // Flips the flag the layout binds to, starting from the true value set in
                // onCreate.
                binding.setFiltersCategoryExpanded(!binding.getFiltersCategoryExpanded());
            } else if(R.id.menu_back == id){
                // Leaving by back skips saveData and setResult, so the caller gets the default
                // RESULT_CANCELED and checkbox changes that were not confirmed are not written
                // here.
                onBackPressed();
            }
        }
    }
}
