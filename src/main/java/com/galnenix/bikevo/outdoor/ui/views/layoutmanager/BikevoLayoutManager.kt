/*
 * Vertical linear layout manager that, on each focus search it sees, reports the focused row's
 * layout and adapter positions to a listener and then lets the default search proceed.
 */
package com.galnenix.bikevo.outdoor.ui.views.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BikevoLayoutManager(context: Context, val listener: BikevoLayoutManagerListener) : LinearLayoutManager(context) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // Both positions fall back to 0 when no child holds focus, which reads the same as focus
        // on the first row.
        listener.onFocusFailed(getFocusedChild()?.let { child ->
            (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        } ?: 0, getFocusedChild()?.let { child ->
            (child.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        } ?: 0)
        return super.onInterceptFocusSearch(focused, direction)
    }

    interface BikevoLayoutManagerListener {
        fun onFocusFailed(absolutePosition: Int, bindingPosition: Int)
    }
}
