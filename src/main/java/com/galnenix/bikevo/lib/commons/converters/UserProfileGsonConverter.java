/*
 * Builds a UserProfile from a JSON object with keys from the constants below. Each field is read
 * with GsonHelper.get and a typed default: -1 for the country id, null for strings, 0 for height
 * and weight, 0.0f for pedal and wheel circumference, true for gender and false for privacy. The
 * birth date string is parsed with the shared SessionData.DATE_FORMAT_YMD under a lock, and the
 * boolean gender is mapped to MALE or FEMALE by lookup. Null or non-object input returns null.
 */
package com.galnenix.bikevo.lib.commons.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.enums.Gender;
import com.galnenix.bikevo.lib.commons.models.UserProfile;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Calendar;

/**
 * A {@link AbstractGsonObjectConverter} implementation to be used
 * by Gson object to parse a {@link UserProfile}
 *
 * @see com.google.gson.Gson
 */
public class UserProfileGsonConverter extends AbstractGsonObjectConverter<UserProfile> {

    /**
     * Country field key
     */
    private static final String KEY_DESERIALIZE_COUNTRY = "nazione";

    /**
     * Date birth field key
     */
    private static final String KEY_DESERIALIZE_DATE_BIRTH = "data_anagrafica";

    /**
     * E-mail field key
     */
    private static final String KEY_DESERIALIZE_EMAIL = "email";

    /**
     * Gender field key
     */
    private static final String KEY_DESERIALIZE_GENDER = "sesso";

    /**
     * Height field key
     */
    private static final String KEY_DESERIALIZE_HEIGHT = "altezza";

    /**
     * Id field key
     */
    private static final String KEY_DESERIALIZE_ID = "userid";

    /**
     * Name first field key
     */
    private static final String KEY_DESERIALIZE_NAME_FIRST = "nome";

    /**
     * Name last field key
     */
    private static final String KEY_DESERIALIZE_NAME_LAST = "cognome";

    /**
     * Pedal field key
     */
    private static final String KEY_DESERIALIZE_PEDAL = "pedivella";

    /**
     * Privacy field key
     */
    private static final String KEY_DESERIALIZE_PRIVACY = "privacy";

    /**
     * Weight field key
     */
    private static final String KEY_DESERIALIZE_WEIGHT = "peso";

    /**
     * Wheel circumference field key
     */
    private static final String KEY_DESERIALIZE_WHEEL = "circonferenza_ruota";


    @Override
    public UserProfile deserialize(final JsonElement json,
                                   final Type typeOfT,
                                   final JsonDeserializationContext context) throws JsonParseException {
        UserProfile dest = null;
        // Anything other than a JSON object skips all reads, leaving dest null.
        if (json != null && json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            dest = new UserProfile();
            long defValueLong = -1L;

            dest.setCountry(GsonHelper.get(jsonObject, KEY_DESERIALIZE_COUNTRY, defValueLong));

            // Calendar.getInstance starts at the current date and time; when parsing fails the
            // calendar keeps that value, so a bad birth date becomes the current moment rather
            // than null.
            Calendar dateBirth = Calendar.getInstance();
            try {
                // The formatter is a static object shared across callers, and java.text date
                // formats keep mutable state while parsing, so each use locks on it.
                synchronized (SessionData.DATE_FORMAT_YMD) {
                    dateBirth.setTime(SessionData.DATE_FORMAT_YMD.parse(GsonHelper.get(jsonObject,
                            KEY_DESERIALIZE_DATE_BIRTH,
                            "0000-00-00")));
                }
            } catch (ParseException e) {
                // A ParseException is only printed; deserialization goes on and the profile still
                // receives the calendar built above.
                e.printStackTrace();
            }
            dest.setDateBirth(dateBirth);

            String defValueString = null;
            int defValueInt = 0;
            float defValueFloat = 0.0f;

            dest.setEmail(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_EMAIL,
                    defValueString));
            // Gender is read as a boolean with default true; whenever GsonHelper.get yields that
            // default, lookup returns MALE.
            dest.setGender(lookup(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_GENDER,
                    true)));
            dest.setHeight(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_HEIGHT,
                    defValueInt));
            // The id is stored as a String from the "userid" key, while the country above is a
            // long.
            dest.setId(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_ID,
                    defValueString));
            dest.setPrivacy(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_PRIVACY,
                    false));
            dest.setNameFirst(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_NAME_FIRST,
                    defValueString));
            dest.setNameLast(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_NAME_LAST,
                    defValueString));
            dest.setWeight(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_WEIGHT,
                    defValueInt));
            // Pedal and wheel circumference use the float default, while height and weight above
            // use the int default.
            dest.setPedal(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_PEDAL,
                    defValueFloat));
            dest.setWheelCircumference(GsonHelper.get(jsonObject,
                    KEY_DESERIALIZE_WHEEL,
                    defValueFloat));

        }
        return dest;
    }

    /**
     * Utility method for retrieving an enum with gender
     *
     * @param string the value
     * @return the gender
     */
    private Gender lookup(boolean string) {
        // true maps to MALE and false to FEMALE; no other Gender value can come out of this
        // method.
        return (string ? Gender.MALE : Gender.FEMALE);
    }

    @Override
    public JsonElement serialize(final UserProfile src,
                                 final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        return null;
    }
}
