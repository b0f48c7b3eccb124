package com.galnenix.sensors.models.sensor;

import com.galnenix.sensors.managers.sensor.SensorManager;
import com.galnenix.sensors.models.device.Device;
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState;
import com.galnenix.sensors.models.enums.sensor.SensorType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A BLE or ANT+ device as the app sees it: the kinds of data it gives, its connection state and
 * its latest readings. The SensorManager keeps the readings up to date.
 */
public class Sensor {

    private final Device device;
    private List<SensorType> types = new ArrayList<>();
    private DeviceConnectionState state = DeviceConnectionState.DISCONNECTED;

    private Number speed = 0.0;
    private Number cadence = 0.0;
    private Number power = 0.0;
    /** Null until a heart rate is received. */
    private Number heartRate = null;

    /** True when the speed is computed from wheel revolutions and so needs a wheel circumference. */
    private boolean speedFromWheelRevolutions = false;
    /** The circumference set for this sensor, null until one is chosen. */
    private Double wheelCircumferenceMM = null;

    private List<SensorSupportErg> supportedErgList = new ArrayList<>();

    public Sensor(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public List<SensorType> getTypes() {
        return types;
    }

    public void setTypes(List<SensorType> types) {
        this.types = new ArrayList<>(types);
    }

    public DeviceConnectionState getState() {
        return state;
    }

    public void setState(DeviceConnectionState state) {
        this.state = state;
    }

    public Number getSpeed() {
        return speed;
    }

    public void setSpeed(Number speed) {
        this.speed = speed;
    }

    public Number getCadence() {
        return cadence;
    }

    public void setCadence(Number cadence) {
        this.cadence = cadence;
    }

    public Number getPower() {
        return power;
    }

    public void setPower(Number power) {
        this.power = power;
    }

    public Number getHeartRate() {
        return heartRate == null ? 0 : heartRate;
    }

    public void setHeartRate(Number heartRate) {
        this.heartRate = heartRate;
    }

    public String getSpeedString() {
        return format(speed);
    }

    public String getCadenceString() {
        return format(cadence);
    }

    public String getPowerString() {
        return format(power);
    }

    /** An empty string while no heart rate has been received. */
    public String getHeartRateString() {
        return heartRate == null ? "" : format(heartRate);
    }

    public boolean isSpeedFromWheelRevolutions() {
        return speedFromWheelRevolutions;
    }

    public void setSpeedFromWheelRevolutions(boolean speedFromWheelRevolutions) {
        this.speedFromWheelRevolutions = speedFromWheelRevolutions;
    }

    public Double getWheelCircumferenceMM() {
        return wheelCircumferenceMM;
    }

    public void setWheelCircumferenceMM(Double wheelCircumferenceMM) {
        this.wheelCircumferenceMM = wheelCircumferenceMM;
    }

    public List<SensorSupportErg> getSupportedErgList() {
        return supportedErgList;
    }

    public void setSupportedErgList(List<SensorSupportErg> supportedErgList) {
        this.supportedErgList = new ArrayList<>(supportedErgList);
    }

    public void connect() {
        SensorManager.INSTANCE.connectDevice(device);
    }

    public void disconnect() {
        SensorManager.INSTANCE.disconnectDevice(device);
    }

    private static String format(Number value) {
        return new DecimalFormat("#").format(value.doubleValue());
    }
}
