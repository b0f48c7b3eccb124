/*
 * Names each date pattern the app uses, keeping the pattern text in value.
 */
package com.galnenix.bikevo.outdoor.models.enums

/*
    Type of date format used in app
 */
enum class DateFormatType(val value: String) {
    DAY_SHORT                   ( "EEE"         ),
    DAY_NUM_OF_WEEK             ( "dd"          ),
    MONTH_SHORT                 ( "MMM"         ),
    /**
     * Despite its name, YEAR is a full day/month/year pattern.
     */
    YEAR                        ( "dd/MM/yyyy"  ),
    API_DATE                    ( "yyyy-MM-dd"  ),
    SET_SEASON_THANK_YOU        ( "dd MMM yy"   ),
    GARMIN_ASSOCIATION_DATE     ( "EEE dd MMM"  ),
}
