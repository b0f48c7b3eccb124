/*
 * Hosts the not-started training plan screens. onCreate inflates the layout, installs its toolbar
 * with title and up button hidden, then builds the navigation graph. A separate back arrow in the
 * layout calls onBackPressed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.activities

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityModifySeasonNotStartedBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity

class TrainingPlanNotStartedActivity : BaseActivity() {

    private lateinit var binding: ActivityModifySeasonNotStartedBinding
    /**
     * Lazy so that the lookup runs after setContentView has added the NavHostFragment. The cast
     * throws if that container holds another fragment type or none.
     */
    private val navController by lazy {
        val fragment = supportFragmentManager.findFragmentById(R.id.activityFreeTrainingAppNavHost)
        (fragment as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifySeasonNotStartedBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            setSupportActionBar(this.activityFreeTrainingAppToolbar)
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setupNavigation()
        binding.activityFreeTrainingBackArrow.setOnClickListener { onBackPressed() }
    }

    private fun setupNavigation() {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_training_plan_not_started)
        // The start destination is set in code before the graph is assigned, replacing the one the
        // graph file declares.
        graph.setStartDestination(R.id.trainingPlanNotStartedTrainingPlanFragment)
        navController.graph = graph
    }
}
