/*
 * A FrameLayout row that inflates the subscription_view layout into itself when built and shows
 * one subscription name, which updateWithName replaces in the text view found during that
 * inflation.
 */
package com.galnenix.bikevo.lib.user.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnenix.bikevo.lib.user.R;

/**
 * Subscription view item.
 */

public class SubscriptionView extends FrameLayout {

    View rootView;

    TextView nameTextView;

    public SubscriptionView(@NonNull Context context) {
        // The shorter constructors chain down to the three-argument one, so init runs once
        // whichever constructor is used.
        this(context, null);
    }

    public SubscriptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout as a child and returns this same
        // FrameLayout, so the lookup below searches the inflated children.
        rootView = inflate(context, R.layout.subscription_view, this);

        nameTextView = (TextView) rootView.findViewById(R.id.subscription_name);
    }

    public void updateWithName(String name) {
        nameTextView.setText(name);
    }

}
