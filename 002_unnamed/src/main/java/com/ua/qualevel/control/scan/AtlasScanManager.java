package com.ua.qualevel.control.scan;

import androidx.annotation.Nullable;

import com.ua.qualevel.core.scan.data.AtlasScanData;
import com.ua.qualevel.scan.AtlasAdData;
import com.ua.qualevel.scan.AtlasAdDataManager;

/**
 * Reads a shoe's model and color from the advertisement it sent in a scan.
 */
public class AtlasScanManager {

    private final AtlasAdDataManager adDataManager = new AtlasAdDataManager();

    /**
     * @return the shoe's scan data, or null when the device sent no advertisement
     */
    @Nullable
    public AtlasScanData readScanData(@Nullable byte[] scanRecord) {
        if (scanRecord == null || scanRecord.length == 0) {
            return null;
        }
        AtlasAdData adData = adDataManager.parseAdData(scanRecord);
        return new AtlasScanData(adData.getModel(), adData.getColor());
    }
}
