/*
 * Identifies one part of a sensor system, such as a derailleur, shifter or pedal, by its type plus
 * a number that tells apart several parts of the same type. Instances are immutable values
 * compared on both fields. SINGLE_COMPONENT_SYSTEM is a shared (SYSTEM, 0) instance.
 */
package com.ralrevio.connector.capabilities;

import android.support.annotation.NonNull;

public class SensorComponent {
    
    public static final SensorComponent SINGLE_COMPONENT_SYSTEM = new SensorComponent(ComponentType.SYSTEM, 0);
    
    public enum ComponentType {
        UNKNOWN, 

        SYSTEM, 
        
        FRONT_DERAILLEUR, 
        REAR_DERAILLEUR, 
        
        LEFT_SHIFTER, 
        RIGHT_SHIFTER,
        
        EXTENSION_SHIFTER_ONE, 
        LEFT_EXTENSION_SHIFTER_ONE,
        RIGHT_EXTENSION_SHIFTER_ONE, 
        
        EXTENSION_SHIFTER_TWO, 
        LEFT_EXTENSION_SHIFTER_TWO, 
        RIGHT_EXTENSION_SHIFTER_TWO,
        
        RIGHT_PEDAL, 
        LEFT_PEDAL,
        
        ;
    }
    
    @NonNull
    private final ComponentType mComponentType;
    
    /**
     * No range is enforced; under equals, (LEFT_PEDAL, 0) and (LEFT_PEDAL, 1) are different
     * components.
     */
    private final int mComponentNumber;
    
    public SensorComponent(@NonNull ComponentType componentType, int componentNumber) {
        mComponentType = componentType;
        mComponentNumber = componentNumber;
    }
    
    @NonNull
    public ComponentType getComponentType() {
        return mComponentType;
    }
    
    public int getComponentNumber() {
        return mComponentNumber;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        
        SensorComponent that = (SensorComponent) o;
        
        if (mComponentNumber != that.mComponentNumber)
            return false;
        return mComponentType == that.mComponentType;
    }
    
    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this hash can differ between process runs, although
        // equal components still hash alike within one run.
        int result = mComponentType.hashCode();
        result = 31 * result + mComponentNumber;
        return result;
    }
    
    @Override
    public String toString() {
        return "SensorComponent{" +
                "mComponentType=" + mComponentType +
                ", mComponentNumber=" + mComponentNumber +
                '}';
    }
}
