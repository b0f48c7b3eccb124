/*
 * Linear layout manager that tells a listener the focused item's position when a focus search
 * fails but super still finds a view, and that always returns null from that failure hook.
 */
package com.galnenix.bikevo.outdoor.ui.views.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.ui.listeners.onLastFocusItemListener

class YourToolsLinearLayoutManager(
        context: Context?, listener: onLastFocusItemListener
) : LinearLayoutManager(context) {
    var listener: onLastFocusItemListener = listener

    override fun onFocusSearchFailed(
            focused: View, focusDirection: Int, recycler: RecyclerView.Recycler,
            state: RecyclerView.State
    ): View? {
        val view = super.onFocusSearchFailed(focused, focusDirection, recycler, state)
        // Falls back to 0 when no child holds focus.
        val currentPosition =
                focusedChild?.let { getPosition(it) } ?: 0
        if (view != null)
            listener.onLastFocusItem(currentPosition)
        // Focus always stays inside the list
        return null
    }

    protected fun getNextViewPos(fromPos: Int, direction: Int): Int {
        return fromPos + calcOffsetToNextView(direction)
    }

    /**
     * Maps a focus direction to a step along the orientation. For a horizontal list FOCUS_RIGHT
     * gives 1, so getNextViewPos(3, FOCUS_RIGHT) is 4, and directions across the orientation give
     * 0.
     */
    protected fun calcOffsetToNextView(direction: Int): Int {
        when (orientation) {
            HORIZONTAL -> {
                if (direction == View.FOCUS_LEFT) return -1
                else if (direction == View.FOCUS_RIGHT) return 1
            }
            VERTICAL -> {
                if (direction == View.FOCUS_UP) return -1
                else if (direction == View.FOCUS_DOWN) return 1
            }
        }
        return 0
    }
}
