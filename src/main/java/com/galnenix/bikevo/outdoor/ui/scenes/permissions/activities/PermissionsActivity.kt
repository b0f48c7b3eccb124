/*
 * This activity's onCreate only inflates the permissions layout through view binding and sets it
 * as the content view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.permissions.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galnenix.bikevo.outdoor.databinding.ActivityPermissionsBinding

class PermissionsActivity : AppCompatActivity() {

    // region Widgets
    private lateinit var binding: ActivityPermissionsBinding
    // endregion

    // region Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView reads binding.root. Because it is
        // lateinit, any access before onCreate throws.
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    // endregion
}
