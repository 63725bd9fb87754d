/*
 * Defines a capability that reports ambient temperature and pressure together: each Data sample
 * pairs both readings with one timestamp. Implementations push samples to registered Listeners and
 * keep the latest for getEnvironmentData.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Pressure;
import com.ralrevio.common.datatypes.Temperature;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Environmental pressure and temperature.
 */
public interface Environment extends Capability {
    
    /**
     * Both readings share the single time passed to the base class, so one sample always describes
     * temperature and pressure at the same instant.
     */
    public static class Data extends Capability.Data {
        
        private final Temperature temperature;
        private final Pressure pressure;
        
        public Data(TimeInstant time, Temperature temperature, Pressure pressure) {
            super(time);
            this.temperature = temperature;
            this.pressure = pressure;
        }

        public Temperature getTemperature() {
            return temperature;
        }
        
        public Pressure getPressure() {
            return pressure;
        }
        
        @Override
        public String toString() {
            // The constructor does not check its arguments, so a reading built as null prints as
            // null here.
            return "EnvironmentData [temperature=" + temperature + ", pressure=" + pressure + ", getTime()=" + getTime() + "]";
        }
    }
    
    public interface Listener {
        /** Invoked with temperature and pressure data. */
        public void onEnvironmentData(Environment.Data data);
    }
    
    /**
     * Returns the last known {@link Environment} data.
     * @see #addListener(Listener)
     */
    public Environment.Data getEnvironmentData();
    
    public void addListener(Listener listener);
    public void removeListener(Listener listener);
}
