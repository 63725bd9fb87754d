/*
 * Stand-in for the Motorola phones' Bluetooth LE heart rate service (see IBluetoothHrm): the callback through which
 * the service hands a heart rate monitor's indications and notifications to the app.
 */
package com.motorola.bluetoothle.hrm;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IBluetoothHrmCallback extends IInterface {

    void indicationLeCb(BluetoothDevice device, String service, int characteristic, byte[] data);

    void notificationLeCb(BluetoothDevice device, String service, int characteristic, byte[] data);

    abstract class Stub extends Binder implements IBluetoothHrmCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
