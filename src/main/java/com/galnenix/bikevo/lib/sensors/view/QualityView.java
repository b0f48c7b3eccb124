/*
 * Renders one coloured cell for a training quality: either a legend label, or a value with its
 * unit inside a values container, over a background taken from the quality type's colour. The type
 * can come from the qualityType XML attribute, which the constructor reads and shows as an
 * unselected legend. It can also come from the model passed to the configure methods, several of
 * which store it in the qualityType field. Each configure method sets the background, enabled
 * state, label visibility and texts itself, and several first call configureForEmpty to reset the
 * cell.
 */
package com.galnenix.bikevo.lib.sensors.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.enums.QualityType;
import com.galnenix.bikevo.lib.sensors.models.BikevoTrainingQuality;
import com.galnenix.bikevo.lib.sensors.models.volumes.data.DayQuality;

/**
 * Classe che rappresenta lo View contenuto nel template di
 * conteinerView
 */

public class QualityView extends FrameLayout{

    private RelativeLayout viewCellContainer = null;
    private RelativeLayout viewContainerValues = null;
    private TextView textViewLegend = null;
    private TextView textViewValue = null;
    private TextView textViewUnit = null;
    private QualityType qualityType = null;

    public QualityView(Context context) {
        this(context, null, 0);
    }

