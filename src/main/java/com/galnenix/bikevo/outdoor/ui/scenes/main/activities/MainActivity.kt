/*
 * Hosts the main navigation graph behind a bottom navigation bar, plus two bottom sheets that
 * start hidden and open only from code. An activity-scoped ProfileViewModel emits one-shot use
 * cases. These fill the profile sheet's single list with engine rows or zone rows, swapping its
 * adapter and divider, or they open the second sheet, whose web page is loaded up front. Switch
 * toggles inside those lists travel back to the view model through the adapter listener callbacks.
 * The isWikiShow flag makes the back button close the sheets before leaving the activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.main.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityMainBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfileEngineAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfileZoneBottomSheetAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileEngineBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileZoneBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileViewModel
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    ProfileEngineAdapter.ProfileEngineBottomSheetListener,
    ProfileZoneBottomSheetAdapter.ProfileZoneBottomSheetListener {

    companion object {
        /**
         * Intent action that makes setupView select the training plan tab once at startup.
         */
        const val ACTION_GO_TO_TRAINING_VIEW = "goToTrainingView"
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var bottomSheetBehaviorBlue: BottomSheetBehavior<View>
    /**
     * Shared by both sheets: set by any showBottomSheet call and cleared by any hideBottomSheet
     * call, whichever sheet it names.
     */
    private var isWikiShow = false

    private val viewModel: ProfileViewModel by viewModels()
    private val engineBottomSheetAdapter: ProfileEngineAdapter by lazy { ProfileEngineAdapter(arrayListOf(), this) }
    private val zoneBottomSheetAdapter: ProfileZoneBottomSheetAdapter by lazy { ProfileZoneBottomSheetAdapter(arrayListOf(), this) }
    /**
     * The divider currently attached for the zone list. It is kept so it can be removed when the
     * engine list, or a fresh zone list, takes over the same RecyclerView.
     */
    private var zoneDividerItemDecoration: DividerItemDecoration? = null

    /**
     * Lazy because the NavHostFragment exists only after setContentView has inflated the layout;
     * its first use is in setupView.
     */
    private val navController by lazy { (supportFragmentManager.findFragmentById(R.id.navigation_main_fragment) as NavHostFragment).navController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        setupObservers()
    }

    private fun setupView() {
        binding.mainActivityBottomNav.setupWithNavController(navController)
        // Replaces the listener installed by setupWithNavController, so onNavigationItemSelected
        // below decides the NavOptions for each tab.
        binding.mainActivityBottomNav.setOnNavigationItemSelectedListener(this)
        binding.mainActivityBottomNav.inflateMenu(R.menu.bottom_nav_menu)
        wikiPreloading()

        setupBottomSheet()
        setupBottomSheetBlue()

        // The action is cleared after use so that later reads of this intent do not repeat the
        // jump to the training plan.
        intent?.action?.let { action ->
            when (action) {
                ACTION_GO_TO_TRAINING_VIEW -> {
                    binding.mainActivityBottomNav.selectedItemId = R.id.fragment_training_plan
                    intent?.action = null
                }
            }
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.userProfileBottomSheet.bottomSheet).apply {
            // A peek height of zero makes the collapsed state fully invisible, and disabling
            // dragging means only showBottomSheet or hideBottomSheet can move it.
            peekHeight = 0
            isDraggable = false
        }

        binding.userProfileBottomSheet.bottomSheetCloseTitleIb.setOnClickListener { hideBottomSheet(bottomSheetBehavior) }
    }

    private fun setupBottomSheetBlue() {
        bottomSheetBehaviorBlue = BottomSheetBehavior.from<View>(binding.mainActivityBottomSheetBlue.bottomSheet).apply {
            peekHeight = 0
            isDraggable = false
        }

        binding.mainActivityBottomSheetBlue.bottomSheetCloseTitleIb.setOnClickListener { hideBottomSheet(bottomSheetBehaviorBlue) }
    }

    /**
     * Expands only from the collapsed state, so a sheet that is settling or dragging is left as it
     * is, yet the flag is still set.
     */
    private fun showBottomSheet(bottomSheet: BottomSheetBehavior<View>) {
        if (bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
        isWikiShow = true
    }

    private fun hideBottomSheet(bottomSheet: BottomSheetBehavior<View>) {
        if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        isWikiShow = false
    }

    private fun setupObservers() {
        // Only content not yet handled is acted on, so an event that was already consumed does
        // nothing when it is delivered again.
        viewModel.useCaseLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is ProfileViewModel.ProfileUseCase.ShowEngineBottomSheet -> {
                        // Both lists share one RecyclerView, so switching to engine rows must drop
                        // the zone divider or it would stay drawn between engine items.
                        binding.userProfileBottomSheet.bottomSheetTitleRv.adapter = engineBottomSheetAdapter
                        zoneDividerItemDecoration?.let { binding.userProfileBottomSheet.bottomSheetTitleRv.removeItemDecoration(it) }
                        zoneDividerItemDecoration = null
                        binding.userProfileBottomSheet.bottomSheetTitleTv.setText(useCase.titleBottomSheet)
                        setEngineItems(useCase.items)
                        showBottomSheet(bottomSheetBehavior)
                    }
                    is ProfileViewModel.ProfileUseCase.ShowZoneBottomSheet -> {
                        binding.userProfileBottomSheet.bottomSheetTitleRv.adapter = zoneBottomSheetAdapter
                        // A new decoration is built on each zone request. If the drawable cannot
                        // be resolved, setDrawable is skipped and DividerItemDecoration keeps its
                        // default divider.
                        val dividerItemDecoration = DividerItemDecoration(
                            binding.userProfileBottomSheet.bottomSheetTitleRv.context,
                            LinearLayout.VERTICAL
                        ).apply {
                            val divider = ContextCompat.getDrawable(binding.userProfileBottomSheet.bottomSheetTitleRv.context,
                                R.drawable.divider_item_decoration
                            )
                            divider?.let { setDrawable(it) }
                        }
                        // The previous divider, if any, is replaced so only one is ever attached.
                        zoneDividerItemDecoration?.let { binding.userProfileBottomSheet.bottomSheetTitleRv.removeItemDecoration(it) }
                        binding.userProfileBottomSheet.bottomSheetTitleRv.addItemDecoration(dividerItemDecoration)
                        zoneDividerItemDecoration = dividerItemDecoration
                        binding.userProfileBottomSheet.bottomSheetTitleTv.setText(useCase.titleBottomSheet)
                        setZoneItems(useCase.items)
                        showBottomSheet(bottomSheetBehavior)
                    }
                    is ProfileViewModel.ProfileUseCase.ShowGarminConnectWiki -> {
                        // Nothing is loaded here; the page was already loaded into the web view by
                        // wikiPreloading in setupView.
                        showBottomSheet(bottomSheetBehaviorBlue)
                    }
                    is ProfileViewModel.ProfileUseCase.UpdateZonesItem -> {
                        // Updates only refill the adapter and never reattach it or open a sheet.
                        // If the engine adapter is currently attached, the new zone rows show up
                        // the next time the zone sheet is opened.
                        setZoneItems(useCase.items)
                    }
                    is ProfileViewModel.ProfileUseCase.UpdateEngineItem -> {
                        setEngineItems(useCase.items)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun wikiPreloading() {
        val language = LocaleUtils.getLanguage()
        // The asset path depends on the current language. For example, a language of "it" gives
        // garmin/it/associa_workout.html.
        binding.mainActivityBottomSheetBlue.bottomSheetWebView.loadFromAssetFile("garmin/${language}/associa_workout.html")
    }

    /**
     * Replaces the adapter's backing list in place, with no diffing, and then rebinds every row.
     * This works because the adapter was created with a mutable arrayListOf().
     */
    private fun setZoneItems(items: List<ProfileZoneBottomSheetItemType>) {
        zoneBottomSheetAdapter.items.clear()
        zoneBottomSheetAdapter.items.addAll(items)
        zoneBottomSheetAdapter.notifyDataSetChanged()
    }

    private fun setEngineItems(items: List<ProfileEngineBottomSheetItemType>) {
        engineBottomSheetAdapter.items.clear()
        engineBottomSheetAdapter.items.addAll(items)
        engineBottomSheetAdapter.notifyDataSetChanged()
    }

    /**
     * Home and most tabs pop back to home (kept, not inclusive) with single-top, so home followed
     * by tab A and then tab B leaves a back stack of home then B. Profile is navigated without
     * options and is pushed onto whatever stack exists. Returning true marks the item as selected
     * in the bar.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.fragment_home -> {
                val builder = NavOptions.Builder().setPopUpTo(R.id.fragment_home, false).setLaunchSingleTop(true)
                navController.navigate(item.itemId, null, builder.build())
            }
            R.id.fragment_profile -> {
                navController.navigate(item.itemId, null)
            }
            else -> {
                val builder = NavOptions.Builder().setPopUpTo(R.id.fragment_home, false).setLaunchSingleTop(true)
                navController.navigate(item.itemId, null, builder.build())
            }
        }

        return true
    }

    /**
     * Forwards the zone switch state from the sheet's list to the view model.
     */
    override fun onSelectedSwitchProfileZone(state: Boolean) {
        viewModel.onSwitchZoneSelected(state)
    }

    /**
     * Forwards the engine switch state from the sheet's list to the view model.
     */
    override fun onSelectedSwitchEngine(state: Boolean) {
        viewModel.onSwitchEngineSelected(state)
    }

    /**
     * The flag does not record which sheet is open, so both are collapsed. hideBottomSheet leaves
     * any sheet that is not fully expanded untouched.
     */
    override fun onBackPressed() {
        if (isWikiShow) {
            hideBottomSheet(bottomSheetBehaviorBlue)
            hideBottomSheet(bottomSheetBehavior)
            isWikiShow = false
        } else {
            super.onBackPressed()
        }
    }
}
