/*
 * Hosts the locked-content screen by inflating its view-binding layout and setting it as the
 * content view, with no further logic.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.contentlocked.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galnenix.bikevo.outdoor.databinding.ActivityLockedContentBinding

class LockedContentActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    private lateinit var binding: ActivityLockedContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLockedContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
