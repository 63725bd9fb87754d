package com.ralrevio.connector.capabilities;

/**
 * Control of a cycle power meter.
 */
public interface CyclePowerMeterControl extends Capability {
    
    /**
     * Temperature and strain ticks are reported together as one calibration reading.
     */
    public interface ManualZeroCalibrationResult {
        /** Temperature in degrees C. @see {@link #getStrainTicks()} */
        public int getTemperatureDegC();
        
        /** Strain ticks @see {@link #getTemperatureDegC()} */
        public int getStrainTicks();
    }
    
    /**
     * Each response carries a success flag, so a failed request still reports through the same
     * callback.
     */
    public interface Listener {
        
        /** Reported in response to a {@link #sendGetCrankLength()} call. */
        public void onGetCrankLengthResponse(boolean success, double lengthM);
        /**
         * Reported in response to a sendSetCrankLength call; lengthM is in metres, as with the get
         * response.
         */
        public void onSetCrankLengthResponse(boolean success, double lengthM);
        
        /** Reported once a {@link #sendStartManualZeroConfiguration()} call is made.*/
        public void onManualZeroCalibrationResult(boolean success, ManualZeroCalibrationResult calResult);
    }
    
    /**
     * Returns the last known crank length.
     */
    public double getCrankLength();
    
    /**
     * Returns the last known {@link ManualZeroCalibrationResult}.
     */
    public ManualZeroCalibrationResult getLastManualZeroCalibrationResult();
    
    /**
     * Listeners receive the crank length and manual zero calibration responses.
     */
    public void addListener(Listener listener);
    public void removeListener(Listener listener);
    
    /**
     * Request the current crank length (result will be provided via {@link Listener#onGetCrankLengthResponse(boolean, double)}).
     */
    public void sendGetCrankLength();
    
    /**
     * Set the crank length.
     * <p>
     * Reported via {@link Listener#onSetCrankLengthResponse(boolean, double)}.
     */
    public void sendSetCrankLength(double length_m);
    
    /**
     * Starts a manual zero calibration.
     * <p>
     * The result is sent back asynchronously via {@link Listener#onManualZeroCalibrationResult(boolean, ManualZeroCalibrationResult)}.
     */
    public void sendStartManualZeroConfiguration();
}
