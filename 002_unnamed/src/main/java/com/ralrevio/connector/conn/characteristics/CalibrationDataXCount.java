/*
 * Holds the two raw calibration parts of the motion counting activity and moves them between three
 * forms: device bytes through decode and getData, a JSON string through serialize and deserialize,
 * and a built-in motion through create. Every path copies the arrays or builds new ones, so the
 * stored parts are never shared with callers.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityControl;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.util.Convert;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calibration of the motion counting activity. The device sends and takes it in two parts that
 * are kept as they are; a built-in motion is part 0 holding its type code and an empty part 1.
 */
public class CalibrationDataXCount implements ActivityControl.CalibrationData {

    private static final Logger logger = new Logger("CalibrationDataXCount");

    /** The first byte of part 0 of a built-in motion. */
    private static final int BUILT_IN_TYPE_CODE = 2;

    private final byte[] part0;
    private final byte[] part1;

    private CalibrationDataXCount(byte[] part0, byte[] part1) {
        this.part0 = part0;
        this.part1 = part1;
    }

    @Override
    public ActivityType getActivityType() {
        return ActivityType.X_COUNTING;
    }

    @Override
    public byte[] getData(int part) {
        switch (part) {
            case 0:
                // Returns a copy, so a caller that changes the returned array cannot change this
                // calibration; any part other than 0 or 1 gives null.
                return Arrays.copyOf(part0, part0.length);
            case 1:
                return Arrays.copyOf(part1, part1.length);
            default:
                return null;
        }
    }

    @Override
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            // The class tag records which CalibrationData type wrote the string; deserialize here
            // reads only the two parts and does not check it.
            json.put("class", "CalibrationDataXCount");
            // fromHex reads these back as plain pairs of hex digits, so the string form must carry
            // nothing between the bytes.
            json.put("part0", Convert.bytesToHexString(part0, "", ""));
            json.put("part1", Convert.bytesToHexString(part1, "", ""));
            return json.toString();
        } catch (JSONException e) {
            throw new AssertionError(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "CalibrationDataXCount [part0=" + Convert.bytesToHexString(part0) + ", part1="
                + Convert.bytesToHexString(part1) + "]";
    }

    /** Both parts as the device sent them; null when either is missing. */
    static CalibrationDataXCount decode(byte[] part0, byte[] part1) {
        if (part0 == null || part1 == null) {
            // Logs the index of the first missing part: 0 when part0 is null, otherwise 1.
            logger.e("decode missing part", part0 == null ? 0 : 1);
            return null;
        }
        return new CalibrationDataXCount(Arrays.copyOf(part0, part0.length), Arrays.copyOf(part1, part1.length));
    }

    public static ActivityControl.CalibrationData deserialize(String serialized) {
        try {
            JSONObject json = new JSONObject(serialized);
            return new CalibrationDataXCount(fromHex(json.getString("part0")), fromHex(json.getString("part1")));
        } catch (JSONException e) {
            logger.e("deserialize JSONException", e.getMessage());
            return null;
        }
    }

    static CalibrationDataXCount create(CalibrationDataFactory.BuiltInXMotionType type) {
        // part0 is {2, ordinal}, so the byte depends on the declared order of the
        // BuiltInXMotionType constants; the third constant gives {2, 2}.
        return new CalibrationDataXCount(new byte[] { BUILT_IN_TYPE_CODE, (byte) type.ordinal() }, new byte[0]);
    }

    private static byte[] fromHex(String hex) {
        // Two hex digits make one byte and a trailing odd digit is ignored: "0aff" gives {0x0a,
        // (byte) 0xff}, that is {10, -1}, and "abc" gives the single byte 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
