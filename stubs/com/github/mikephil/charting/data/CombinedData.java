// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;

/**
 * Line and bar data shown in one chart. Its data sets are the line sets followed by the bar sets,
 * so a line set's index here is its index in the line data.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    @Override
    public void notifyDataChanged() {
        ArrayList<IDataSet<? extends Entry>> sets = new ArrayList<>();
        if (mLineData != null) {
            mLineData.notifyDataChanged();
            sets.addAll(mLineData.getDataSets());
        }
        if (mBarData != null) {
            mBarData.notifyDataChanged();
            sets.addAll(mBarData.getDataSets());
        }
        mDataSets = sets;
        super.notifyDataChanged();
    }
}
