package unnamed;

/**
 * Both callbacks pass the connection together with a DeviceException argument.
 */
public interface DeviceCallback {
    void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceException deviceException);

    void onStatusChanged(DeviceConnection deviceConnection, int i, DeviceException deviceException);
}
