/*
 * Start screen activity: on creation it optionally checks Google Play for a newer build and sends
 * the user to the store listing, then inflates its layout and configures the NSR SDK from a JSON
 * setup object.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.start.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.galnenix.bikevo.outdoor.BuildConfig
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityStartBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import eu.neosurance.sdk.NSR
import org.json.JSONObject

class StartActivity : BaseActivity() {

    private lateinit var binding: ActivityStartBinding
    private var appUpdateManger: AppUpdateManager? = null

    private val IN_APP_UPDATE_FLEXIBLE_REQUEST_CODE = 100
    private val IN_APP_UPDATE_IMMEDIATE_REQUEST_CODE = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // BuildConfig.CHECK_UPDATES gates the check per build; the lookup is asynchronous, so the
        // layout below is set up without waiting for it.
        if (BuildConfig.CHECK_UPDATES) {
            checkUpdatesGoPlayStore()
        }

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A failure while building or applying the setup is caught and dropped, so the screen
        // still opens.
        try {
            val setup = JSONObject();

            setup.put("base_url", "https://sdk.neosurancecloud.net/api/v1.0/");
            setup.put("code", "YOUR_APP_CODE");
            setup.put("secret_key", "YOUR_SECRET_KEY");
            setup.put("dev_mode", 1);
            setup.put("ask_permission", 0);
            setup.put("push_icon", R.drawable.ic_logo_symbol_full);
            NSR.getInstance(this).setup(setup);
        } catch (ignored: Exception) {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun checkUpdatesGoPlayStore() {
        appUpdateManger = AppUpdateManagerFactory.create(this)
        // Only a successful lookup reporting UPDATE_AVAILABLE acts; the user is then sent with
        // ACTION_VIEW to the store page for this app's own package name, and no result is awaited.
        appUpdateManger?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // OPEN PLAY STORE
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + application.packageName)
                    )
                )
            }
        }
    }
}
