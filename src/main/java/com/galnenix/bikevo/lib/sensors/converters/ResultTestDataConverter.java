/*
 * Builds the ResultTestData of a test result in one pass. It reads body and bike figures, the test
 * date, and the power and hide flags, then reads four nested tables as lists through the Gson
 * context. Any exception is caught and printed, and the object is still returned. Fields before
 * the failing one are set, and later ones keep their initial values. A null or non-object element
 * gives null.
 */
package com.galnenix.bikevo.lib.sensors.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.sensors.models.results.AvgChartData;
import com.galnenix.bikevo.lib.sensors.models.results.PowerChartData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

public class ResultTestDataConverter extends AbstractGsonObjectConverter< ResultTestData > {
    @Override
    public ResultTestData deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pContext) throws JsonParseException {
        ResultTestData vResult = null;
        if(pJsonElement != null && pJsonElement.isJsonObject()) {
            // For example, a missing peso stops the read there. hide and all four lists then keep
            // their initial values, yet the object is still returned.
            try {
                final JsonObject vJsonObject = pJsonElement.getAsJsonObject();
                vResult = new ResultTestData();
                vResult.setAltezza(vJsonObject.get("altezza").getAsInt());
                vResult.setCirconferenzaRuota(vJsonObject.get("circonferenza_ruota").getAsFloat());
                final Calendar vTestDataCalendar = Calendar.getInstance();
                // data_test holds epoch milliseconds, converted into a Calendar in the default
                // time zone.
                vTestDataCalendar.setTimeInMillis(vJsonObject.get("data_test").getAsLong ( ));
                vResult.setDataTest(vTestDataCalendar);
                vResult.setHasPower(vJsonObject.get("hasPower").getAsBoolean());
                vResult.setId(vJsonObject.get("id").getAsLong());
                vResult.setPedivella(vJsonObject.get("pedivella").getAsFloat());
                vResult.setPeso(vJsonObject.get("peso").getAsInt());
                // hide is the only scalar here that may be absent. Without it, the result is
                // explicitly set to not hidden.
                if (vJsonObject.has("hide")) {
                    vResult.setHide(vJsonObject.get("hide").getAsBoolean());
                } else {
                    vResult.setHide(false);
                }
                //AvgChartData
                final List< AvgChartData > pAvgChartData = (List< AvgChartData >) pContext.deserialize ( vJsonObject.get ( "avg_chart" ), AvgChartData.TYPE_LIST );
                vResult.setAvgChart(pAvgChartData);
                //PowerChartData
                final List< PowerChartData > pPowerChartData = (List< PowerChartData >) pContext.deserialize ( vJsonObject.get ( "cp_power_chart" ), PowerChartData.TYPE_LIST );
                vResult.setCpPowerChart(pPowerChartData);
                //TablePeakData
                final List< TablePeakData > pTablePeakData = (List< TablePeakData >) pContext.deserialize ( vJsonObject.get ( "table_peaks" ), TablePeakData.TYPE_LIST );
                vResult.setTablePeaks(pTablePeakData);
                //TableRecapData
                final List< TableRecapData > pTableRecapData = (List< TableRecapData >) pContext.deserialize ( vJsonObject.get ( "table_recap" ), TableRecapData.TYPE_LIST );
                vResult.setTableRecap(pTableRecapData);
            } catch (Exception e) {
                // The failure is only printed and not rethrown, so the caller receives the partly
                // filled object.
                e.printStackTrace();
            }
        }
        return vResult;
    }

    @Override
    public JsonElement serialize(final ResultTestData pResultTestData, final Type pType, final JsonSerializationContext pContext) {
        // Only reading is supported, so serialize gives null.
        return null;
    }
}
