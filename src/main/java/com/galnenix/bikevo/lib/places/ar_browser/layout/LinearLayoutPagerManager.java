/*
 * Lays out a RecyclerView as a horizontal list by default. Each child it sizes is given the
 * recycler's current width minus the left carousel padding dimension, so a card spans the view
 * except that strip. The stored context is used only to resolve that dimension whenever layout
 * params are created.
 */
package com.galnenix.bikevo.lib.places.ar_browser.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.places.R;

public class LinearLayoutPagerManager extends LinearLayoutManager {

    /**
     * Set by both constructors; read only to look up the padding dimension.
     */
    private Context mContext = null;

    public LinearLayoutPagerManager(Context context) {
        this(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public LinearLayoutPagerManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.mContext = context;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // card width leaves room for the left carousel padding
        return new RecyclerView.LayoutParams(
                getWidth() - (int) mContext.getResources().getDimension(R.dimen.padding_left_carousel), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * The incoming params are changed in place: their width is overwritten before the superclass
     * converts them, so the caller's object also carries the new width.
     */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // card width leaves room for the left carousel padding
        lp.width = getWidth() - (int) mContext.getResources().getDimension(R.dimen.padding_left_carousel);
        return super.generateLayoutParams(lp);
    }

}
