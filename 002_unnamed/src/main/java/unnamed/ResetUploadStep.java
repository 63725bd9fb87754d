/*
 * One firmware-upload step that asks the device's FOTA feature to reset the upload. start
 * registers for connection status, schedules a task on a 30-second timer and then sends control
 * command 14. Failures are reported to the FotaManager with codes -4 to -6. Any status other than
 * 2 cancels the timer, unregisters the callback and reports a disconnect.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;

import java.util.concurrent.Executor;

public final class ResetUploadStep extends ScheduledTimer implements DeviceCallback, ErrorCallback2 {
    public DeviceConnection deviceHandle;
    public boolean cancelled;
    public FotaManager upload;

    @Override
    public final String getName() {
        return "Reset Upload Step";
    }

    @Override
    public final void onStatusChanged(DeviceConnection deviceConnection, int i, DeviceCallbackException deviceException) {
        if (i != 2) {
            cancel();
            ((BleDeviceConnection) deviceConnection).removeCallback(this);
            this.upload.reportFailure(this, -4, "Device Disconnected");
        }
    }

    @Override
    public final void start(FotaManager upload, FirmwareImage firmwareImage, Executor executor) {
        this.upload = upload;
        // The connection is taken from the manager so that later status callbacks and removals act
        // on the same device.
        this.deviceHandle = upload.connection;
        ((BleDeviceConnection) this.deviceHandle).addCallback(this);
        FotaFeature fotaFeature = (FotaFeature) ((BleDeviceConnection) this.deviceHandle).getHandler(FotaFeature.class);
        // When the feature is missing, no timer is scheduled and no command is sent; the callback
        // added above is removed before the failure is reported.
        if (fotaFeature == null) {
            ((BleDeviceConnection) this.deviceHandle).removeCallback(this);
            upload.reportFailure(this, -5, "Missing Fota Feature for Reset Upload");
        } else if (!schedule(new TaskRunnable(this, fotaFeature, upload, (byte) 10), 30000L)) {
            ((BleDeviceConnection) this.deviceHandle).removeCallback(this);
            upload.reportFailure(this, -6, "Timer Scheduling Error");
        } else {
            // The command is sent only after the timer is scheduled; if scheduling fails, the
            // command is never sent.
            fotaFeature.send(14, null, new ControlPointCallbackWrapper(fotaFeature, this, (byte) 6));
        }
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onFeaturesDiscovered(DeviceConnection deviceConnection, DeviceCallbackException deviceException) {
    }
}
