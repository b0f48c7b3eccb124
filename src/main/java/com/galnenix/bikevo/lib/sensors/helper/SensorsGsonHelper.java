/*
 * Assembles the registry that pairs each sensor model and response class with the Gson converter
 * that reads or writes it. Callers look up the converter by the exact class of the object, so a
 * subclass needs its own entry. The map holds seventeen entries, including EmptyResponse from the
 * network package.
 */
package com.galnenix.bikevo.lib.sensors.helper;

import com.galnenix.bikevo.lib.json.abstracts.AbstractGsonObjectConverter;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;
import com.galnenix.bikevo.lib.sensors.converters.AutovalutationTestIndicatorGsonConverter;
import com.galnenix.bikevo.lib.sensors.converters.AutovalutationTestIndicatorResponseGsonConverter;
import com.galnenix.bikevo.lib.sensors.converters.AvgChartDataConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoCriteriaConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoFecCommandConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoMessageConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoSensorProfileConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoSoundConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoUnitTestActivityConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoUnitTestConverter;
import com.galnenix.bikevo.lib.sensors.converters.BikEvoUnitTestSensorConverter;
import com.galnenix.bikevo.lib.sensors.converters.EmptyResponseConverter;
import com.galnenix.bikevo.lib.sensors.converters.PowerChartDataConverter;
import com.galnenix.bikevo.lib.sensors.converters.ResultTestDataConverter;
import com.galnenix.bikevo.lib.sensors.converters.ResultTestResponseConverter;
import com.galnenix.bikevo.lib.sensors.converters.TablePeakDataConverter;
import com.galnenix.bikevo.lib.sensors.converters.TableRecapDataConverter;
import com.galnenix.bikevo.lib.sensors.models.AutovalutationTestIndicator;
import com.galnenix.bikevo.lib.sensors.models.BikEvoCriteria;
import com.galnenix.bikevo.lib.sensors.models.BikEvoFecCommand;
import com.galnenix.bikevo.lib.sensors.models.BikEvoMessage;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSensorProfile;
import com.galnenix.bikevo.lib.sensors.models.BikEvoSound;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTest;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestActivity;
import com.galnenix.bikevo.lib.sensors.models.BikEvoUnitTestSensor;
import com.galnenix.bikevo.lib.sensors.models.results.AvgChartData;
import com.galnenix.bikevo.lib.sensors.models.results.PowerChartData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestData;
import com.galnenix.bikevo.lib.sensors.models.results.ResultTestResponse;
import com.galnenix.bikevo.lib.sensors.models.results.TablePeakData;
import com.galnenix.bikevo.lib.sensors.models.results.TableRecapData;
import com.galnenix.bikevo.lib.sensors.responses.AutovalutationTestIndicatorResponse;

import java.util.HashMap;
import java.util.Map;

public final class SensorsGsonHelper {

    /**
     * The private constructor and the final class keep this a static-only holder.
     */
    private SensorsGsonHelper() {
    }

    /**
     * Each call builds a new HashMap and new converter instances, so callers never share or change
     * one another's map. Keys are compared by Class identity, and each class appears once. A
     * second put for the same class would silently replace the first converter.
     */
    public static final Map<Class, AbstractGsonObjectConverter> getGsonConvertersMap() {
        final Map<Class, AbstractGsonObjectConverter> convertersMap = new HashMap<>();
        convertersMap.put(AutovalutationTestIndicator.class, new AutovalutationTestIndicatorGsonConverter());
        convertersMap.put(AutovalutationTestIndicatorResponse.class, new AutovalutationTestIndicatorResponseGsonConverter());
        convertersMap.put(AvgChartData.class, new AvgChartDataConverter());
        convertersMap.put(BikEvoCriteria.class, new BikEvoCriteriaConverter());
        convertersMap.put(BikEvoFecCommand.class, new BikEvoFecCommandConverter());
        convertersMap.put(BikEvoMessage.class, new BikEvoMessageConverter());
        convertersMap.put(BikEvoSensorProfile.class, new BikEvoSensorProfileConverter());
        convertersMap.put(BikEvoSound.class, new BikEvoSoundConverter());
        convertersMap.put(BikEvoUnitTest.class, new BikEvoUnitTestConverter());
        convertersMap.put(BikEvoUnitTestActivity.class, new BikEvoUnitTestActivityConverter());
        convertersMap.put(BikEvoUnitTestSensor.class, new BikEvoUnitTestSensorConverter());
        convertersMap.put(PowerChartData.class, new PowerChartDataConverter());
        convertersMap.put(ResultTestData.class, new ResultTestDataConverter());
        convertersMap.put(ResultTestResponse.class, new ResultTestResponseConverter());
        convertersMap.put(TablePeakData.class, new TablePeakDataConverter());
        convertersMap.put(TableRecapData.class, new TableRecapDataConverter());
        // EmptyResponse is registered so that responses with no body still have a converter.
        convertersMap.put(EmptyResponse.class, new EmptyResponseConverter());
        return convertersMap;
    }
}
