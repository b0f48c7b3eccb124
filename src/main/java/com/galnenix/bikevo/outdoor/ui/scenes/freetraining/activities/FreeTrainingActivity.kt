/*
 * Hosts the free-training screen. It inflates the view binding and shows its root as the content,
 * then installs the layout's toolbar as the action bar with the title hidden; the home (up) item
 * runs back navigation.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.activities

import android.os.Bundle
import android.view.MenuItem
import com.galnenix.bikevo.outdoor.databinding.ActivityFreeTrainingBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity

class FreeTrainingActivity : BaseActivity() {

    private lateinit var binding: ActivityFreeTrainingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityFreeTrainingBinding.inflate(layoutInflater)

        setContentView(this.binding.root)

        this.setSupportActionBar(this.binding.activityFreeTrainingToolbar)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // After home is handled, the event still goes on to super, and super's result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }
}
