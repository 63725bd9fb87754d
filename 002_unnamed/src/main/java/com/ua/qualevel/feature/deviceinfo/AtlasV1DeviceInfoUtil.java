package com.ua.qualevel.feature.deviceinfo;

import com.ua.qualevel.core.feature.deviceinfo.AtlasDeviceInfoUtil;
import com.ua.qualevel.core.feature.deviceinfo.AtlasLifeStats;
import com.ua.qualevel.core.feature.testmode.settings.AtlasSetupData;
import com.ua.qualevel.spec.AtlasCharacteristicSpec;
import com.ua.dalnelia.DeviceLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class AtlasV1DeviceInfoUtil extends AtlasDeviceInfoUtil
{
    private static final int DATE_NUM_BYTES = 4;
    private static final int BYTE_SHIFT = 8;
    private static final int BYTE_MASK = 0xFF;

    /**
     * Packs an int into 4 little-endian bytes, for example 0x01020304 becomes {0x04, 0x03, 0x02,
     * 0x01}. The arithmetic shift does not affect the result because only the low byte is taken at
     * each step.
     */
    public static byte[] convertTimeToByteArray(int dateTime)
    {
        byte[] dateTimeArray = new byte[DATE_NUM_BYTES];
        for (int index = 0; index < dateTimeArray.length; index++) {
            dateTimeArray[index] = (byte) (dateTime & BYTE_MASK);
            dateTime >>= BYTE_SHIFT;
        }
        return dateTimeArray;
    }

    private static final String TAG = "AtlasV1DeviceInfoUtil";

    /**
     * Read the lifetime stats from the byte array of data.
     *
     * @param dataByteArray raw little-endian lifetime stats data
     * @return the lifetime stats, or null if the data is missing or too short
     */
    public static AtlasLifeStats readLifeStatsFromData(byte[] dataByteArray)
    {
        if (dataByteArray == null) {
            DeviceLog.error("Life Stats data is null");
            return null;
        }
        // Needs 8 bytes: a 4-byte step field followed by two 2-byte fields. Any bytes after the
        // first 8 are ignored for parsing but kept in the raw data.
        if (dataByteArray.length < 8) {
            DeviceLog.error("Insufficient Life Stats Data");
            return null;
        }

        ByteBuffer wrapped = ByteBuffer.wrap(dataByteArray);
        wrapped.order(ByteOrder.LITTLE_ENDIAN);
        // The stored value is doubled to give steps, for example 1000 becomes 2000. Raw values
        // above Integer.MAX_VALUE / 2 overflow to a wrong or negative count.
        final int stepCount = wrapped.getInt() * 2;
        // The mask reads each 16-bit field as unsigned, so 0xFFFF gives 65535 rather than -1.
        final int activeTime = wrapped.getShort() & 0xFFFF;
        final int workoutTime = wrapped.getShort() & 0xFFFF;

        return new AtlasLifeStats.Builder().setLifetimeSteps(stepCount)
                .setLifetimeActiveTime(activeTime)
                .setLifetimeWorkoutTime(workoutTime)
                .setRawData(dataByteArray)
                .build();
    }

    /**
     * Read the setup data from the device
     *
     * @param uuid characteristic the data was read from
     * @param dataByteArray raw setup data
     * @return the setup data, or null if the data is missing or not from the setup characteristic
     */
    public static AtlasSetupData readSetupDataFromData(UUID uuid, byte[] dataByteArray)
    {
        AtlasSetupData setupData = null;
        if (dataByteArray == null) {
            return setupData;
        }

        // Data from any other characteristic gives null even when bytes are present.
        if (AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_SETUP, uuid)) {
            setupData = new AtlasSetupData(dataByteArray);
        }
        return setupData;
    }

    /**
     * Verify the test data response
     *
     * @return true if equal, false otherwise
     */
    public static boolean verifyTestDataResponse(byte[] byteArray, byte[] byteArray2)
    {
        boolean equal = false;

        // Arrays of different length are never equal. Every byte is compared with no early exit,
        // and a null argument throws.
        if (byteArray2.length == byteArray.length) {
            equal = true;
            for (int i = 0; i < byteArray.length; i++) {
                if (byteArray2[i] != byteArray[i]) {
                    equal = false;
                }
            }
        }

        return equal;
    }

}
