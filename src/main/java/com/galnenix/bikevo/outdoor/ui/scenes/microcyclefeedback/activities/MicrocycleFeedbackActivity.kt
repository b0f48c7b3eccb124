/*
 * Hosts the microcycle feedback flow as a navigation graph inside a fragment container and adjusts
 * the screen's chrome for each destination. On every destination change it hides the app bar and
 * lets the window lay out without limits on the welcome screen. It also hides the back arrow on
 * the check-days and thank-you screens. The same arrow flag decides whether back presses are
 * handled, so back is ignored on those two screens.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.activities

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityMicrocycleFeedbackBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity

class MicrocycleFeedbackActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding: ActivityMicrocycleFeedbackBinding

    /**
     * Lazy, so the lookup runs only after setContentView has put the container into the layout.
     * The non-safe cast throws if no NavHostFragment is found there.
     */
    private val navController by lazy {
        ((supportFragmentManager.findFragmentById(R.id.activityMicrocycleFeedbackFragmentContainerView) as NavHostFragment)).navController
    }

    var isShowArrow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMicrocycleFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.activityMicrocycleFeedbackAppToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        navController.addOnDestinationChangedListener(this)

        binding.activityMicrocycleFeedbackBackArrow.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

        val isShowAppBar =
            !setOf(R.id.microcycleFeedbackWelcomeFragment).contains(destination.id)

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Example: on the welcome screen isShowAppBar is false, so the bar is GONE and the
        // no-limits flag stays set. On any other screen the bar shows and the flag is cleared
        // again.
        if (isShowAppBar) {
            binding.activityMicrocycleFeedbackAppBarLayout.visibility = View.VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            binding.activityMicrocycleFeedbackAppBarLayout.visibility = View.GONE
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        isShowArrow =
            !setOf(R.id.microcycleFeedbackCheckDaysFragment, R.id.microcycleFeedbackThankYouFragment).contains(
                destination.id
            )

        if (isShowArrow) {
            binding.activityMicrocycleFeedbackBackArrow.visibility = View.VISIBLE
        } else {
            binding.activityMicrocycleFeedbackBackArrow.visibility = View.GONE
        }
    }

    /**
     * On check-days or thank-you, isShowArrow is false and the press is swallowed. This covers the
     * system back button as well as the toolbar arrow.
     */
    override fun onBackPressed() {
        if (isShowArrow) super.onBackPressed()
    }
}
