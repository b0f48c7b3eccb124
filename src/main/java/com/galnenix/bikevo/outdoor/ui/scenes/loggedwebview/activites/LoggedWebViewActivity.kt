/*
 * Hosts a navigation graph whose start fragment shows a web page: onCreate inflates and sets the
 * layout, then setupView reads the url extra and passes it as the graph's start arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.activites

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.ActivityLoggedWebviewBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseActivity
import com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.fragments.WebViewWithTokenFragmentArgs

class LoggedWebViewActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key carrying the page to open.
         */
        const val WEBVIEW_URL = "web_view_url"
    }
    //region private vars
    private lateinit var binding: ActivityLoggedWebviewBinding

    /**
     * Resolved on first use, so it only works once setContentView has put the NavHostFragment into
     * the layout.
     */
    private val navController: NavController by lazy { (supportFragmentManager.findFragmentById(R.id.nav_logged_webview) as NavHostFragment).navController }
    //endregion

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoggedWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
    }
    //endregion

    //region private methods
    private fun setupView() {
        // Falls back to the home page when no url is passed
        val url = intent.getStringExtra(WEBVIEW_URL).let { if (it.isNullOrEmpty()) "https://www.home.example" else it }
        // Setting the graph with these arguments is what hands the url to WebViewWithTokenFragment
        // through its generated args class.
        navController.setGraph(R.navigation.nav_logged_webview, WebViewWithTokenFragmentArgs(url).toBundle())
    }
    //endregion
}
