package unnamed;

/**
 * Receives the firmware revision string read from a device's information service, with the
 * status of the read.
 */
public interface FirmwareReadCallback {
    void onFirmwareRevisionRead(String revision, ReadResult readStatus);
}
