/*
 * Supplies the onboarding content as five typed slide items. Each item carries string resource ids
 * for title, subtitle, description and two buttons, plus one media resource. The list is assembled
 * in code from fixed resource ids, with no loading or mutable state.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.viewmodels

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds.OnBoardingItemType

class OnBoardingViewModel : BaseViewModel() {

    /**
     * This getter has no backing field, so every read builds a new List instance. A caller that
     * compares by identity, or that reads it repeatedly, should read it once and keep the result.
     */
    val onBoardingItems: List<OnBoardingItemType>
        get() {
            // The order of this list is the slide order. The first item passes the video id string
            // resource and then null in its last slot. Items two to five each pass a drawable,
            // which their view holders set on an ImageView. All five reuse the slide-01 login and
            // signup button strings.
            return listOf(
                OnBoardingItemType.Slide01UiItem(
                    R.string.onboarding_process_01_title,
                    R.string.onboarding_process_01_subtitle,
                    R.string.onboarding_process_01_description,
                    R.string.onboarding_process_01_login_button,
                    R.string.onboarding_process_01_signup_button,
                    R.string.onboarding_video_id,
                    null
                ),
                OnBoardingItemType.Slide02UiItem(
                    R.string.onboarding_process_02_title,
                    R.string.onboarding_process_02_subtitle,
                    R.string.onboarding_process_02_description,
                    R.string.onboarding_process_01_login_button,
                    R.string.onboarding_process_01_signup_button,
                    R.drawable.on_boarding_slide_02_image
                ),
                OnBoardingItemType.Slide03UiItem(
                    R.string.onboarding_process_03_title,
                    R.string.onboarding_process_03_subtitle,
                    R.string.onboarding_process_03_description,
                    R.string.onboarding_process_01_login_button,
                    R.string.onboarding_process_01_signup_button,
                    R.drawable.on_boarding_slide_03_image
                ),
                OnBoardingItemType.Slide04UiItem(
                    R.string.onboarding_process_04_title,
                    R.string.onboarding_process_04_subtitle,
                    R.string.onboarding_process_04_description,
                    R.string.onboarding_process_01_login_button,
                    R.string.onboarding_process_01_signup_button,
                    R.drawable.on_boarding_slide_04_image
                ),
                OnBoardingItemType.Slide05UiItem(
                    R.string.onboarding_process_05_title,
                    R.string.onboarding_process_05_subtitle,
                    R.string.onboarding_process_05_description,
                    R.string.onboarding_process_01_login_button,
                    R.string.onboarding_process_01_signup_button,
                    R.drawable.on_boarding_slide_05_image
                )
            )
        }
}
