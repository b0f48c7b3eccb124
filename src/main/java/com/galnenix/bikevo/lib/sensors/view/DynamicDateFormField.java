/*
 * Shows a tappable date field with an optional title and subtitle. Tapping it opens a
 * DatePickerDialogFragment limited to minDate and maxDate. The chosen date comes back through
 * onDateSet, which stores it in value and writes its local formatting into the field. The dialog
 * is shown through the FragmentManager given to the two-argument constructor or to
 * setFragmentManager, so one has to be supplied before the user taps. idField is kept for the
 * caller and also goes into the dialog's tag.
 */
package com.galnenix.bikevo.lib.sensors.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.galnenix.bikevo.lib.sensors.databinding.DynamicDateFieldBinding;
import com.galnenix.bikevo.lib.ui.dialogfragments.DatePickerDialogFragment;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.util.Calendar;
import java.util.Date;

public class DynamicDateFormField extends FrameLayout implements View.OnClickListener, DatePickerDialog.OnDateSetListener{

    private DynamicDateFieldBinding mBinding;
    private int idField;
    /**
     * Stays null until the user picks a date or setValue is called; setValue stores the date but
     * does not change the displayed text, which only onDateSet updates.
     */
    private Date value = null;
    /**
     * Both bounds default to the moment the view is built, so until the setters are called the
     * picker's range starts and ends at the same instant.
     */
    private Date minDate = new Date();
    private Date maxDate = new Date();
    private FragmentManager fragmentManager;

    public DynamicDateFormField(@NonNull Context context) {
        this(context, null, 0);
    }

    public DynamicDateFormField(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDateFormField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DynamicDateFieldBinding.inflate(inflater, this, true);
        mBinding.dateField.setOnClickListener(this);
    }

    public DynamicDateFormField(Context context, FragmentManager fragmentManager) {
        this(context);
        this.fragmentManager = fragmentManager;

    }

    public int getIdField() {
        return idField;
    }

    public void setIdField(int idField) {
        this.idField = idField;
    }

    public Date getValue() {
        return value;
    }

    public void setValue(Date value) {
        this.value = value;
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void showTitle(boolean show){
        if(show) mBinding.title.setVisibility(View.VISIBLE);
        else mBinding.title.setVisibility(View.GONE);
    }

    public void showSubtitle(boolean show){
        if(show) mBinding.subtitle.setVisibility(View.VISIBLE);
        else mBinding.subtitle.setVisibility(View.GONE);
    }

    public void setTitleText(String value){
        mBinding.title.setText(value);
    }

    public void setSubtitleText(String value){
        mBinding.subtitle.setText(value);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialogFragment date = new DatePickerDialogFragment();
        // The picker opens on minDate, not on the current value, and receives both bounds as epoch
        // milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minDate);
        date.setDate(calendar);
        date.setStartDateMillis(minDate.getTime());
        date.setEndDateMillis(maxDate.getTime());
        date.setOnDateSetListener(this);
        // The tag ends with idField, so several date fields on one screen register their dialogs
        // under different tags; for example, id 3 gives a tag ending in 3.
        date.show(fragmentManager, "TrainingData_StartDate" + String.valueOf(idField));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1: month index 0 becomes 1 in the
        // yyyy-MM-dd string, which is then parsed back into a Date; the numbers are not
        // zero-padded.
        value = DateHelper.getDateWithFormat(
                String.format("%1$d-%2$d-%3$d", year, month + 1, day), "yyyy-MM-dd");
        mBinding.dateField.setText(DateHelper.formatInLocal(value));
    }
}
