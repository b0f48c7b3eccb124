/*
 * Turns pieces of Google Places JSON, read with Gson, into app values: a search criteria from a
 * types array, photo reference strings, a LatLng from a geometry object, and an int code from a
 * status string. Each method is static, keeps no state, and answers null or missing input with a
 * fallback value instead of failing.
 */
package com.galnenix.bikevo.lib.places.helpers;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Objects;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.places.models.PoiSearchCriteria;

import java.util.LinkedList;
import java.util.List;

public class GsonGoogleHelper
{
    private GsonGoogleHelper ()
    {
        /** NO-OP **/
    }

    /**
     * Walks the types in order and keeps the first one that lookupByCategory maps to something
     * other than CRITERIA_UNKNOWN; null, empty or fully unmatched input ends as CRITERIA_RENTAL.
     */
    public static PoiSearchCriteria deserializeCategoryFromGoogleTypes (@Nullable final JsonArray i_types)
    {
        PoiSearchCriteria lo_result = PoiSearchCriteria.CRITERIA_UNKNOWN;

        final int li_count = null != i_types
                ? i_types.size()
                : 0;

        if (li_count > 0)
        {
            int li_i = 0;

            // The criteria check ends the loop as soon as one type matches, so later types are
            // never looked up.
            while (Objects.equal(PoiSearchCriteria.CRITERIA_UNKNOWN, lo_result) && li_i < li_count)
            {
                final JsonElement lo_type = i_types.get(li_i);
                // JSON null entries become null and are skipped by the emptiness check below.
                final String ls_type = false == lo_type.isJsonNull()
                        ? lo_type.getAsString()
                        : null;

                if (false == TextUtils.isEmpty(ls_type))
                {
                    lo_result = PoiSearchCriteria.lookupByCategory(ls_type);
                } //end IF

                ++li_i;
            } //end WHILE
        } //end IF

        // unmatched types fall back to the rental category
        return PoiSearchCriteria.CRITERIA_UNKNOWN == lo_result
                ? PoiSearchCriteria.CRITERIA_RENTAL
                : lo_result;
    }

    /**
     * Collects the non-empty photo_reference of each photo object, in array order; non-object
     * entries and photos without a reference are dropped, and null or empty input yields a
     * zero-length array, never null.
     */
    public static String[] deserializePhotosStringArrayFromGooglePhotos (@Nullable final JsonArray i_photos)
    {
        String[] lo_result;

        final int li_count = null != i_photos
                ? i_photos.size()
                : 0;

        if (li_count > 0)
        {
            final List<String> lo_buffer = new LinkedList<>();

            int li_i = 0;
            while (li_i < li_count)
            {
                final JsonElement lo_photo = i_photos.get(li_i);

                if (lo_photo.isJsonObject())
                {
                    final JsonObject lo_photoObject = lo_photo.getAsJsonObject();

                    final String ls_photoReference = GsonHelper.get(lo_photoObject, "photo_reference", (String) null);

                    if (false == TextUtils.isEmpty(ls_photoReference))
                    {
                        lo_buffer.add(ls_photoReference);
                    } //end IF
                } //end IF

                ++li_i;
            } //end WHILE

            lo_result = lo_buffer.toArray(new String[lo_buffer.size()]);
        } //end IF
        else
        {
            lo_result = new String[0];
        } //end ELSE

        return lo_result;
    }

    /**
     * A missing geometry or location gives (0, 0); a missing lat or lng alone defaults just that
     * coordinate to 0.
     */
    public static LatLng deserializePositionFromGoogleGeometry (@Nullable final JsonObject i_geometry)
    {
        double ld_latitude  = 0.0D;
        double ld_longitude = 0.0D;

        final JsonObject lo_location = null != i_geometry
                ? GsonHelper.get(i_geometry, "location", (JsonObject) null)
                : null;

        if (null != lo_location)
        {
            ld_latitude  = GsonHelper.get(lo_location, "lat", 0.0D);
            ld_longitude = GsonHelper.get(lo_location, "lng", 0.0D);
        } //end IF

        return new LatLng(ld_latitude, ld_longitude);
    }

    /**
     * Maps OK to 0, ZERO_RESULTS to 1, OVER_QUERY_LIMIT to 2 and REQUEST_DENIED to 3; matching is
     * exact and case-sensitive, so "ok" also gives 4.
     */
    public static int deserializeStatusFromGoogleMapsApiResponse (@Nullable final String i_status)
    {
        // unknown or missing status maps to 4
        int li_result = 4;

        if (null != i_status)
        {
            switch (i_status)
            {
                case "OK":
                    li_result = 0;
                    break;

                case "OVER_QUERY_LIMIT":
                    li_result = 2;
                    break;

                case "REQUEST_DENIED":
                    li_result = 3;
                    break;

                case "ZERO_RESULTS":
                    li_result = 1;
            } //end SWITCH
        } //end IF

        return li_result;
    }
}