    public QualityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QualityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled in the finally block whether or not parsing the type
        // succeeds; any exception while mapping the string leaves qualityType null.
        TypedArray styleAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QualityView, 0, 0);
        LayoutInflater  inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.quality_view, this, true);

        viewCellContainer = findViewById(R.id.viewCellContainer);
        viewContainerValues = findViewById(R.id.containerValues);
        textViewLegend = findViewById(R.id.textViewLegend);
        textViewValue = findViewById(R.id.textViewValue);
        textViewUnit = findViewById(R.id.textViewUnit);
        try {
            String type = styleAttributes.getString(R.styleable.QualityView_qualityType);
            if (!TextUtils.isEmpty(type)) {
                qualityType = QualityType.getQualityTypeByString(type);
            }
        } catch (Exception e) {
        } finally {
            styleAttributes.recycle();
        }


        // With no type in the XML this call receives null and falls through to configureForEmpty.
        configureForLegend(qualityType, false);

    }

    public QualityType getQualityType() {
        return qualityType;
    }

    /**
     * The parameter shadows the field and is not stored, so getQualityType still returns the
     * earlier type after this call.
     */
    public void configureForLegend(QualityType qualityType, boolean selected){
        if(qualityType != null) {
            if(selected){
                // A selected legend is drawn as a disabled, selected container over an oval tinted
                // with the type's colour, instead of a flat colour fill.
                viewCellContainer.setEnabled(false);
                viewCellContainer.setSelected(true);
                int sdkVersion = android.os.Build.VERSION.SDK_INT;

                // Before Lollipop the drawable is loaded through Resources and wrapped for compat
                // tinting. From Lollipop on, mutate() gives this view its own drawable state, so
                // the tint does not spread to other uses of the same oval resource.
                if (sdkVersion < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    int color = ContextCompat.getColor(getContext(), qualityType.getColor());
                    Drawable mDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.oval_layer));
                    DrawableCompat.setTint(mDrawable,color);
                    setBackground(mDrawable);
                }
                else {
                    Drawable circle = ContextCompat.getDrawable(getContext(), R.drawable.oval_layer).mutate();
                    DrawableCompat.setTint(circle, ContextCompat.getColor(getContext(), qualityType.getColor()));
                    setBackground(circle);

                }
            }else{
                viewCellContainer.setEnabled(true);

                setBackgroundResource(qualityType.getColor());

            }
            textViewLegend.setVisibility(VISIBLE);
            textViewLegend.setText(qualityType.getQualityLabel());
            viewContainerValues.setVisibility(GONE);
            textViewValue.setText("");
            textViewUnit.setText("");
            invalidate();
        }else{
            configureForEmpty();
        }
    }

    public void configureForQualityAvailable(BikevoTrainingQuality trainingQuality){
        if(trainingQuality != null) {
            qualityType = trainingQuality.quality;
            // An enabled quality shows its legend in white on the type's colour; the value and
            // unit texts are filled, but their container stays hidden.
            if (trainingQuality.enabled){
                setBackgroundResource(qualityType.getColor());
                viewCellContainer.setEnabled(true);
                textViewLegend.setTextColor(Color.parseColor("#ffffff"));
                textViewLegend.setVisibility(VISIBLE);
                textViewLegend.setText(qualityType.getQualityLabel());
                viewContainerValues.setVisibility(GONE);
                textViewValue.setText(trainingQuality.id);
                textViewUnit.setText(getResources().getString(trainingQuality.quality.getUnity()));
                invalidate();
            }else{
               configureForQualityDisabled(qualityType);
            }
        }else{
            configureForEmpty();
        }
    }

    public void configureForQualityDisabled(QualityType qualityType){
            this.qualityType = qualityType;
            // The container is enabled here and disabled again below, so it ends up disabled; the
            // legend is drawn in white at 0x7f alpha, roughly half opacity, over a transparent
            // background.
            viewCellContainer.setEnabled(true);
            textViewLegend.setVisibility(VISIBLE);
            textViewLegend.setText(qualityType.getQualityLabel());
            viewContainerValues.setVisibility(GONE);
            textViewValue.setText("");
            textViewUnit.setText("");
            setBackgroundColor(Color.TRANSPARENT);;
            viewCellContainer.setEnabled(false);
            textViewLegend.setTextColor(Color.parseColor("#7fffffff"));
            invalidate();

    }

    public void configureForValue(QualityType type, String value) {
        textViewLegend.setTextColor(Color.parseColor("#7fffffff"));
        textViewLegend.setVisibility(GONE);
        viewContainerValues.setVisibility(VISIBLE);

        // configureForEmpty resets the background and texts and leaves the values container shown
        // and the legend hidden. An empty value therefore leaves a blank transparent cell, and
        // only a non-empty value dereferences type to get its colour and unit.
        configureForEmpty();

        if (!TextUtils.isEmpty(value)) {
            setBackgroundResource(type.getColor());
            textViewValue.setText(value);
            textViewUnit.setText(getResources().getString(type.getUnity()));
            invalidate();
        }
    }

    public void configureForValue(DayQuality dayQuality) {
        // A null dayQuality leaves the cell as it was.
        if (dayQuality != null) {

            qualityType = dayQuality.quality;
            // RIP days show the type's name label as a legend on its colour. Every other quality
            // is reset and then shows the value followed by its unit text in the value label, so
            // value 5 and unit string u give "5 u", with the quality label placed in the unit
            // label.
            switch (dayQuality.quality) {
                case RIP:
                    textViewLegend.setTextColor(Color.parseColor("#ffffff"));
                    viewCellContainer.setEnabled(true);
                    setBackgroundResource(qualityType.getColor());
                    textViewLegend.setVisibility(VISIBLE);
                    textViewLegend.setText(qualityType.getNameLabel());
                    viewContainerValues.setVisibility(GONE);
                    textViewValue.setText("");
                    textViewUnit.setText("");
                    break;
                default:
                    configureForEmpty();

                    setBackgroundResource(qualityType.getColor());
                    textViewLegend.setTextColor(Color.parseColor("#7fffffff"));
                    textViewLegend.setVisibility(GONE);
                    viewContainerValues.setVisibility(VISIBLE);
                    textViewValue.setText(String.valueOf(dayQuality.value + " " + getResources().getString(qualityType.getUnity()) ));
                    textViewUnit.setText(qualityType.getQualityLabel());
                    break;
            }

            invalidate();

        }
    }

    public void configureForEmpty(){
        // The container is left enabled while the cell is cleared to a transparent state with no
        // label.
        setBackgroundColor(Color.TRANSPARENT);
        viewCellContainer.setEnabled(true);
        textViewLegend.setText("");
        textViewLegend.setVisibility(GONE);
        viewContainerValues.setVisibility(VISIBLE);
        textViewValue.setText("");
        textViewUnit.setText("");
        invalidate();
    }

    public void configureForRace() {
        viewCellContainer.setEnabled(true);
        setBackgroundResource(R.color.race_color);
        textViewLegend.setVisibility(VISIBLE);
        textViewLegend.setText(R.string.race_label);
        viewContainerValues.setVisibility(GONE);
        textViewValue.setText("");
        textViewUnit.setText("");

        invalidate();
    }
}
