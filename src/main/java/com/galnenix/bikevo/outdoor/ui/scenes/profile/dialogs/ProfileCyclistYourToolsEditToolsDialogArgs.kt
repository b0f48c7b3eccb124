/*
 * Carries a dialog's two navigation arguments, a tool item and its list position, to and from an
 * Android Bundle. toBundle writes the tool under "tool" and the position as an int under
 * "position", and fromBundle reads the same keys back to rebuild the data class, so both methods
 * must keep the keys in step. fromBundle throws IllegalArgumentException for a missing or null
 * tool and for a missing position.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem
import java.io.Serializable

data class ProfileCyclistYourToolsEditToolsDialogArgs(
    val tool: ProfileCyclistYourToolsContainerUIItem,
    val position: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen from the declared class, not from the runtime value, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(ProfileCyclistYourToolsContainerUIItem::class.java)) {
            result.putParcelable("tool", this.tool as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileCyclistYourToolsContainerUIItem::class.java)) {
            result.putSerializable("tool", this.tool as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileCyclistYourToolsContainerUIItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("position", this.position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileCyclistYourToolsEditToolsDialogArgs {
            // Setting the class loader lets the bundle unmarshal the app's own tool class, which
            // the default loader may fail to find.
            bundle.classLoader = ProfileCyclistYourToolsEditToolsDialogArgs::class.java.classLoader
            val tmpTool: ProfileCyclistYourToolsContainerUIItem?
            if (!bundle.containsKey("tool")) {
                // The tool is checked before the position, so a bundle missing both keys reports
                // the tool.
                throw IllegalArgumentException("Required argument \"tool\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ProfileCyclistYourToolsContainerUIItem::class.java) && !Serializable::class.java.isAssignableFrom(ProfileCyclistYourToolsContainerUIItem::class.java)) {
                throw UnsupportedOperationException(ProfileCyclistYourToolsContainerUIItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                tmpTool = bundle.get("tool") as ProfileCyclistYourToolsContainerUIItem?
                if (tmpTool == null) {
                    throw IllegalArgumentException("Argument \"tool\" is marked as non-null but was passed a null value.")
                } else {
                    // getInt returns 0 for an absent key, so this check is what tells a missing
                    // position apart from a real position 0.
                    return if (!bundle.containsKey("position")) {
                        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
                    } else {
                        var tmpPosition = bundle.getInt("position")
                        ProfileCyclistYourToolsEditToolsDialogArgs(tmpTool, tmpPosition)
                    }
                }
            }
        }
    }
}
