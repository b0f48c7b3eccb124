/*
 * Renders one cell of a period grid from an inflated layout holding a day label, a month label and
 * a weekday label. Callers pick the content with one of the configure methods. A training
 * microcycle shows its start and end day and its month range, and a plain date shows its day and
 * month. A day string shows only the weekday label, and configureForEmpty clears and disables the
 * cell. Each configure method touches only the child views it needs, so state set by an earlier
 * call can persist.
 */
package com.galnenix.bikevo.lib.sensors.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingMicrocycle;
import com.galnenix.bikevo.lib.ui.helpers.DateHelper;

import java.util.Date;

/**
 * Classe che rappresenta lo View contenuto nel template di
 * conteinerView del periodo
 */

public class PeriodView extends FrameLayout {
    private RelativeLayout viewCellContainer = null;
    private LinearLayout viewContainerValues = null;
    private TextView textViewDays = null;
    private TextView textViewMonths = null;
    private TextView textWeekDay = null;


    public PeriodView(Context context) {
        this(context, null, 0);
    }

    public PeriodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater  inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.period_view, this, true);

        viewCellContainer = findViewById(R.id.viewCellContainer);
        viewContainerValues = findViewById(R.id.containerValues);
        textViewDays = findViewById(R.id.textViewDays);
        textViewMonths = findViewById(R.id.textViewMonths);
        textWeekDay = findViewById(R.id.textViewWeekDay);
    }

    public void configureForCycle(BikevoTrainingMicrocycle cycle){
        if(cycle != null) {

            // The container's enabled state and the text colour both follow cycle.enabled: white
            // when enabled, colorDark otherwise.
            if(cycle.enabled){
                viewCellContainer.setEnabled(true);
                textViewDays.setTextColor(getResources().getColor(R.color.white));
                textViewMonths.setTextColor(getResources().getColor(R.color.white));
            }else{
                viewCellContainer.setEnabled(false);
                textViewDays.setTextColor(getResources().getColor(R.color.colorDark));
                textViewMonths.setTextColor(getResources().getColor(R.color.colorDark));
            }

            String startDay = DateHelper.getDateStringWithFormat(cycle.startDate, "dd");
            String endDay = DateHelper.getDateStringWithFormat(cycle.endDate, "dd");

            String startMonth = DateHelper.getDateStringWithFormat(cycle.startDate, "MMM").toLowerCase();
            String endMonth = DateHelper.getDateStringWithFormat(cycle.endDate, "MMM").toLowerCase();

            // Days are joined with a slash; for example, start day 03 and end day 09 give 03/09.
            textViewDays.setText(startDay + "/" + endDay);

            // Months are compared after lower-casing. A cycle within one month shows a single name
            // such as jan, and one that crosses a month boundary shows both joined by a dash, as
            // jan-feb.
            if(TextUtils.equals(startMonth, endMonth)){
                textViewMonths.setText(startMonth);
            }else{
                textViewMonths.setText(startMonth + "-" + endMonth);
            }

            invalidate();
        }else{
            configureForEmpty();
        }
    }

    public void configureForDay(String day) {
        viewCellContainer.setEnabled(true);
        // Only the weekday text is set; the visibility of the three labels is left as earlier
        // calls or the layout set it.
        textWeekDay.setText(day);

    }
        public void configureForDate(Date date){
            viewCellContainer.setEnabled(true);
            textWeekDay.setVisibility(GONE);
            textViewDays.setVisibility(VISIBLE);
            textViewMonths.setVisibility(VISIBLE);

            // The dd pattern yields the two-digit day of the month, shown in the days label while
            // the weekday label is hidden.
            String weekday = DateHelper.getDateStringWithFormat(date, "dd");
            String month = DateHelper.getDateStringWithFormat(date, "MMM").toLowerCase();

            textViewDays.setText(weekday);
            textViewMonths.setText(month);

    }


    public void configureForEmpty(){
        // Clears only the day and month labels; the weekday label keeps its text and visibility.
        viewCellContainer.setEnabled(false);
        textViewDays.setText("");
        textViewMonths.setText("");
        invalidate();
    }
}
