package unnamed;

import android.os.SystemClock;

/**
 * One reading of the heart rate measurement characteristic (0x2A37): the beats per minute and when
 * it arrived, on the wall clock (locationTime) and on the phone's elapsed-time clock (deviceTime).
 */
public final class HeartRateMeasurement {
    public int heartRate;
    public long locationTime;
    public long deviceTime;

    /**
     * Bit 0 of the flags byte says the value is a uint16 (little endian), else a uint8; the energy
     * expended and RR intervals that may follow are not read. Returns null for a value too short to
     * hold its heart rate.
     */
    public static HeartRateMeasurement parse(byte[] value) {
        boolean wide = value != null && value.length > 0 && (value[0] & 0x01) != 0;
        if (value == null || value.length < (wide ? 3 : 2)) {
            return null;
        }
        HeartRateMeasurement measurement = new HeartRateMeasurement();
        measurement.heartRate = wide ? (value[1] & 0xFF) | ((value[2] & 0xFF) << 8) : value[1] & 0xFF;
        measurement.locationTime = System.currentTimeMillis();
        measurement.deviceTime = SystemClock.elapsedRealtime();
        return measurement;
    }
}
