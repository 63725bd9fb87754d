/*
 * Defines an elevation capability: implementations publish timestamped Data samples to registered
 * Listeners and keep the latest for getElevationData. A known elevation can be passed to
 * calibrateElevation, which reports only whether the request was accepted.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Elevation.
 */
public interface Elevation extends Capability {
    
    /**
     * The timestamp goes to Capability.Data and the elevation is held as a Distance; both fields
     * are final.
     */
    public static class Data extends Capability.Data {
        
        private final Distance elevation;

        public Data(TimeInstant time, Distance elevation) {
            super(time);
            this.elevation = elevation;
        }
        
        public Distance getElevation() {
            return elevation;
        }

        @Override
        public String toString() {
            // getTime() comes from the Capability.Data base class.
            return "ElevationData [elevation=" + elevation + ", getTime()=" + getTime() + "]";
        }
    }
    
    public interface Listener {
        /** Invoked with elevation. */
        public void onElevationData(Data elevationData);
    }
    
    /**
     * Returns the last known Elevation Data.
     * @see {@link #addListener(Listener)}
     */
    public Data getElevationData();
    
    public void addListener(Listener listener);
    public void removeListener(Listener listener);
    
    /**
     * @param elevation
     * @return true if calibration request accepted
     */
    public boolean calibrateElevation(Distance elevation);

}
