package unnamed;

/**
 * Hears a shoe pod's fresh advertising data (the answer to command 45), or the error when the
 * command failed.
 */
public interface AdvertisingDataCallback {
    void onReadAdvertisingData(byte[] advertisementDataPayload, Exception exception);
}
