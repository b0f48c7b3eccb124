/*
 * Supplies the user module's Gson converters as a map from each model or response class to the
 * converter instance that handles it. Each of the four user types gets its own converter.
 */
package com.galnenix.bikevo.lib.user.helpers;

import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.user.converters.CountryListResponseGsonConverter;
import com.galnenix.bikevo.lib.user.converters.LoginResultGsonConverter;
import com.galnenix.bikevo.lib.user.converters.LoginResultResponseGsonConverter;
import com.galnenix.bikevo.lib.user.converters.SignupResponseGsonConverter;
import com.galnenix.bikevo.lib.user.models.LoginResult;
import com.galnenix.bikevo.lib.user.responses.CountryListResponse;
import com.galnenix.bikevo.lib.user.responses.LoginResultResponse;
import com.galnenix.bikevo.lib.user.responses.SignupResponse;

import java.util.HashMap;
import java.util.Map;

public final class UserGsonHelper {

    /**
     * Static-only holder; the private constructor blocks instances.
     */
    private UserGsonHelper() {}

    /**
     * Builds a new HashMap with new converter instances on every call, so each caller gets its own
     * map and may change it. There are four entries, one per distinct class, so no key overwrites
     * another.
     */
    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap() {
        Map<Class, AbstractGsonObjectConverter> converters = new HashMap<>();

        converters.put(CountryListResponse.class, new CountryListResponseGsonConverter());
        converters.put(LoginResult.class, new LoginResultGsonConverter());
        converters.put(LoginResultResponse.class, new LoginResultResponseGsonConverter());
        converters.put(SignupResponse.class, new SignupResponseGsonConverter());

        return converters;
    }

}
