/*
 * Drives the onboarding screen: a pager shows slides from the view model, and the shared header
 * texts and two buttons are refreshed from the slide currently selected. The same items list feeds
 * both the adapter and the page callback, so a page position names the same slide in each.
 * Dragging away from the first page blends the logo tint between two colors. Tabs mirror the pager
 * as indicators, and taps start sign-in, sign-up or a video player activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.fragments

import android.animation.ArgbEvaluator
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentOnBoardingBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.adapters.OnBoardingViewPagerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewmodels.OnBoardingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.signin.activities.SignInActivity
import com.galnenix.bikevo.outdoor.ui.scenes.signup.activities.SignUpActivity
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities.VideoPlayerActivity

class OnBoardingFragment : BaseFragment() {
    private lateinit var binding: FragmentOnBoardingBinding
    /**
     * Scoped to this fragment, so the item list survives configuration changes along with it.
     */
    private val viewModel: OnBoardingViewModel by viewModels()
    private val rgbEvaluator = ArgbEvaluator()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here; the fragment framework does that with the returned root,
        // after setupView has wired the views.
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        setViewPager()
        setButtons()
    }

    /**
     * Fills the title, subtitle, description and both button labels from the selected slide's
     * string resources, and lets a long description scroll.
     */
    private fun setTexts(item: OnBoardingItemType) {
        binding.onBoardingTitleTv.text = getString(item.titleResId)
        binding.onBoardingSubtitleTv.text = getString(item.subTitleResId)
        binding.onBoardingDescriptionTv.text = getString(item.descriptionResId)
        binding.onBoardingLoginBtn.text = getString(item.signInResId)
        binding.onBoardingSubscribeBtn.text = getString(item.signUpResId)
        binding.onBoardingDescriptionTv.movementMethod = ScrollingMovementMethod()
    }

    private fun setViewPager() {
        val items = viewModel.onBoardingItems
        val listener = object : OnBoardingViewPagerAdapter.OnBoardingViewPagerAdapterListener {
            override fun onPlayVideo(urlResId: Int) {
                goToVideoPlayer(
                    urlResId
                )
            }
        }


        binding.onBoardingVP.adapter =
            OnBoardingViewPagerAdapter(items, listener)
        binding.onBoardingVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTexts(items[position])
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Only the drag between pages 0 and 1 recolors the logo, with positionOffset
                // running from 0 to 1 across it. Once page 1 or later is reached, the last tint
                // applied stays.
                if (position == 0) changeIconColor(positionOffset)
            }
        })

        // An empty strategy leaves each tab without text or icon, so the tabs act only as page
        // markers. Passing true makes the mediator rebuild the tabs when the adapter's data
        // changes.
        val strategy = TabLayoutMediator.TabConfigurationStrategy { _, _: Int -> }
        TabLayoutMediator(binding.onBoardingTL, binding.onBoardingVP, true, strategy).attach()

    }

    /**
     * ArgbEvaluator blends from its second argument to its third, so offset 0 gives color_0 and
     * offset 1 gives color_1. An offset of 0.25 gives a mix that is three quarters color_0.
     */
    private fun changeIconColor(positionOffset: Float) {
        val colorTo: Int = ContextCompat.getColor(requireContext(), R.color.color_0)
        val colorFrom: Int = ContextCompat.getColor(requireContext(), R.color.color_1)

        binding.onBoardingBikevoIV.setColorFilter(
            rgbEvaluator.evaluate(
                positionOffset,
                colorTo,
                colorFrom
            ) as Int
        )
    }

    private fun setButtons() {
        binding.onBoardingSubscribeBtn.setOnClickListener { goToOnSignUp() }
        binding.onBoardingLoginBtn.setOnClickListener { goToOnSignIn() }
    }

    private fun goToOnSignIn() {
        startActivity(Intent(activity, SignInActivity::class.java))
    }

    private fun goToOnSignUp() {
        startActivity(Intent(activity, SignUpActivity::class.java))
    }

    private fun goToVideoPlayer(urlResId: Int) {
        // The player gets the raw resource ID under the key video_url_res_id.
        val intent = Intent(activity, VideoPlayerActivity::class.java)
        intent.putExtra("video_url_res_id", urlResId)
        startActivity(intent)
    }


}
