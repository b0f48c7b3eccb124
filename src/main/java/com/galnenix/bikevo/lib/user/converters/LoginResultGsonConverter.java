/*
 * Builds a LoginResult from one flat JSON object. The subscription list comes from the "prodotti"
 * array, the user profile from the whole object, and the session token from "token_app". Null or
 * non-object input gives null instead of throwing. Serialization returns null.
 */
package com.galnenix.bikevo.lib.user.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.user.models.LoginResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * {@link JsonDeserializer} for {@link LoginResult}
 * <p>
 */
public class LoginResultGsonConverter extends AbstractGsonObjectConverter<LoginResult> {

    private static final String KEY_DESERIALIZE_TOKEN = "token_app";
    private static final String KEY_DESERIALIZE_PRODUCTS = "prodotti";

    private static final Type TYPE_PRODUCTS_LIST = new TypeToken< List<Subscription> >(){}.getType();

    @Override
    public LoginResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        LoginResult loginResult = null;
        // A JsonNull, array or primitive skips all parsing and returns null.
        if(json != null && json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            loginResult = new LoginResult();

            // Subscriptions deserialization
            if(jsonObject.has(KEY_DESERIALIZE_PRODUCTS)
                    && jsonObject.get(KEY_DESERIALIZE_PRODUCTS).isJsonArray()) {
                // The TypeToken keeps the element type, so each array entry is deserialized as a
                // Subscription. If the key is missing or not an array, the subscriptions stay at
                // LoginResult's default.
                loginResult.setSubscriptions((List<Subscription>)context.deserialize(jsonObject.getAsJsonArray(KEY_DESERIALIZE_PRODUCTS), TYPE_PRODUCTS_LIST));
            }

            // Profile deserialize
            UserProfile userProfile = (UserProfile)context.deserialize(jsonObject, UserProfile.class);
            // The profile is read from the same top-level object, so its deserializer sees every
            // field, including prodotti and token_app.
            loginResult.setProfile(userProfile);

            // Token deserialize
            if(jsonObject.has(KEY_DESERIALIZE_TOKEN)) {
                // Casting null to String picks the String overload of GsonHelper.get, with null as
                // the default.
                loginResult.setToken(GsonHelper.get(jsonObject, KEY_DESERIALIZE_TOKEN, (String)null));
            }
        }
        return loginResult;
    }

    @Override
    public JsonElement serialize(LoginResult src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }

}
