/*
 * Decodes the X-counting section of a MAM_Packet: a flags byte selecting up to three two-byte
 * accumulated times and a one-byte device orientation, read in that order. Missing times hold -1
 * and a missing orientation holds null. The has methods test those markers instead of keeping the
 * flag bits.
 */
package com.ralrevio.connector.packets.mam;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.connector.capabilities.ActivityType;
import com.ralrevio.connector.capabilities.XMotion.DeviceOrientation;

public class MAM_XCountInfo extends MAM_ActivityInfo {

    /**
     * These times count units of 1/1024 second, so a stored 1536 is 1.5 seconds. The largest
     * 16-bit value, 65535, is just under 64 seconds.
     */
    private final int accumMovingTime_1024s;
    private final int accumCorrectPosTime_1024s;
    private final int accumIncorrectPosTime_1024s;
    private final DeviceOrientation deviceOrientation;

    /**
     * Protected, yet MAM_Packet can still call it because both classes share a package.
     */
    protected MAM_XCountInfo(ActivityType activityType, Decoder decoder) {
        super(activityType);

        // Bits 0x01 to 0x08 select moving time, correct-position time, incorrect-position time and
        // orientation; other bits are ignored. Flags 0x09 reads two bytes of moving time, then one
        // orientation byte.
        final int flags = decoder.uint8();

        final boolean accumMovingTimePresent = Decode.flagSet(flags, 0x01);
        final boolean accumCorrectPosTimePresent = Decode.flagSet(flags, 0x02);
        final boolean accumIncorrectPosTimePresent = Decode.flagSet(flags, 0x04);
        final boolean deviceOrientationPresent = Decode.flagSet(flags, 0x08);

        if (accumMovingTimePresent) {
            accumMovingTime_1024s = decoder.uint16();
        } else {
            accumMovingTime_1024s = -1;
        }

        if (accumCorrectPosTimePresent) {
            accumCorrectPosTime_1024s = decoder.uint16();
        } else {
            accumCorrectPosTime_1024s = -1;
        }

        if (accumIncorrectPosTimePresent) {
            accumIncorrectPosTime_1024s = decoder.uint16();
        } else {
            accumIncorrectPosTime_1024s = -1;
        }

        if (deviceOrientationPresent) {
            deviceOrientation = DeviceOrientation.fromCode(decoder.uint8());
        } else {
            deviceOrientation = null;
        }
    }

    public int getAccumMovingTime_1024s() {
        return accumMovingTime_1024s;
    }

    public int getAccumCorrectPosTime_1024s() {
        return accumCorrectPosTime_1024s;
    }

    public int getAccumIncorrectPosTime_1024s() {
        return accumIncorrectPosTime_1024s;
    }

    public DeviceOrientation getDeviceOrientation() {
        return deviceOrientation;
    }

    /**
     * Any decoded 16-bit value is at least 0, so this test matches exactly the cases where flag
     * 0x01 was set.
     */
    public boolean hasAccumMovingTime() {
        return accumMovingTime_1024s >= 0;
    }

    public boolean hasAccumCorrectPosTime() {
        return accumCorrectPosTime_1024s >= 0;
    }

    public boolean hasAccumIncorrectPosTime() {
        return accumIncorrectPosTime_1024s >= 0;
    }

    public boolean hasDeviceOrientation() {
        return deviceOrientation != null;
    }

    @Override
    public String toString() {
        return "MAM_XCountInfo [accumMovingTime_1024s=" + accumMovingTime_1024s + ", accumCorrectPosTime_1024s=" + accumCorrectPosTime_1024s + ", accumIncorrectPosTime_1024s=" + accumIncorrectPosTime_1024s + ", deviceOrientation=" + deviceOrientation + "]";
    }

}
