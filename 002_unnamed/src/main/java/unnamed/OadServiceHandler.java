package unnamed;

import android.bluetooth.BluetoothGattService;

import com.ua.dalnelia.ble.BleFeature;

import java.util.concurrent.Executor;

/**
 * The firmware download service of a device whose connection makes no feature of its own for it.
 */
public final class OadServiceHandler extends BleFeature {

    public OadServiceHandler(BluetoothGattService service, BleDeviceConnection connection, Executor callbackExecutor) {
        super(service, connection, callbackExecutor);
    }
}
