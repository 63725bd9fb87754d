/*
 * Device callback that ignores both status changes and feature discovery, including any exception
 * passed in, so installing it discards both events without logging them.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;

public final class NoOpDeviceListener implements DeviceCallback {

    @Override
    public final void onStatusChanged(DeviceConnection deviceConnection, int newState, DeviceCallbackException exception) {

    }

    @Override
    public final void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException exception) {

    }
}
