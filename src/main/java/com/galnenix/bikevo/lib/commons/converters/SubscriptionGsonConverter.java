/*
 * Builds a Subscription from a JSON object whose keys are the literal strings passed below: text
 * fields come through GsonHelper.get with a null default, the product id as a long defaulting to
 * 0, the amount through JsonHelper.convertToFloat, and the "tipo" integer through
 * SubscriptionType.getTypeFromInt. Null or non-object input returns null.
 */
package com.galnenix.bikevo.lib.commons.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.commons.models.SubscriptionType;
import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.network.helpers.JsonHelper;

import java.lang.reflect.Type;

/**
 * A {@link AbstractGsonObjectConverter} implementation to be used
 * by Gson object to parse a {@link Subscription}
 *
 * @see com.google.gson.Gson
 */
public class SubscriptionGsonConverter extends AbstractGsonObjectConverter<Subscription> {

    /**
     * Id field key
     */
    private static final String KEY_DESERIALIZE_ID = "id";

    /**
     * Label field key
     */
    private static final String KEY_DESERIALIZE_LABEL = "label";

    @Override
    public Subscription deserialize(final JsonElement json,
                                    final Type typeOfT,
                                    final JsonDeserializationContext context) throws JsonParseException {
        Subscription dest = null;
        // Only a JSON object is read; anything else leaves dest null, and that null is what the
        // caller receives.
        if (json != null && json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            dest = new Subscription();
            String defString = null;
            long defLong = 0;

            dest.setDescriptionProgram(GsonHelper.get(jsonObject,
                    "descrizione_programma",
                    defString));
            dest.setDescriptionTrainer(GsonHelper.get(jsonObject,
                    "descrizione_presentatore",
                    defString));
            dest.setDescriptionTraining(GsonHelper.get(jsonObject,
                    "descrizione_allenamento",
                    defString));
            // The id is read from the "prodotto" key, not an "id" key, and is given the long
            // default 0.
            dest.setId(GsonHelper.get(jsonObject,
                    "prodotto",
                    defLong));
            dest.setName(GsonHelper.get(jsonObject,
                    "nome",
                    defString));
            dest.setTrainingEnd(GsonHelper.get(jsonObject,
                    "fine",
                    defString));
            dest.setTrainingStart(GsonHelper.get(jsonObject,
                    "inizio",
                    defString));
            dest.setTypePackage(GsonHelper.get(jsonObject,
                    "tipo_pacchetto",
                    defString));
            dest.setTypeProduct(GsonHelper.get(jsonObject,
                    "tipo_prodotto",
                    defString));
            // Unlike the other fields the raw element is passed on; Gson's JsonObject.get returns
            // null when "importo" is absent, so convertToFloat receives that null.
            dest.setValue(JsonHelper.convertToFloat(jsonObject.get("importo")));

            // The integer default 0 goes through SubscriptionType.getTypeFromInt like any read
            // value, so the type chosen for 0 is whatever that lookup maps it to.
            dest.setTypeSubscription(SubscriptionType.getTypeFromInt(GsonHelper.get(jsonObject,
                    "tipo",
                    0)));

        }
        return dest;
    }

    @Override
    public JsonElement serialize(Subscription src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
