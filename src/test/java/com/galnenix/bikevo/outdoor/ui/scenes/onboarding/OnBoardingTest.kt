/*
 * Robolectric tests of the onboarding pager and its buttons. The activity is built in a property
 * initializer, and JUnit makes a new instance per test method, so each test gets its own activity.
 * Each test idles the looper through AccountScreens before reading pager state. Started activities
 * are then checked from the Intent that AccountScreens.nextActivity returns.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens
import com.galnenix.bikevo.outdoor.ui.scenes.onboarding.activities.OnBoardingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.signin.activities.SignInActivity
import com.galnenix.bikevo.outdoor.ui.scenes.signup.activities.SignUpActivity
import com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.activities.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    /**
     * setup() takes the activity through create, start and resume before any test body runs.
     */
    private val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    private val pager: ViewPager2 = activity.requireViewById(R.id.onBoardingVP)

    /**
     * requireViewById throws if the id is missing, so a layout change fails here rather than with
     * a null.
     */
    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun slidesChangeTheTextsAndButtonsOpenSignInAndSignUp() {
        AccountScreens.idle()
        // Five slides; index 3 below is the fourth slide, whose title and description resources
        // end in 04.
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.onboarding_process_01_title), text(R.id.onBoardingTitleTv))

        pager.currentItem = 3
        AccountScreens.idle()
        assertEquals(activity.getString(R.string.onboarding_process_04_title), text(R.id.onBoardingTitleTv))
        assertEquals(activity.getString(R.string.onboarding_process_04_description), text(R.id.onBoardingDescriptionTv))
        assertEquals("Log in", text(R.id.onBoardingLoginBtn))

        activity.requireViewById<TextView>(R.id.onBoardingLoginBtn).performClick()
        assertEquals(SignInActivity::class.java.name, AccountScreens.nextActivity(activity).component!!.className)
        activity.requireViewById<TextView>(R.id.onBoardingSubscribeBtn).performClick()
        assertEquals(SignUpActivity::class.java.name, AccountScreens.nextActivity(activity).component!!.className)
    }

    @Test
    fun firstSlideVideoOpensThePlayer() {
        AccountScreens.idle()
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, so the holder at adapter
        // position 0 is the first slide's page.
        val pages = pager.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val intent = AccountScreens.nextActivity(activity)
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        // The extra carries a string resource id rather than a URL; it is read as an int with a
        // default of 0, so a missing extra fails the comparison.
        assertEquals(R.string.onboarding_video_id, intent.getIntExtra(VideoPlayerActivity.VIDEO_URL_RES_ID, 0))
    }
}
