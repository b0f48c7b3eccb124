/*
 * Builds the navigation requests for three dialogs opened from a cyclist's tools list: adding a
 * tool, creating a tool of a given type, and updating an existing tool at a list position. Each
 * private data class pairs one action id with the values it carries and turns them into a Bundle
 * only when getArguments is called. Callers get these requests only through the companion
 * factories, typed as plain NavDirections. The receiving dialog must read the same string keys
 * used here.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentProfileCyclistArgumentListener
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion object is
 * used.
 */
class ProfileCyclistYoursToolsListFragmentDirections private constructor() {
  private data class ToProfileCyclistYourToolsAddToolDialog(
    val listener: DialogFragmentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_profileCyclistYourToolsAddToolDialog

    /**
     * The cast warning is suppressed because the compiler cannot see that the declared type
     * implements Parcelable; each cast is reached only after the matching runtime check passes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check looks at the declared listener type, not the runtime object, so an instance that
      // happens to be Parcelable still throws if the declared type is neither Parcelable nor
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        result.putParcelable("listener", this.listener as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DialogFragmentListener::class.java)) {
        // Java enums implement Serializable, so an enum type always lands in this branch.
        result.putSerializable("listener", this.listener as Serializable)
      } else {
        throw UnsupportedOperationException(DialogFragmentListener::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToProfileCyclistYourToolsCreateToolDialog(
    val toolType: QPYourToolsContentItemEnum,
    val listener: DialogFragmentProfileCyclistArgumentListener
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_profileCyclistYourToolsCreateToolDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // If QPYourToolsContentItemEnum is a Kotlin enum, this Parcelable check fails and the
      // Serializable branch below stores it.
      if (Parcelable::class.java.isAssignableFrom(QPYourToolsContentItemEnum::class.java)) {
        result.putParcelable("toolType", this.toolType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(QPYourToolsContentItemEnum::class.java)) {
        result.putSerializable("toolType", this.toolType as Serializable)
      } else {
        throw UnsupportedOperationException(QPYourToolsContentItemEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Each argument is checked separately, so if the listener type fails, toolType has already
      // been added but the partly filled Bundle is discarded when the exception is thrown.
      if (Parcelable::class.java.isAssignableFrom(DialogFragmentProfileCyclistArgumentListener::class.java)) {
        result.putParcelable("listener", this.listener as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DialogFragmentProfileCyclistArgumentListener::class.java)) {
        result.putSerializable("listener", this.listener as Serializable)
      } else {
        throw UnsupportedOperationException(DialogFragmentProfileCyclistArgumentListener::class.java.name
            + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToProfileCyclistYourToolsUpdateToolsDialog(
    val tool: ProfileCyclistYourToolsContainerUIItem,
    val position: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_profileCyclistYourToolsUpdateToolsDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProfileCyclistYourToolsContainerUIItem::class.java)) {
        result.putParcelable("tool", this.tool as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProfileCyclistYourToolsContainerUIItem::class.java)) {
        result.putSerializable("tool", this.tool as Serializable)
      } else {
        throw UnsupportedOperationException(ProfileCyclistYourToolsContainerUIItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The position is stored unchanged with no range check, so a value such as -1 reaches the
      // dialog as it is.
      result.putInt("position", this.position)
      return result
    }
  }

  companion object {
    /**
     * The factories hide the private classes. Because these are data classes, two requests built
     * with equal arguments compare equal.
     */
    fun toProfileCyclistYourToolsAddToolDialog(listener: DialogFragmentListener): NavDirections =
        ToProfileCyclistYourToolsAddToolDialog(listener)

    fun toProfileCyclistYourToolsCreateToolDialog(toolType: QPYourToolsContentItemEnum,
        listener: DialogFragmentProfileCyclistArgumentListener): NavDirections =
        ToProfileCyclistYourToolsCreateToolDialog(toolType, listener)

    fun toProfileCyclistYourToolsUpdateToolsDialog(tool: ProfileCyclistYourToolsContainerUIItem,
        position: Int): NavDirections = ToProfileCyclistYourToolsUpdateToolsDialog(tool, position)
  }
}
