package unnamed;

/**
 * A device the app remembers, as the device store keeps it: its name, address, the device type
 * that its factory builds it from (the table's platform column) and its stored details (the
 * serial number).
 */
public final class StoredDevice {
    public final String name;
    public final String address;
    public final int type;
    public final String details;

    public StoredDevice(String name, String address, int type, String details) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.details = details;
    }
}
