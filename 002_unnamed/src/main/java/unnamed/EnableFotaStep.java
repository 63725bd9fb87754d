/*
 * Runs one firmware-update step that switches a connected device into FOTA mode. start registers
 * the step as a connection callback, looks up the FOTA feature, arms a 30-second timer and queues
 * a write to the FOTA-mode characteristic. Disconnection, errors and scheduling problems all go
 * through fail, which logs, unregisters the callback and reports a negative code to the
 * FotaManager.
 */
package unnamed;

import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.exception.DeviceCallbackException;


import com.ua.logging.tags.UaLogTags;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class EnableFotaStep extends ScheduledTimer implements DeviceCallback, ErrorCallback2 {

    public FotaManager device;
    public DeviceConnection features;
    public FotaFeature fotaFeature;

    @Override
    public final void start(FotaManager firmwareUpdateManager, FirmwareImage fw, Executor executor) {
        device = firmwareUpdateManager;
        ((BleDeviceConnection) (features = firmwareUpdateManager.connection)).addCallback(this);
        fotaFeature = (FotaFeature) ((BleDeviceConnection) features).getHandler(FotaFeature.class);
        // Without the feature handler no characteristic can be written, so the step ends with code
        // -5 before the timer is armed.
        if (fotaFeature == null) {
            fail("Missing FOTA Feature", null, -5);
            return;
        }
        // The write is queued only if the timer was armed; scheduleTimer has already reported
        // failure otherwise.
        if (scheduleTimer()) {
            FotaFeature fotaFeature = this.fotaFeature;
            BluetoothGattCharacteristic bluetoothgattcharacteristic = fotaFeature.getCharacteristic(FotaCharacteristic.ATLAS_V2_FOTA_MODE.uuid);
            if (bluetoothgattcharacteristic != null) {
                // The callback is given this step and the mode byte 2, and the operation uses a
                // 30000 ms timeout matching the step timer.
                FotaModeCallback callback = new FotaModeCallback(fotaFeature, this, (byte) 2);
                fotaFeature.operationQueue.enqueue(GattOperation.create(bluetoothgattcharacteristic.getUuid(), 30000L, callback, 2));
            }
        }
        return;
    }

    @Override
    public final void onStatusChanged(DeviceConnection connection, int i, DeviceCallbackException error) {
        // any state other than connected aborts the step
        if (i != 2) {
            // Cancels the step timer before reporting, since the step ends here.
            cancel();
            ((BleDeviceConnection) features).removeCallback(this);
            fail("Device Disconnected", error, -4);
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Every error reported here is treated as FOTA already being enabled and ends the step
        // with -12.
        fail("Fota Already Enabled", exception, -12);
        return;
    }

    @Override
    public final void onFeaturesDiscovered(DeviceConnection connection, DeviceCallbackException error) {
    }

    public final boolean scheduleTimer() {
        // The DispatchRunnable7 is scheduled to run after 30000 ms; a false result from schedule
        // ends the step with code -6.
        if (!schedule(new DispatchRunnable7((byte) 18, this), 30000L)) {
            fail("Error Scheduling Timer", null, -6);
            return false;
        } else {
            return true;
        }
    }

    public final void fail(String s, Exception exception, int i) {
        Logger3.log(Arrays.asList(new UaLogTags[]{UaLogTags.ATLAS, UaLogTags.FIRMWARE}), "as3", exception, "Fota Failed: ".concat(s));
        // features is null only if fail runs before start has assigned the connection.
        if (features != null) {
            ((BleDeviceConnection) features).removeCallback(this);
        }
        // Reports this step, the code and the message back to the FotaManager that started it.
        device.onStepFailed(this, i, s);
    }

    @Override
    public final String getName() {
        return "Enable FOTA Step";
    }
}
