/*
 * Defines a capability that carries raw firmware debug bytes: debug output is switched on and off
 * through the send methods, and payloads are wrapped in timestamped Data for Listeners and for
 * getFirmwareDebugData.
 */
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;

import java.util.Arrays;

/**
 * Firmware debug data.
 */
public interface FirmwareDebug extends Capability {
    
    public static class Data extends Capability.Data {
        
        /**
         * Held by reference: the constructor stores the caller's array and getData returns that
         * same array, so changes made on either side show through.
         */
        private final byte[] data;
        
        public Data(TimeInstant time, byte[] data) {
            super(time);
            this.data = data;
        }
        
        public byte[] getData() {
            return data;
        }
        
        @Override
        public String toString() {
            return "FirmwareDebug.Data [data=" + Arrays.toString(data) + ", getTime()=" + getTime() + "]";
        }
    }
    
    public interface Listener {
        /** Invoked with firmware debug data. */
        public void onFirmwareDebugData(Data data);
    }
    
    /**
     * Returns the last known {@link FirmwareDebug} data.
     * @see #addListener(Listener)
     */
    public Data getFirmwareDebugData();
    
    public void addListener(Listener listener);
    public void removeListener(Listener listener);
    
    boolean sendEnableDebug();
    boolean sendDisableDebug();
}
