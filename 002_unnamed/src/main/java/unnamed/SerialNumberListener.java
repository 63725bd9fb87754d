package unnamed;

/**
 * Receives the serial number read from a device's information service, with the read status.
 */
public interface SerialNumberListener {
    void onSerialNumberRead(String serialNumber, ReadResult status);
}
