package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;

/**
 * Device taps
 */
public interface DeviceTap extends Capability {
    
    /**
     * Single and double taps are counted separately, so each type has its own data and reset.
     */
    public static enum TapType {
        SINGLE, DOUBLE
    }
    
    /**
     * Immutable snapshot of one tap type's running count at a given time.
     */
    public static class Data extends Capability.Data {
        
        private final TapType tapType;
        /**
         * Running total since the last reset of this tap type, not the taps in this event.
         */
        private final long accumulatedTaps;
        
        public Data(TimeInstant time, TapType tapType, long accumulatedTaps) {
            super(time);
            this.tapType = tapType;
            this.accumulatedTaps = accumulatedTaps;
        }
        
        public TapType getTapType() {
            return tapType;
        }
        
        public long getAccumulatedTaps() {
            return accumulatedTaps;
        }
        
        @Override
        public String toString() {
            return "DeviceTap.Data [tapType=" + tapType + ", accumulatedTaps=" + accumulatedTaps + "]";
        }
    }
    
    public interface Listener {
        public void onDeviceTapData(Data deviceTapData);
        /**
         * Reports which tap type's count was reset, so the other type's count is unaffected.
         */
        public void onDeviceTapDataReset(TapType tapType);
    }
    
    /**
     * Returns the last known {@link DeviceTap} data for the specified TapType.
     * @param type to return the data for
     * @return accumulated tap type data
     */
    public DeviceTap.Data getDeviceTapData(TapType type);
    
    /**
     * Listeners receive tap data and per-type resets.
     */
    public void addListener(Listener listener);
    public void removeListener(Listener listener);
    
    /**
     * Resets the accumulated count for the specified type.
     * @param type of data to be reset
    */
    public void resetDeviceTapData(TapType type);
}
