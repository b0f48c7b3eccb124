/*
 * Gives a horizontal RecyclerView edge snapping by overriding the two LinearSnapHelper hooks it
 * relies on. When a fling or drag settles, findSnapView picks the child to align, and
 * calculateDistanceToFinalSnap then returns the scroll offset that brings that child's edge onto
 * the padded list edge. Both hooks defer to LinearSnapHelper when the gravity is not an edge or
 * the layout manager does not scroll horizontally. They share one cached horizontal
 * OrientationHelper.
 */
package com.galnenix.bikevo.lib.places.ui.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snaps a horizontal list so that a card's start (Gravity.START) or end (Gravity.END) edge lines up
 * with the list's padded edge; any other gravity snaps to the centre, as LinearSnapHelper does.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * Compared by exact value, so only Gravity.START and Gravity.END snap to an edge;
     * Gravity.LEFT, Gravity.RIGHT or combined flags fall through to centre snapping.
     */
    private final int gravity;
    /**
     * Built lazily by getHorizontalHelper and tied to the layout manager it was created for.
     */
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!isEdgeGravity() || !layoutManager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        // A positive value scrolls forward. For example, with 16 px start padding and a card
        // starting at 40, the distance is 24 and the card moves left onto the padding; with END, a
        // card ending at 300 against an edge of 320 gives -20.
        int distance = isStart()
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        // The vertical component is always 0 because only horizontal layouts reach this point.
        return new int[]{distance, 0};
    }

    /**
     * The card whose snapping edge is nearest to the list's edge; the card at the far end of the
     * list once the list can't scroll further that way, so the last card can be chosen too.
     */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The LinearLayoutManager cast is needed for the completely-visible position queries
        // below.
        if (!isEdgeGravity() || !(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int childCount = layoutManager.getChildCount();
        // With no laid-out children there is nothing to snap, and null makes the helper skip
        // snapping.
        if (childCount == 0) {
            return null;
        }
        // With 10 items and position 9 fully visible, the list is at its end, so position 9 is
        // returned rather than a card whose start lies nearer but cannot be reached.
        if (isStart() && linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return layoutManager.findViewByPosition(layoutManager.getItemCount() - 1);
        }
        // The mirror case for END: once position 0 is fully visible, the first card is the target.
        if (!isStart() && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            return layoutManager.findViewByPosition(0);
        }
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        View closest = null;
        // MAX_VALUE ensures the first child always replaces the sentinel. The strict comparison
        // below keeps the earlier child in layout order when two children tie.
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            // Absolute values let cards on either side of the edge compete. For example, with
            // padding 16, starts at -50 and 120 give 66 and 104, so the first card wins.
            int distance = isStart()
                    ? Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding())
                    : Math.abs(helper.getDecoratedEnd(child) - helper.getEndAfterPadding());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private boolean isEdgeGravity() {
        return gravity == Gravity.START || gravity == Gravity.END;
    }

    private boolean isStart() {
        return gravity == Gravity.START;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt whenever a different layout manager is passed, so an instance
        // attached to another list or a replaced layout manager never measures with stale
        // geometry.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
