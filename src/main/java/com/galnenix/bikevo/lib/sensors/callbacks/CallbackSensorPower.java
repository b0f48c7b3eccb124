/*
 * Collects cycling power readings from a bike-power ANT+ receiver and from a fitness-equipment
 * trainer-power receiver into running last, average and maximum values. Both callbacks truncate
 * the delivered BigDecimal to an int and pass it to saveData, which updates the statistics and
 * records the wall-clock time and the sensor timestamp. getSensorData reports the values as a
 * power message. persistData stores the latest reading as one SensorData row keyed "power", with
 * its time offset taken from the value given to setReferenceTimestamp. resetValues clears the
 * statistics and that reference but not the last reading.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.util.Log;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.AntPlusFitnessEquipmentPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorPower;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicInteger;

public class CallbackSensorPower
    implements
    ICallbackSensorPower, AntPlusBikePowerPcc.ICalculatedPowerReceiver,
        AntPlusFitnessEquipmentPcc.ICalculatedTrainerPowerReceiver
{
    private String                    deviceId;
    private boolean                   enableRec;
    /**
     * Generated once per instance and used as the sensor id of each persisted row.
     */
    private String                    id       = DaoHelper.getPrimaryKeyId();
    /**
     * Wall-clock milliseconds of the last accepted reading; persistData subtracts
     * referenceTimestamp from it.
     */
    private long                      timestampLast;
    /**
     * The receiver's own timestamp for the last accepted reading, stored as is.
     */
    private long                      timestampSensor;
    private long                      referenceTimestamp;
    private String                    name;
    private int                       profile;

    /**
     * Integer average since the last reset, rebuilt from valueSum and valueCount on each reading.
     */
    private AtomicInteger             valueAvg   = new AtomicInteger( 0 );
    private AtomicInteger             valueCount = new AtomicInteger( 0 );
    private AtomicInteger             valueLast  = new AtomicInteger( 0 );
    private AtomicInteger             valueMax   = new AtomicInteger( 0 );
    private AtomicInteger             valueSum   = new AtomicInteger( 0 );

    @Override
    public int getProtocol()
    {
        return 0;
    }

    @Override
    public String getDeviceId()
    {
        return this.deviceId;
    }

    @Override
    public boolean getEnableRec()
    {
        return this.enableRec;
    }

    @Override
    public String getId()
    {
        return this.id;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public int getProfile()
    {
        return this.profile;
    }

    @Override
    public SensorDataMessage getSensorData()
    {
        SensorDataMessage message = new SensorDataMessage();
        message.setSensorType( SensorType.POWER.ordinal() );
        message.setAvgValue( this.getValueAvg().intValue() );
        message.setCurrentValue( this.getValueLast().intValue() );
        message.setMaxValue( this.getValueMax().intValue() );
        // Reported as satisfied even when no reading has arrived yet, in which case avg, current
        // and max are all 0.
        message.setSatisfied( true );
        return message;
    }

    @Override
    public Integer getValueAvg()
    {
        return this.valueAvg.get();
    }

    @Override
    public Integer getValueLast()
    {
        return this.valueLast.get();
    }

    @Override
    public Integer getValueMax()
    {
        return this.valueMax.get();
    }

    @Override
    public void onNewCalculatedPower( final long estTimestamp, final EnumSet<EventFlag> eventFlags,
            final AntPlusBikePowerPcc.DataSource dataSource, final BigDecimal calculatedPower )
    {
        // intValue drops the fraction, so 250.7 W is recorded as 250 W; a null power is skipped.
        if ( ( calculatedPower != null ) && ( calculatedPower.intValue() >= 0 ) )
        {
            this.saveData( estTimestamp, calculatedPower.intValue() );
        }
    }

    @Override
    public void onNewCalculatedTrainerPower( final long estTimestamp, final EnumSet<EventFlag> eventFlags,
            final AntPlusFitnessEquipmentPcc.TrainerDataSource dataSource, final BigDecimal calculatedPower )
    {
        // Same filtering as the bike-power callback, so trainer power and meter power share one
        // set of statistics.
        if ( ( calculatedPower != null ) && ( calculatedPower.intValue() >= 0 ) )
        {
            this.saveData( estTimestamp, calculatedPower.intValue() );
        }
    }

    @Override
    public void persistData( Realm realm, String testId )
    {
        SensorData sensorData = new SensorData();
        sensorData.setSensorId( this.id );
        sensorData.setTestId( testId );
        sensorData.setTimestamp( this.timestampSensor );
        // Offset from the reference, e.g. reference 2000 and last reading at 9000 gives 7000; if
        // no reference was set (0) the offset is the raw wall-clock time.
        sensorData.setTimeOffset( this.timestampLast - this.referenceTimestamp );
        // Only the latest reading is written; the average and maximum are not persisted.
        sensorData.setValue( this.valueLast.doubleValue() );
        sensorData.setKey( "power" );

        realm.insertOrUpdate( sensorData );

        Log.d( "POWER", String.format( "WRITTEN 1%.0f W", this.valueLast.doubleValue() ) );
    }

    @Override
    public void resetValues()
    {
        // valueLast and the two timestamps are kept, so a persist after reset writes the previous
        // reading.
        this.referenceTimestamp = 0;

        // avg stats
        this.valueAvg.set( 0 );
        this.valueCount.set( 0 );
        this.valueMax.set( 0 );
        this.valueSum.set( 0 );
    }

    @Override
    public void saveData( long timestamp, Integer value )
    {
        // Null or negative input returns without touching any field.
        if ( ( value != null ) && ( value >= 0 ) )
        {
            this.timestampLast = System.currentTimeMillis();
            this.timestampSensor = timestamp;

            // Sum and count are bumped before dividing, so the first reading becomes the average;
            // integer division truncates, e.g. 200 W then 205 W gives 405 / 2 = 202.
            this.valueAvg.set( this.valueSum.addAndGet( value ) / this.valueCount.addAndGet( 1 ) );
            this.valueLast.set( value );

            // The maximum restarts from 0 only via resetValues.
            if ( value > this.valueMax.get() )
            {
                this.valueMax.set( value );
            }
        }
    }

    @Override
    public void setDeviceId( String deviceId )
    {
        this.deviceId = deviceId;
    }

    @Override
    public void setEnableRec( boolean enableRec )
    {
        this.enableRec = enableRec;
    }

    @Override
    public void setName( String name )
    {
        this.name = name;
    }

    @Override
    public void setProfile( int profile )
    {
        this.profile = profile;
    }

    @Override
    public void setReferenceTimestamp( long referenceTimestamp )
    {
        this.referenceTimestamp = referenceTimestamp;
    }
}
