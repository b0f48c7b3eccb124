/*
 * Collects wheel speed calculated by the ANT+ bike-power library into running last, average and
 * maximum values held as doubles. The base receiver class takes the wheel circumference, and its
 * callback passes each non-negative speed to saveData. saveData updates the statistics and records
 * both the wall-clock time and the sensor timestamp. getSensorData reports the values as float
 * fields of a speed message. persistData writes the latest reading as one SensorData row keyed
 * "speed", offset from the value given to setReferenceTimestamp.
 */
package com.galnenix.bikevo.lib.sensors.callbacks;

import android.util.Log;

import com.dsi.ant.plugins.antplus.pcc.AntPlusBikePowerPcc;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.google.common.util.concurrent.AtomicDouble;
import com.galnenix.bikevo.lib.sensors.abstracts.ICallbackSensorSpeed;
import com.galnenix.bikevo.lib.sensors.enums.SensorType;
import com.galnenix.bikevo.lib.sensors.helper.DaoHelper;
import com.galnenix.bikevo.lib.sensors.messages.SensorDataMessage;
import com.galnenix.bikevo.lib.sensors.model.SensorData;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.EnumSet;

public class CallbackSensorSpeedPower extends AntPlusBikePowerPcc.CalculatedWheelSpeedReceiver
    implements
    ICallbackSensorSpeed
{
	private String									deviceId;
    private boolean									enableRec;
    /**
     * Created once per instance and written as the sensor id of every persisted row.
     */
    private String									id		   = DaoHelper.getPrimaryKeyId();
    /**
     * Wall-clock milliseconds of the last accepted reading; persistData measures it from
     * referenceTimestamp.
     */
    private long									timestampLast;
    private long									timestampSensor;
    private long									referenceTimestamp;
    private String									name;
    private int									profile;

    private AtomicDouble 							valueAvg   = new AtomicDouble( 0 );
    /**
     * Kept as a double so the average in saveData is computed in floating point.
     */
    private AtomicDouble							valueCount = new AtomicDouble( 0 );
    private AtomicDouble							valueLast  = new AtomicDouble( 0 );
    private AtomicDouble							valueMax   = new AtomicDouble( 0 );
    private AtomicDouble 							valueSum   = new AtomicDouble( 0 );

    public CallbackSensorSpeedPower( double ant_wheel_circumference )
    {
        // The circumference is handed to the base class as a BigDecimal and not stored here.
        super( new BigDecimal( ant_wheel_circumference ) );
    }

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
    	message.setSensorType( SensorType.SPEED.ordinal() );
    	message.setAvgValue( this.getValueAvg().floatValue() );
    	message.setMaxValue( this.getValueMax().floatValue() );
    	message.setCurrentValue( this.getValueLast().floatValue() );
    	// Set to satisfied unconditionally, including before the first reading.
    	message.setSatisfied( true );
    	return message;
    }

    @Override
	public Float getValueAvg()
    {
        return (float) this.valueAvg.get();
    }

    @Override
	public Float getValueLast()
    {
        return (float) this.valueLast.get();
    }

    @Override
	public Float getValueMax()
    {
        return (float) this.valueMax.get();
    }

    @Override
    public void onNewCalculatedWheelSpeed(final long estTimestamp, final EnumSet<EventFlag> eventFlags, final AntPlusBikePowerPcc.DataSource dataSource, final BigDecimal calculatedSpeed)
    {
        // Null or negative speed is skipped; the value is saved without unit conversion.
        if ((calculatedSpeed != null) && (calculatedSpeed.floatValue() >= 0))
        {
            this.saveData(estTimestamp, calculatedSpeed.floatValue());
        }
    }

    @Override
	public void persistData( Realm realm, String testId )
    {
        SensorData sensorData = new SensorData();
        sensorData.setSensorId( this.id );
        sensorData.setTestId( testId );
        sensorData.setTimestamp( this.timestampSensor );
        // E.g. reference 1000 and last reading at 4000 gives an offset of 3000; without a
        // reference (0) it is the raw wall-clock time.
        sensorData.setTimeOffset( this.timestampLast - this.referenceTimestamp );
        sensorData.setValue( this.valueLast.doubleValue() );
		sensorData.setKey( "speed" );
		
		realm.insertOrUpdate(sensorData);
        
        Log.d("SPEED", String.format("WRITTEN 1%.2f kmh", this.valueLast.doubleValue()));
	}

    @Override
	public void resetValues()
    {
        // The last value and timestamps are not cleared here, only the reference and statistics.
        this.referenceTimestamp = 0;
        
        // avg stats
        this.valueAvg.set( 0 );
        this.valueCount.set( 0 );
        this.valueMax.set( 0 );
        this.valueSum.set( 0 );
    }

    @Override
	public void saveData( long timestamp, Float value )
    {
    	if ( ( value != null ) && ( value >= 0 ) ) {
        	this.timestampLast = System.currentTimeMillis();
            this.timestampSensor = timestamp;
        	
        	// Sum and count are incremented before the division: 25.0 then 30.0 gives 55.0 / 2 =
        	// 27.5.
        	this.valueAvg.set( this.valueSum.addAndGet( value ) / this.valueCount.addAndGet( 1 ) );
        	this.valueLast.set(value);
        	
        	// The maximum starts from 0 and rises only until resetValues.
        	if (value > this.valueMax.get()) {
        		this.valueMax.set(value);
			}
    	}
    }
    
	@Override
	public void setDeviceId(String deviceId) {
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
	public void setReferenceTimestamp(long referenceTimestamp) {
		this.referenceTimestamp = referenceTimestamp;
	}
}
