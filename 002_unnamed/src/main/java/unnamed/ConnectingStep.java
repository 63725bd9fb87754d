/*
 * Firmware-update step that makes sure the session's device is connected. It completes at once if
 * it is already connected. Otherwise it starts a 60-second timeout, asks the device manager to
 * reconnect with itself as DeviceCallback, and waits for a status change.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;

import com.ua.dalnelia.ble.BleDevice;

import java.util.concurrent.Executor;

public final class ConnectingStep extends ScheduledTimer implements DeviceCallback {
    public FotaManager session;
    public DeviceConnection device;

    @Override
    public final void start(FotaManager fotaManager, FirmwareImage fwImage, Executor executor) {
        this.session = fotaManager;
        this.device = fotaManager.connection;
        ((BleDeviceConnection) device).addCallback(this);

        // The callback added above is removed before completing, so later status changes no longer
        // reach this step.
        if (((BleDeviceConnection) this.device).isConnected()) {
            ((BleDeviceConnection) device).removeCallback(this);
            this.session.onStepCompleted(this);
            return;
        }

        // Fails the step if the device has not reconnected within 60 seconds
        if (!schedule(new SwitchRunnable((byte) 16, this, fotaManager, false), 60000L)) {
            // If no timer can be scheduled, the step fails with code -6 rather than waiting
            // without a timeout.
            cancel();
            ((BleDeviceConnection) device).removeCallback(this);
            this.session.onStepFailed(this, -6, "Timer Scheduling Error");
            return;
        }

        Logger3.log("%s reconnect ", "xt4");

        BleDeviceConnection bleDeviceConnection = (BleDeviceConnection) this.session.connection;
        BaseDeviceManager manager = this.session.deviceManager;
        BleDevice bleDevice = bleDeviceConnection.device;
        manager.getClass();
        // The new connection replaces both the session's connection and this step's device.
        device = this.session.connection = manager.connect(bleDevice, ConnectOptions.DEFAULT, this, 0L);
    }

    @Override
    public final void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException deviceException) {
    }
    @Override
    public final void onStatusChanged(DeviceConnection deviceConnection, int i, DeviceCallbackException deviceException) {
        // The timer is cancelled first so the timeout cannot fire after a status arrives. Status 0
        // fails with -4, status 2 completes, and any other value only detaches.
        cancel();
        ((BleDeviceConnection) deviceConnection).removeCallback(this);
        switch (i){
            case 0: {
                session.onStepFailed(this, -4, "Device Disconnected");
            }
            return;
            case 2: {
                session.onStepCompleted(this);
                return;
            }
        }

    }

    @Override
    public final String getName() {
        return "Connecting Step";
    }
}
