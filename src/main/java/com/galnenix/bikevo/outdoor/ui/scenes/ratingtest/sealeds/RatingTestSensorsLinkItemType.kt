package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorHelp
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorRememberUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorUIItem

/**
 * Models the three kinds of rows in the sensors link list, each wrapping one UI item: sensors, a
 * reminder, or a help link. Because the class is sealed, a when over it can cover every case
 * without an else branch.
 */
sealed class RatingTestSensorsLinkItemType {
    class Sensors(val sensors: RatingSensorUIItem) : RatingTestSensorsLinkItemType()
    class Remember(val remember: RatingSensorRememberUIItem) : RatingTestSensorsLinkItemType()
    class Help(val link: RatingSensorHelp) : RatingTestSensorsLinkItemType()
}
