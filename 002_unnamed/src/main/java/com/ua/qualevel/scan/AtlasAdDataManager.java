/*
 * Decodes a scan record into an AtlasAdData: AtlasAdDataUtil extracts the manufacturer-specific
 * bytes, then a fixed eight-byte layout is read from them. An empty record or a failed extraction
 * gives an all-zero AtlasAdData instead.
 */
package com.ua.qualevel.scan;

import com.ua.dalnelia.DeviceLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AtlasAdDataManager implements AtlasAdDataFormatter<AtlasAdData> {

    private static final String TAG = AtlasAdDataManager.class.getSimpleName();

    private static final short BYTE_MASK = 0xFF;

    public AtlasAdDataManager() {
        // No op
    }

    @Override
    public AtlasAdData parseAdData(byte[] scanResult) {
        AtlasAdData atlasAdData;

        if (scanResult.length == 0) {
            DeviceLog.warn(TAG + ": " + "No manufacturer data present");
            atlasAdData = new AtlasAdData.Builder().build();
        } else {
            byte[] manufacturerData;
            // Any exception from extraction is logged and returns the all-zero record at once.
            try {
                manufacturerData = AtlasAdDataUtil.getAdData(scanResult);
            } catch (Exception e) {
                DeviceLog.error(TAG + "- Unable to parse scan record: " + e.getLocalizedMessage());
                return new AtlasAdData.Builder().build();
            }

            ByteBuffer byteBuffer = ByteBuffer.wrap(manufacturerData).order(ByteOrder.LITTLE_ENDIAN);
            // Each byte is masked to 0..255, so 0xFF gives 255 rather than -1.
            int dataVersion = byteBuffer.get() & BYTE_MASK;
            int model;
            int color;

            // Model takes three bytes, first byte most significant, shifted in by hand, so the
            // buffer's byte order has no effect: 01 02 03 gives 0x010203 = 66051.
            model =  (byteBuffer.get() & BYTE_MASK);
            model <<= 8;
            model |= (byteBuffer.get() & BYTE_MASK);
            model <<= 8;
            model |= (byteBuffer.get() & BYTE_MASK);

            // Color is two bytes built the same way: 0A 0B gives 0x0A0B = 2571.
            color =  (byteBuffer.get() & BYTE_MASK);
            color <<= 8;
            color |= (byteBuffer.get() & BYTE_MASK);

            int size = byteBuffer.get() & BYTE_MASK;
            int testMode = byteBuffer.get() & BYTE_MASK;

            atlasAdData = new AtlasAdData.Builder()
                    .setDataVersion(dataVersion)
                    .setModel(model)
                    .setColor(color)
                    .setSize(size)
                    .setTestMode(testMode)
                    .build();
        }
        return atlasAdData;
    }
}
