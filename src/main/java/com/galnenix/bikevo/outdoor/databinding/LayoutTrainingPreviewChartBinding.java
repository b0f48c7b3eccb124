/*
 * Wraps R.layout.layout_training_preview_chart, a ConstraintLayout holding one MPAndroidChart
 * BarChart, and exposes the chart as a typed field; inflate produces the root and bind checks that
 * the chart child exists.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutTrainingPreviewChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BarChart trainingPreviewChartView;

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LayoutTrainingPreviewChartBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart trainingPreviewChartView) {
        this.rootView = rootView;
        this.trainingPreviewChartView = trainingPreviewChartView;
    }

    @NonNull
    public static LayoutTrainingPreviewChartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, because the root is attached with addView
     * after inflation.
     */
    @NonNull
    public static LayoutTrainingPreviewChartBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_training_preview_chart, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single child there is no running ID variable: the chart's ID is used for the lookup
     * and, if the chart is absent, for the exception message. The root is cast to ConstraintLayout
     * only after the chart is found.
     */
    @NonNull
    public static LayoutTrainingPreviewChartBinding bind(@NonNull View view) {
        BarChart barChart = (BarChart) ViewBindings.findChildViewById(view, R.id.trainingPreviewChartView);
        if (barChart != null) {
            return new LayoutTrainingPreviewChartBinding((ConstraintLayout) view, barChart);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.trainingPreviewChartView)));
    }
}
