/*
 * Wraps an inflated label and text field so a form field can be built in code. getValue and
 * setValue go straight to the text field's content, updateLabel changes the label, and idField is
 * only stored for the caller. When the field gains focus while holding exactly "0", the text is
 * cleared so the user can type a number without first deleting the zero.
 */
package com.galnenix.bikevo.lib.sensors.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galnenix.bikevo.lib.sensors.databinding.DynamicFormFieldBinding;

public class DynamicFormField extends FrameLayout{

    private DynamicFormFieldBinding mBinding;
    private int idField;

    public DynamicFormField(@NonNull Context context) {
        this(context, null, 0);
    }

    public DynamicFormField(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicFormField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DynamicFormFieldBinding.inflate(inflater, this, true);
        // focusListener has a field initializer, which Java runs right after super() and before
        // this line, so it is already non-null here.
        mBinding.formField.setOnFocusChangeListener(focusListener);
    }

    public int getIdField() {
        return idField;
    }

    public void setIdField(int idField) {
        this.idField = idField;
    }

    public String getValue() {
        return mBinding.formField.getText().toString();
    }

    public void setValue(String value) {
        mBinding.formField.setText(value);
    }

    public void updateLabel(String label){
        mBinding.label.setText(label);
    }

    private OnFocusChangeListener focusListener = new OnFocusChangeListener(){

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus && TextUtils.equals(mBinding.formField.getText(), "0")){
                mBinding.formField.setText("");
            }
        }
    };
}
