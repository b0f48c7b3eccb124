/*
 * Holds the fragment's one navigation argument, a resource id, and copies it to and from a Bundle
 * under the key urlResId.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.videoplayer.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(

  val urlResId: Int

) : NavArgs {
  fun toBundle(): Bundle {
    val __outResult = Bundle()
        __outResult.putInt("urlResId", this.urlResId)
    return __outResult
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle__: Bundle): VideoPlayerFragmentArgs {
      __bundle__.setClassLoader(VideoPlayerFragmentArgs::class.java.classLoader)
      val __urlResId : Int
      // A missing key throws instead of reading getInt's default of zero, since the argument has
      // no default value.
      if (__bundle__.containsKey("urlResId")) {
        __urlResId = __bundle__.getInt("urlResId")
      } else {
        throw IllegalArgumentException("Required argument \"urlResId\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerFragmentArgs(__urlResId)
    }
  }
}
