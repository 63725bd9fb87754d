/*
 * Stand-in for the Motorola phones' Bluetooth LE heart rate service (a system service of those devices, from before
 * Android had its own Bluetooth LE): its binder interface, as the app binds to it. No such service runs here: the
 * binder is never handed out, and the app's heart rate sensors take Android's own Bluetooth LE.
 */
package com.motorola.bluetoothle.hrm;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBluetoothHrm extends IInterface {

    int connectLe(BluetoothDevice device, String service, IBluetoothHrmCallback callback) throws RemoteException;

    int disconnectLe(BluetoothDevice device, String service) throws RemoteException;

    int getLeData(BluetoothDevice device, String service, int characteristic) throws RemoteException;

    abstract class Stub extends Binder implements IBluetoothHrm {

        /** The service's interface behind the binder, or null for a binder that is not the service's. */
        public static IBluetoothHrm asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IBluetoothHrm.class.getName());
            return local instanceof IBluetoothHrm ? (IBluetoothHrm) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
