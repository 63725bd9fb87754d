package unnamed;

/**
 * One advertising data structure of a scan record: its type and its value (for manufacturer
 * specific data, the company id and what follows it).
 */
public final class ScanRecordData {
    public final int type;
    public final byte[] payload;

    public ScanRecordData(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
