/*
 * Shows or hides a loading indicator by finding the progress view and then its container child; if
 * either is missing from the layout, nothing changes.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.base

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.galnenix.bikevo.outdoor.R

open class BaseActivity : AppCompatActivity() {
    fun showProgress() {
        findViewById<View>(R.id.progress)
            ?.findViewById<View>(R.id.container)
            ?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        findViewById<View>(R.id.progress)
            ?.findViewById<View>(R.id.container)
            ?.visibility = View.GONE
    }
}
