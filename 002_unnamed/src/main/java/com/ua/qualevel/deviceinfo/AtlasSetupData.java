package com.ua.qualevel.deviceinfo;

/**
 * Class which represents data used during the Atlas setup process.
 * Saves and reads data to and from a byte array for use during setup functions.
 */
public class AtlasSetupData {

    // Number of bytes of data for the setup Data.
    private static int NUM_SETUP_BYTES = 8;

    // Byte Masks for getting and setting the high and low bytes of the advertisement interval limits.
    private static int HIGH_BYTE_MASK = 0xF0;
    private static int LOW_BYTE_MASK = 0x0F;
    private static int HALF_BYTE_SHIFT = 4;

    private static int AD_INTERVAL_LIMIT_START_LEVEL = 5;   // Low nibble level at which the ad interval limit rules change

    // Default Values
    public static int DEFAULT_THRESHOLD = 51;
    public static int DEFAULT_TIME = 30;
    public static int DEFAULT_CONNECTION_INTERVAL = 100;
    public static int DEFAULT_AD_INTERVAL = 25;

    // Max Values for Variables
    private static int MAX_THRESHOLD = 150;
    private static int MAX_AD_INTERVAL = 9;
    private static int MAX_CONNECTION_INTERVAL = 237;
    private static int MAX_AD_INTERVAL_SUM = 14;
    private static int MAX_AD_INTERVAL_LIMIT_SUM = 11;
    private static int MAX_DEACTIVATION_TIME = 200;
    private static int MAX_FAST_AD_TIME = 100;

    // Offsets for the data points inside the byte array.
    // Auto Workout Mode Byte Offset.  Workout mode is encoded into the lower 4 bits of
    // this byte.  These bits are 0,1,2,3.
    private static int AUTO_WORKOUT_OFFSET = 0;
    private static int ACTIVATION_THRESHOLD_OFFSET = 1;
    private static int DEACTIVATION_THRESHOLD_OFFSET = 2;
    private static int DEACTIVATION_TIME_OFFSET = 3;
    private static int SLOW_AD_INTERVAL_OFFSET = 4;
    private static int FAST_AD_INTERVAL_OFFSET = 5;
    private static int FAST_AD_TIME_OFFSET = 6;
    private static int CONNECTION_INTERVAL_OFFSET = 7;

    // Values to determine if autoworkout is enabled and in which unit mode
    public static int AUTOWORKOUT_DISABLED = 0;            // Autoworkout mode is disabled
    public static int AUTOWORKOUT_ENABLED_MILE_MODE = 0x0001;      // Autoworkout mode enabled, in mile mode
    public static int AUTOWORKOUT_ENABLED_KM_MODE = 0x0002;        // Autoworkout mode enabled, in km mode

    // Returned if the setup data requested is not valid.
    public static int SETUP_INVALID = -1;

    private byte[] setupBytes;

    /**
     * Default Constructor.
     * Creates this object with default values in the byte array.
     */
    public AtlasSetupData () {

        // The array starts all zero, so the auto workout byte's high nibble is zero when the state
        // is set below.
        setupBytes = new byte[NUM_SETUP_BYTES];

        // set to default values
        setAutoWorkoutState(AUTOWORKOUT_DISABLED);
        setActivationThreshold(DEFAULT_THRESHOLD);
        setDeactivationThreshold(DEFAULT_THRESHOLD);
        setDeactivationTime(DEFAULT_TIME);
        setSlowAdInterval(DEFAULT_AD_INTERVAL);
        setFastAdInterval(DEFAULT_AD_INTERVAL);
        setFastAdTime(DEFAULT_TIME);
        setConnectionInterval(DEFAULT_CONNECTION_INTERVAL);
    }

    /**
     * Constructor.  Takes a byte array and reads in the data for the AtlasSetupData Object.
     * @param setupBytes The Data to load into the objet.
     */
    public AtlasSetupData (byte[] setupBytes) {
        // The array is kept as given, not copied; writes through the setters change the caller's
        // array, and a shorter array makes getters past its end throw.
        this.setupBytes = setupBytes;
    }

    /**
     * Gets the auto workout state.  The possible values are defined as public static variables
     * in this class.
     * @return - int representing the auto workout state.
     * <p>
     * AUTOWORKOUT_DISABLED = 0.               Autoworkout mode is disabled.
     * AUTOWORKOUT_ENABLED_MILE_MODE = 0x0001. Autoworkout mode is enabled in mile mode.
     * AUTOWORKOUT_ENABLED_KM_MODE = 0x0002.   Autoworkout mode is enabled in km mode.
     *
     * SETUP_INVALID = -1.                     If the data is not 'valid', then -1 will be returned.
     */
    public int getAutoWorkoutState () {

        int state;
        // Only an empty array is caught here; any array shorter than the read offset still throws.
        if (setupBytes.length == 0) {
            state = SETUP_INVALID;
        }
        else {
            byte b = setupBytes[AUTO_WORKOUT_OFFSET];
            // Only the low nibble holds the state, so the high nibble is ignored, e.g. 0x32 reads
            // as state 2.
            state = b & LOW_BYTE_MASK;
            // verify that the state is correct.
            if (state < 0 || state > AUTOWORKOUT_ENABLED_KM_MODE) { state = SETUP_INVALID; }
        }
        return state;
    }

