/*
 * Supplies the Gson converters for the commons model classes, keyed by the class each one
 * converts. getGsonConvertersMap builds a new HashMap with new converter instances on every call.
 * Each caller therefore gets its own map and can add entries without affecting any other caller.
 */
package com.galnenix.bikevo.lib.commons.helpers;

import com.galnenix.bikevo.lib.commons.converters.CountryGsonConverter;
import com.galnenix.bikevo.lib.commons.converters.SubscriptionGsonConverter;
import com.galnenix.bikevo.lib.commons.converters.UserProfileGsonConverter;
import com.galnenix.bikevo.lib.commons.models.Country;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.util.HashMap;
import java.util.Map;

public final class CommonsGsonHelper {

    // *********************************************************************************************
    // INSTANTIATION
    // *********************************************************************************************

    private CommonsGsonHelper() {
    }

    // *********************************************************************************************
    // STATIC METHODS
    // *********************************************************************************************

    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap() {

        // Keys are Class objects compared by equality, so a lookup must use the exact model class;
        // a subclass of Country would not find the Country converter.
        Map<Class, AbstractGsonObjectConverter> result = new HashMap<>();

        result.put(Country.class, new CountryGsonConverter());
        result.put(Subscription.class, new SubscriptionGsonConverter());
        result.put(UserProfile.class, new UserProfileGsonConverter());

        return result;

    }

}
