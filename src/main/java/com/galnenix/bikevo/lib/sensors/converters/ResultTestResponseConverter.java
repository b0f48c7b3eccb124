/*
 * Turns a result-test response into a ResultTestResponse. The stato string sets a success flag, an
 * optional generici object supplies a gender flag and a birth date, and the test object is
 * delegated to the Gson context as ResultTestData. An exception inside that read leaves the
 * response partly filled but still returned. Null or non-object input returns null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestResponse;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ResultTestResponseConverter extends AbstractGsonObjectConverter< ResultTestResponse > {
    /**
     * Shared across calls and threads. Because SimpleDateFormat is not thread-safe, every use of
     * it below is synchronized on this instance.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat ( "yyyy-MM-dd" );

    @Override
    public ResultTestResponse deserialize( final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        try {
            if ( pJsonElement != null && pJsonElement.isJsonObject() ) {
                final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
                final ResultTestResponse vResult = new ResultTestResponse();
                try {
                    // Case-insensitive: "ok" and "OK" give true, and any other text gives false. A
                    // missing stato throws and ends the read with nothing else set.
                    vResult.setStato ( "OK".equalsIgnoreCase ( vJsonObject.get ( "stato" ).getAsString() ) );
                    if ( vJsonObject.has("generici") )  {
                        deserializeGenerici ( vResult, vJsonObject.get ( "generici" ) );
                    }
                    // Read after generici, so a failure while reading generici also leaves test
                    // unset.
                    final ResultTestData vResultTestData =  pContext.deserialize( vJsonObject.get( "test" ), ResultTestData.class );
                    vResult.setTest( vResultTestData );
                } catch (Exception lException) {
                    // On failure the partially filled response is returned
                }
                return vResult;
            }
        } catch (Exception lException) {
        }

        return null;
    }

    private void deserializeGenerici ( final ResultTestResponse pResultTestResponse, final JsonElement pGenericiJsonElement ) {
        if ( pGenericiJsonElement != null && pGenericiJsonElement.isJsonObject() ) {
            final JsonObject vJsonObjectGenerici = pGenericiJsonElement.getAsJsonObject();
            final JsonPrimitive vJsonPrimitiveGenere = vJsonObjectGenerici.getAsJsonPrimitive ( "genere" );
            final JsonPrimitive vJsonPrimitiveDataAnagrafica = vJsonObjectGenerici.getAsJsonPrimitive ( "data_anagrafica" );
            // Only a JSON boolean true gives true. A string "true" or a number gives false.
            pResultTestResponse.setGenere ( vJsonPrimitiveGenere.isBoolean() && vJsonPrimitiveGenere.getAsBoolean() );
            // Starts as the current instant. It keeps that value if data_anagrafica is absent or
            // doesn't match yyyy-MM-dd, because the ParseException is swallowed.
            final Calendar vData = Calendar.getInstance();
            if ( vJsonPrimitiveDataAnagrafica != null ) {
                try {
                    synchronized ( DATE_FORMAT ) {
                        vData.setTime(DATE_FORMAT.parse(vJsonPrimitiveDataAnagrafica.getAsString()));
                    }
                } catch (ParseException lParseException) {
                }
            }
            // Set whenever generici is an object, even if no date was parsed.
            pResultTestResponse.setDataNascita(vData);
        }
    }

    @Override
    public JsonElement serialize(final ResultTestResponse pResultTestResponse, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serialize gives null.
        return null;
    }
}
