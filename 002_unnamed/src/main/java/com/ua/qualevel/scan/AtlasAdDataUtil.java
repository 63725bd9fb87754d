package com.ua.qualevel.scan;

public class AtlasAdDataUtil {
    private static final byte[] EMPTY_ARRAY = new byte[0];

    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private static final short BYTE_MASK = 0xFF;

    /**
     * Extracts the manufacturer specific data (data type 0xFF) from an
     * advertisement data (scan record).
     *
     * @param scanResult (from low energy scan result)
     * @return manufacturer specific data in the advertisement
     */
    public static byte[] getAdData(byte[] scanResult) throws Exception {
       // Walks the advertisement as length/type/value fields and returns the first manufacturer
       // specific field; a null record gives an empty array.
       byte[] manufacturerData;
        if  (scanResult != null) {
            int currentPos = 0;
            manufacturerData = new byte[0];
            boolean manufacturerDetected = false;
            while (currentPos < scanResult.length && !manufacturerDetected) {
                // length of this field
                int fieldLength = scanResult[currentPos++] & BYTE_MASK;
                // A zero length marks the end of significant data; stop without reading further.
                if (fieldLength == 0) {
                    break;
                }

                // Fields with other types are skipped by their length. The length counts the
                // type byte and the value bytes that follow it.
                int dataLength = fieldLength - 1;

                // fetch type for this scan record
                int fieldType = scanResult[currentPos++] & BYTE_MASK;

                switch (fieldType) {
                    case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                        // extract manufacturer specific data as byte array
                        int mfgDataLength = dataLength - 2;
                        manufacturerData = extractBytes(scanResult, currentPos + 2, mfgDataLength);
                        manufacturerDetected = true;
                        break;
                    default:
                        currentPos += dataLength;
                        break;
                }
            }
        } else {
            manufacturerData = EMPTY_ARRAY;
        }
        return manufacturerData;
    }

    /**
     * Extracts bytes from an input byte array.
     *
     * @param scanRecord input byte array
     * @param start      start index
     * @param length     number of bytes to extract
     * @return extracted bytes
     */
    private static byte[] extractBytes(byte[] scanRecord, int start, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(scanRecord, start, bytes, 0, length);
        return bytes;
    }
}
