/*
 * Chooses a scan-data parser for a raw scan payload and returns that parser's result. The input is
 * checked for null or a length under 2. Otherwise its records are searched for one record, and a
 * 3-bit value from byte 4 of that record's payload becomes a format code. The format's ordinal
 * selects a ScanSettings variant, and the fallback instance is used when no known format was
 * found.
 */
package unnamed;


import com.ua.dalnelia.DeviceLog;
import com.ua.logging.tags.UaLogTags;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;

public final class AtlasScanManager
{
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Shared parser for the unknown case; it is reused instead of built per call, unlike the three
     * known variants.
     */
    public final ScanSettings fallbackParser = new ScanSettings((byte) 0);

    public AtlasScanData parseScanData(byte[] data)
    {
        UaLogTags bluetooth = UaLogTags.BLUETOOTH;
        UaLogTags validation = UaLogTags.VALIDATION;
        // Starts at 4, which stays in effect for null data, data under 2 bytes, or no matching
        // record; only the null and short cases are logged.
        int format = 4;
        if (data == null)
        {
            DeviceLog.error(Arrays.asList(new UaLogTags[]{validation, bluetooth}), "il7", "- getScanFormat: scan data was null");
        }
        else if (data.length < 2)
        {
            DeviceLog.error(Arrays.asList(new UaLogTags[]{validation, bluetooth}), "il7", "- getScanFormat: scan data was too short to parse");
        }
        else
        {
            // When findRecord returns null, the format is left at 4 and no error is written.
            ScanRecordData record = BundleFactory.findRecord(BundleFactory.parseRecords(data));
            if (record != null)
            {
                byte[] payload = record.payload;
                int rawFormat;
                // The format field sits at byte offset 4, so payloads of 0 to 4 bytes are read as
                // raw format 0 before mapping.
                if (payload.length < 5)
                {
                    rawFormat = 0;
                }
                else
                {
                    ByteBuffer buffer = ByteBuffer.wrap(payload);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    ((Buffer) buffer).position(4);
                    byte[] formatByte = new byte[1];
                    buffer.get(formatByte);
                    // Only bits selected by readBits(…, 3, 0) of that single byte are kept, so the
                    // other bits cannot change the chosen parser.
                    rawFormat = BundleFactory.readBits(formatByte[0], 3, 0);
                }
                format = StringUtils.toFormat(rawFormat);
            }
        }

        BundleFactory scheduledScanParser;
        // Each known ordinal gets a fresh ScanSettings with its own byte; ordinal 3 logs the
        // unknown format and then falls through to the default branch, so it also ends on the
        // fallback parser.
        switch (StringUtils.ordinalOf(format))
        {
            case 0:
                scheduledScanParser = new ScanSettings((byte) 1);
                break;
            case 1:
                scheduledScanParser = new ScanSettings((byte) 3);
                break;
            case 2:
                scheduledScanParser = new ScanSettings((byte) 2);
                break;
            case 3:
                DeviceLog.error(Collections.singletonList(validation), "ve0", "- readScanData: scan format was UNKNOWN");
            default:
                scheduledScanParser = this.fallbackParser;
                break;
        }

        return scheduledScanParser.parse(data);
    }
}
