package com.ua.qualevel.jumptest;

import com.ua.dalnelia.DeviceLog;

import java.util.Date;

/**
 * POJO class of the jump test data received from the Atlas.
 */
public class AtlasJumpTestMeasurements {

    /**
     * Log tag for jump test
     */
    private static final String TAG = AtlasJumpTestFeature.class.getSimpleName();

    /**
     * Invalid measurement flag
     */
    public static final int INVALID_MEASUREMENT = -1;

    /**
     * Maximum value allowed for ground contact time. This value is used for validation
     */
    public static final int MAX_GROUND_CONTACT_TIME = 1023;

    /**
     * Maximum value allowed for air time. This value is used for validation
     */
    public static final int MAX_AIR_TIME = 1023;

    /**
     * Maximum value for impact rate. This value is used for validation
     */
    public static final int MAX_IMPACT_RATE = 255;

    /**
     * Fields stay INVALID_MEASUREMENT and the date stays null when the payload has the wrong
     * length.
     */
    private int groundContactTime = INVALID_MEASUREMENT;
    private int airTime = INVALID_MEASUREMENT;
    private int impactRate = INVALID_MEASUREMENT;

    private Date jumpDate = null;


    // Jump test measurements are expected to be exactly 5 bytes long
    AtlasJumpTestMeasurements(byte [] measurements) {
        // Any length other than 5, including null, is rejected without parsing; byte 0 is never
        // read.
        if (measurements == null || measurements.length != 5) {
            DeviceLog.error(TAG, "measurements are invalid, cannot parse data");
        } else {
            // Parse the three measurements from the byte array
            groundContactTime = parseGroundContactTime(measurements);
            airTime = parseAirTime(measurements);
            impactRate = parseImpactRate(measurements);
            // The time stamp is taken when the phone parses the packet, not supplied by the
            // device.
            jumpDate = new Date();
        }
    }

    private int parseGroundContactTime(byte[] jumpTestMeasurements) {
        int groundContactTimeInt = INVALID_MEASUREMENT;

        if (jumpTestMeasurements.length == 5) {

            int groundContactTimeLSB = jumpTestMeasurements[1] & 0xff;

            // The top six bits of byte 2 form the high part, leaving its low two bits for air
            // time.
            int groundContactTimeMSB = (jumpTestMeasurements[2] & 0xff) >> 2; // MSB taken from the bits of the third byte above the lowest two

            // Ten bits at most, e.g. byte1 0x34 and byte2 0xF0 give (0x3C << 8) | 0x34 = 15412,
            // which is above 1023 and so rejected.
            groundContactTimeInt = (groundContactTimeMSB << 8) | (groundContactTimeLSB); // Ground Contact Time based on MSB and LSB

            if (groundContactTimeInt < 0 || groundContactTimeInt > MAX_GROUND_CONTACT_TIME) {
                DeviceLog.error(TAG, "Parsed Ground Contact time value is invalid");
                groundContactTimeInt = INVALID_MEASUREMENT;
            }
        }

        return groundContactTimeInt;
    }

    private int parseAirTime(byte[] jumpTestMeasurements) {
        int airTimeInt = INVALID_MEASUREMENT;

        if (jumpTestMeasurements.length == 5) {

            // The low two bits of byte 2 are the top of the 10-bit air time, so its most is 1023.
            int airTimeMSB = ((jumpTestMeasurements[2] & 0xff) & 0x03); // Air Time has 10 bits total - using 2 bits for MSB and 8 for LSB

            int airTimeLSB = jumpTestMeasurements[3] & 0xff;

            // E.g. byte2 0x03 and byte3 0xFF give (3 << 8) | 255 = 1023, the allowed maximum.
            airTimeInt = (airTimeMSB << 8) | airTimeLSB; // Air Time based on MSB and LSB.

            if (airTimeInt < 0 || airTimeInt > MAX_AIR_TIME) {
                DeviceLog.error(TAG, "Parsed Air Time value is invalid");
                airTimeInt = INVALID_MEASUREMENT;
            }
        }

        return airTimeInt;
    }

    private int parseImpactRate(byte[] jumpTestMeasurements) {
        int impactRateInt = INVALID_MEASUREMENT;

        if (jumpTestMeasurements.length == 5) {
            // Masking gives 0 to 255, so the range check that follows cannot fail.
            impactRateInt = jumpTestMeasurements[4] & 0xff; // Impact Rate has 8 bits represented by one byte.

            if (impactRateInt < 0 || impactRateInt > MAX_IMPACT_RATE) {
                DeviceLog.error(TAG, "Parsed Impact Rate value is invalid");
                impactRateInt = INVALID_MEASUREMENT;
            }
        }

        return impactRateInt;
    }

    /**
     * Returns the the ground contact time determined from individual jumps.
     *
     * @return the ground contact time
     */
    public int getGroundContactTime() { return groundContactTime; }

    /**
     * Returns the air time determined from individual jumps.
     *
     * @return the air time
     */
    public int getAirTime() { return airTime; }

    /**
     * Returns the impact rate. Indicates the measured impact force of the jump
     *
     * @return the impact rate (ranging between 0 and 255).
     */
    public int getImpactRate() { return impactRate; }

    /**
     * Returns date, when jump data was measured
     *
     * @return jump measurements date
     */
    public Date getJumpDate() {
        return jumpDate;
    }
}
