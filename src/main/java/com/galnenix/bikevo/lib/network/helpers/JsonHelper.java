/*
 * Reads Gson elements as numbers without throwing: a failed float read yields 0, and a failed int
 * read falls back to the float value rounded to nearest.
 */
package com.galnenix.bikevo.lib.network.helpers;

import com.google.gson.JsonElement;

public class JsonHelper {

    public static float convertToFloat(JsonElement element) {
        try {
            return element.getAsFloat();
        } catch (Exception e) {
            return 0;
        }
    }

    public static int convertToInt(JsonElement element) {
        try {
            return element.getAsInt();
        } catch (Exception e) {
            // A string such as "2.6" fails integer parsing but reads as float 2.6 and rounds to 3;
            // a null element ends at 0.
            return Math.round(convertToFloat(element));
        }
    }

}
