/*
 * Static parsers that turn raw characteristic bytes into typed values. Each parser checks that the
 * data is not null and that the UUID matches its characteristic, and returns -1 or null otherwise.
 * Also provides a byte-for-byte comparison used for FOTA test replies.
 */
package com.ua.qualevel.deviceinfo;

import com.ua.qualevel.spec.AtlasCharacteristicSpec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class AtlasDeviceInfoUtil
{
    private static final String TAG = AtlasDeviceInfoUtil.class.getSimpleName();

    private static final int FIRST_BYTE = 0;

    public static int readDateTimeFromData(UUID characteristicId, byte[] data) {
        int dateTime = -1;
        if (data != null && AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_DATETIME,
                characteristicId)) {
            // The four bytes are read little-endian; for example {0xE8, 0x03, 0x00, 0x00} gives
            // 1000. Fewer than four bytes makes getInt throw BufferUnderflowException.
            ByteBuffer dataByteBuffer = ByteBuffer.wrap(data);
            dataByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            dateTime = dataByteBuffer.getInt();
        }
        return dateTime;
    }

    public static AtlasSetupData readSetupDataFromData(UUID characteristicId, byte[] data) {
        AtlasSetupData setupData = null;
        if (data != null && AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_SETUP,
                characteristicId)) {
            setupData = new AtlasSetupData(data);
        }
        return  setupData;
    }

    public static int readStandbyFromData(UUID characteristicId, byte[] data) {
        int standby = -1;
        // The length check makes empty data return -1 instead of failing on the index.
        if (data != null && AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_STANDBY,
                characteristicId) && data.length > FIRST_BYTE) {
            standby = (int)data[FIRST_BYTE];
        }
        return standby;
    }

    public static AtlasLifeStats readLifeStatsFromData(UUID characteristicId, byte[] data) {
        AtlasLifeStats lifeStats = null;
        if (data != null && AtlasBleUtil.isMatchingCharSpec(AtlasCharacteristicSpec.ATLAS_LIFETIME_STATS,
                characteristicId)) {
            lifeStats = new AtlasLifeStats(data);
        }
        return  lifeStats;
    }

    /**
     * Returns false for any length mismatch or any differing byte; for example, a seven-byte reply
     * against eight expected bytes is false without comparing bytes.
     */
    public static boolean verifyTestDataResponse(byte[] expected, byte[] response) {
        boolean isValidResponse = true;
        int lengthToCheck = expected.length;
        if (response.length != lengthToCheck) {
            isValidResponse = false;
        } else {
            for (int i=0; i < lengthToCheck; i++) {
                if (response[i] != expected[i]) {
                    isValidResponse = false;
                }
            }
        }
        return isValidResponse;

    }
}
