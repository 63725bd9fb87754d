package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A parser of a shoe pod's scan record into its AtlasScanData, with the helpers that split a scan
 * record into its advertising data structures.
 */
public abstract class BundleFactory {

    /** Advertising data type of the manufacturer specific data. */
    public static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    public abstract AtlasScanData parse(byte[] data);

    /**
     * Splits a scan record into its structures (a length byte, then that many bytes: the type and
     * the value). A zero length ends the significant part; a structure cut short by the end of the
     * record is dropped.
     */
    public static List<ScanRecordData> parseRecords(byte[] data) {
        List<ScanRecordData> records = new ArrayList<>();
        int position = 0;
        while (position < data.length) {
            int length = data[position] & 0xFF;
            if (length == 0 || position + length >= data.length) {
                break;
            }
            int type = data[position + 1] & 0xFF;
            records.add(new ScanRecordData(type, Arrays.copyOfRange(data, position + 2, position + 1 + length)));
            position += length + 1;
        }
        return records;
    }

    /** The manufacturer specific data among the records, or null when there is none. */
    public static ScanRecordData findRecord(List<ScanRecordData> records) {
        for (ScanRecordData record : records) {
            if (record.type == TYPE_MANUFACTURER_SPECIFIC_DATA) {
                return record;
            }
        }
        return null;
    }

    /** The bits high..low (inclusive, 7 the highest) of a byte, as a number. */
    public static int readBits(byte value, int high, int low) {
        return ((value & 0xFF) >> low) & ((1 << (high - low + 1)) - 1);
    }
}
