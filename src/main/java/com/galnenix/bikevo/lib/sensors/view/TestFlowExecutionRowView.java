/*
 * Shows one sensor row during a test flow: a name plus instant, average and maximum readings taken
 * from each SensorDataMessage passed to updateData. While a message reports that it is not
 * satisfied, the instant value pulses in a shrink-and-grow loop. Once a satisfied message arrives,
 * the loop stops at the end of its current pass and the text scales back to normal size.
 * mAnimationIsActive is the flag shared by updateData and that loop.
 */
package com.galnenix.bikevo.lib.sensors.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.sensors.R;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;

public class TestFlowExecutionRowView extends FrameLayout {

    private TextView mNameValueTextView;
    private TextView mInstantValueTextView;
    private TextView mMaxValueTextView;
    private TextView mAvgValueTextView;
    /**
     * True while the pulse loop should keep running; it also stops updateData from starting a
     * second loop while one is running.
     */
    private boolean mAnimationIsActive = false;

    public TestFlowExecutionRowView(@NonNull Context context) {
        this(context, null, 0);
    }

    public TestFlowExecutionRowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestFlowExecutionRowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this constructor can
     * be used only on those versions.
     */
    public TestFlowExecutionRowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater  inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.test_flow_execution_row_view, this, true);

        mNameValueTextView = findViewById(R.id.lbl_test_row_type);
        mInstantValueTextView = findViewById(R.id.lbl_test_row_instant);
        mMaxValueTextView = findViewById(R.id.lbl_test_row_max_value);
        mAvgValueTextView = findViewById(R.id.lbl_test_row_avg_value);
    }

    public void setName(String name){
        mNameValueTextView.setText(name);
    }

    public void updateData(SensorDataMessage data){
        // Each reading is rounded to a whole number, so 143.6 shows as 144, and a negative value
        // shows as ---.
        mInstantValueTextView.setText(data.getCurrentValue() >= 0 ? String.format("%1$.0f", data.getCurrentValue()) : "---");
        mAvgValueTextView.setText(data.getAvgValue() >= 0 ? String.format("%1$.0f", data.getAvgValue()) : "---");
        mMaxValueTextView.setText(data.getMaxValue() >= 0 ? String.format("%1$.0f", data.getMaxValue()) : "---");
        if(!data.isSatisfied()){
            if(!mAnimationIsActive){
                mAnimationIsActive = true;
                animateView();
            }
        }else{
            mAnimationIsActive = false;
        }
    }

    /**
     * Each pass shrinks the text to 70% over 500 ms, grows it to 120% over 500 ms, then calls
     * itself again. The flag is checked only at the start of a pass, so after it is cleared the
     * current pass finishes before the text eases back to full size in 200 ms.
     */
    private void animateView(){
        if(mAnimationIsActive) {
            mInstantValueTextView.animate()
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .setDuration(500)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mInstantValueTextView.animate()
                                    .scaleX(1.2f)
                                    .scaleY(1.2f)
                                    .setDuration(500)
                                    .withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            animateView();
                                        }
                                    });
                        }
                    });
        }else{
            mInstantValueTextView.animate().scaleX(1f).scaleY(1f).setDuration(200);
        }
    }
}
