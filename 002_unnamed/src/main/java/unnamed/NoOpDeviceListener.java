package unnamed;

/**
 * Ignores every status and feature callback, including those that carry an exception.
 */
public final class NoOpDeviceListener implements DeviceCallback {

    @Override
    public final void onStatusChanged(DeviceConnection deviceConnection, int newState, DeviceException exception) {

    }

    @Override
    public final void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceException exception) {

    }
}