    /**
     * Set the auto workout state.  The acceptable values are:
     * AUTOWORKOUT_DISABLED = 0.               Autoworkout mode is disabled.
     * AUTOWORKOUT_ENABLED_MILE_MODE = 0x0001. Autoworkout mode is enabled in mile mode.
     * AUTOWORKOUT_ENABLED_KM_MODE = 0x0002.   Autoworkout mode is enabled in km mode.
     * @param state Value for the auto workout state.
     * @return boolean true if the value passed in was valid and set, otherwise false and the
     * value is not set.
     */
    public boolean setAutoWorkoutState (int state) {

        boolean wasSet;
        if (state < 0 || state > AUTOWORKOUT_ENABLED_KM_MODE) {
            wasSet = false;
        }
        else {
            // keep the high nibble and then or in the correct value
            byte autoWorkoutByte = (byte)((setupBytes[AUTO_WORKOUT_OFFSET] & HIGH_BYTE_MASK ) | (state));
            setupBytes[AUTO_WORKOUT_OFFSET] = autoWorkoutByte;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * This method determines if a threshold value is valid.  Thresholds are valid as long as they
     * are in the range (0 .. max].
     * @param threshold  Threshold value to examine for validity.
     * @return boolean true if the threshold value is valid, otherwise false.
     */
    private boolean isValidThreshold (int threshold) {
        return (threshold > 0) && (threshold <= MAX_THRESHOLD);
    }

    /**
     * Gets the activation threshold value.
     * @return int The currently set activation threshold.  If the value is invalid, then
     * SETUP_INVALID is returned.
     */
    public int getActivationThreshold () {

        int threshold;
        if (setupBytes.length == 0) {
            threshold = SETUP_INVALID;
        }
        else {
            threshold = setupBytes[ACTIVATION_THRESHOLD_OFFSET] & 0xFF;
            if (!isValidThreshold(threshold)) {
                threshold = SETUP_INVALID;
            }
        }
        return threshold;
    }

    /**
     * Sets the activation threshold.
     * @param threshold New value to set the threshold to.  If the value is invalid, then it will
     * not be set.
     * @return boolean true if the value was set.  If not then false is returned.
     */
    public boolean setActivationThreshold (int threshold) {

        boolean wasSet;
        if (!isValidThreshold(threshold)) {
            wasSet = false;
        }
        else {
            setupBytes[ACTIVATION_THRESHOLD_OFFSET] = (byte)threshold;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * Returns the deactivation threshold.
     * @return int deactivation threshold.  If the value is invalid, then
     * SETUP_INVALID is returned.
     */
    public int getDeactivationThreshold () {

        int threshold;
        // An array too short to hold this byte returns SETUP_INVALID instead of being read.
        if (setupBytes.length <= DEACTIVATION_THRESHOLD_OFFSET) {
            threshold = SETUP_INVALID;
        }
        else {
            threshold = setupBytes[DEACTIVATION_THRESHOLD_OFFSET] & 0xFF;
            if (!isValidThreshold(threshold)) {
                threshold = SETUP_INVALID;
            }
        }
        return threshold;
    }

    /**
     * Sets the deactivation threshold.
     * @param threshold New value for the deactivation threshold.  If the value is not valid
     * then it is not set.
     * @return boolean true if set, otherwise false.
     */
    public boolean setDeactivationThreshold (int threshold) {

        boolean wasSet;
        if (!isValidThreshold(threshold)) {
            wasSet = false;
        }
        else {
            setupBytes[DEACTIVATION_THRESHOLD_OFFSET] = (byte)threshold;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * Returns the deactivation time.
     * @return - int Current value for the deactivation time.  If the value is not valid, then
     * SETUP_INVALID is returned.
     */
    public int getDeactivationTime () {
        int time = setupBytes[DEACTIVATION_TIME_OFFSET] & 0xFF;
        if (time <= 0 || time > MAX_DEACTIVATION_TIME) { time = SETUP_INVALID; }
        return time;
    }

    /**
     * Sets the deactivation time.
     * @param time - new value to set the deactivation time to.
     * @return boolean true if the deactivation time was set, false if it was not.
     */
    public boolean setDeactivationTime (int time) {

        boolean wasSet;
        if (time <= 0 || time > MAX_DEACTIVATION_TIME) {
            wasSet = false;
        }
        else {
            setupBytes[DEACTIVATION_TIME_OFFSET] = (byte)time;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * This method determines if an advertisement interval value is valid.  The low nibble must be
     * in the range (0 .. MAX_AD_INTERVAL] and the high nibble must fit the limits for that low nibble.
     * @param interval Advertisement interval value to examine for validity.
     * @return boolean true if the interval value is valid, otherwise false.
     */
    private boolean isValidAdInterval (int interval) {

        boolean isValid = true;

        // examine the low nibble
        int low = interval & LOW_BYTE_MASK;
        // A zero low nibble is rejected, so 0x10 or 0x00 is never valid.
        if (low == 0 || low > MAX_AD_INTERVAL) { isValid = false; }
        else {
            // Low nibble is valid, now examine the high nibble.
            int high = (interval & HIGH_BYTE_MASK) >> HALF_BYTE_SHIFT;

            // At the start level the high nibble alone is limited; above it the sum of both
            // nibbles is limited.  Below it any high nibble is accepted.
            if (low == AD_INTERVAL_LIMIT_START_LEVEL) {
                // At low nibble 5 only the high nibble is bounded, e.g. 0xB5 (high 11) passes and
                // 0xC5 fails.
                if (high > MAX_AD_INTERVAL_LIMIT_SUM) {
                    isValid = false;
                }
            }
            else if (low > AD_INTERVAL_LIMIT_START_LEVEL){
                // Above level 5 the two nibbles together must not exceed 14, e.g. 0x86 (8 + 6)
                // passes and 0x96 fails.
                if ((low + high) > MAX_AD_INTERVAL_SUM) { isValid = false; }
            }
        }
        return isValid;
    }

    /**
     * Returns the current slow advertising interval.  If the value returned is
     * SETUP_INVALID then the value stored is not a valid value.
     * @return int current slow advertising interval
     */
    public int getSlowAdInterval () {
        int interval = setupBytes[SLOW_AD_INTERVAL_OFFSET] & 0xFF;
        if (!isValidAdInterval(interval)) { interval = SETUP_INVALID; }
        return interval;
    }

    /**
     * Sets the new value for the slow advertisement interval.
     * @param interval new advertisement interval value
     * @return boolean true if set, otherwise false
     */
    public boolean setSlowAdInterval (int interval) {

        boolean wasSet;
        if (!isValidAdInterval(interval)) { wasSet = false; }
        else {
            setupBytes[SLOW_AD_INTERVAL_OFFSET] = (byte)interval;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * Returns the current fast advertising interval.  If the value returned is
     * SETUP_INVALID then the value stored is not a valid value.
     * @return int current fast advertising interval
     */
    public int getFastAdInterval () {

        int interval = setupBytes[FAST_AD_INTERVAL_OFFSET] & 0xFF;
        if (!isValidAdInterval(interval)) { interval = SETUP_INVALID; }
        return interval;
    }

    /**
     * Sets the new value for the fast advertisement interval.
     * @param interval new advertisement interval value
     * @return boolean true if set, otherwise false.
     */
    public boolean setFastAdInterval (int interval) {

        boolean wasSet;
        if (!isValidAdInterval(interval)) { wasSet = false; }
        else {
            setupBytes[FAST_AD_INTERVAL_OFFSET] = (byte)interval;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * The current fast ad time.
     * If the value returned is SETUP_INVALID, then the stored value is not valid.
     * @return int current fast ad time.
     */
    public int getFastAdTime () {

        // Zero is a valid fast ad time, unlike the deactivation time and connection interval.
        int time = setupBytes[FAST_AD_TIME_OFFSET] & 0xFF;
        if (time < 0 || time > MAX_FAST_AD_TIME) {
            time = SETUP_INVALID;
        }
        return time;
    }

    /**
     * Sets a new value for the fast ad time.
     * @param time New value for the fast ad time.
     * @return boolean true if set, otherwise false.
     */
    public boolean setFastAdTime (int time) {

        boolean wasSet = false;
        if (time >= 0 && time <= MAX_FAST_AD_TIME) {
            setupBytes[FAST_AD_TIME_OFFSET] = (byte)time;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * The current connection interval value.  Returns SETUP_INVALID if the value stored is not
     * valid.
     * @return int current connection interval
     */
    public int getConnectionInterval () {

        int interval = setupBytes[CONNECTION_INTERVAL_OFFSET] & 0xFF;
        if (interval <= 0 || interval > MAX_CONNECTION_INTERVAL) {
            interval = SETUP_INVALID;
        }
        return interval;
    }

    /**
     * Sets a new value for the connection interval.
     * @param interval new connection interval value
     * @return boolean true if set, otherwise false
     */
    public boolean setConnectionInterval (int interval) {

        boolean wasSet;
        if (interval <= 0 || interval > MAX_CONNECTION_INTERVAL) {
            wasSet = false;
        }
        else {
            setupBytes[CONNECTION_INTERVAL_OFFSET] = (byte)interval;
            wasSet = true;
        }
        return wasSet;
    }

    /**
     * Gets the raw data for this object.
     * @return - byte [] raw data.
     */
    public byte[] getRawData() {
        // Returns the live array, so writes by the caller change this object's state.
        return setupBytes;
    }
}
