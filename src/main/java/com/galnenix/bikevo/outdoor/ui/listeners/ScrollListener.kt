/*
 * Callback asking the implementer to scroll smoothly to a position.
 */
package com.galnenix.bikevo.outdoor.ui.listeners

interface ScrollListener {
    fun smoothScrollTo(pos: Int)
}
