/*
 * Single-method callback that receives an item position through onLastFocusItem.
 */
package com.galnenix.bikevo.outdoor.ui.listeners

interface onLastFocusItemListener {
    fun onLastFocusItem(position: Int)
}
