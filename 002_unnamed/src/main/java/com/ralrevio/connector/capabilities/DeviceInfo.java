package com.ralrevio.connector.capabilities;

/**
 * Device info.
 * <p>
 * A refresh of the info can be requested using {@link #sendReadDeviceInfo(Type)}.
 */
public interface DeviceInfo extends Capability {
    
    /**
     * Keys for getDeviceInfo, sendReadDeviceInfo and onDeviceInfo; each value is reported as a
     * String.
     */
    public static enum Type {
        FIRMWARE_REVISION,
        HARDWARE_REVISION,
        MANUFACTURER_NAME,
        MODEL_NUMBER,
        SOFTWARE_REVISION,
        SYSTEM_ID,
        DEVICE_NAME,
        SERIAL_NUMBER,
    }
    
    /**
     * Receives one key and value per report, whether from a read request or otherwise.
     */
    public interface Listener {
        /** Device Info. @see {@link DeviceInfo.Type} */
        public void onDeviceInfo(Type key, String value);
    }
    
    /**
     * Returns the last known device info for the specified Type.
     * @param deviceInfoType
     * @return the device info value
     * @see {@link #addListener(Listener)}
     */
    public String getDeviceInfo(Type deviceInfoType);
    
    /**
     * Listeners receive every value that a sendReadDeviceInfo request produces.
     */
    public void addListener(Listener listener);
    public void removeListener(Listener listener);
    
    /**
     * Requests the specified device info. This info will be sent to all {@link DeviceInfo#addListener(Listener)} listeners.
     * @return true if request accepted
     */
    public boolean sendReadDeviceInfo(Type deviceInfoType);
}
