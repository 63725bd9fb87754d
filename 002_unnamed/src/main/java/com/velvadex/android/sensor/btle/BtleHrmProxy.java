package com.velvadex.android.sensor.btle;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.ParcelUuid;
import android.os.RemoteException;

import com.motorola.bluetoothle.hrm.IBluetoothHrm;

/**
 * Interface for a heart rate monitor reached through the IBluetoothHrm service.
 */
public abstract class BtleHrmProxy
{
    /**
     * Standard 16-bit Bluetooth Heart Rate service UUID 0x180D on the Bluetooth base UUID.
     */
    public static final ParcelUuid HRM = ParcelUuid.fromString("0000180d-0000-1000-8000-00805f9b34fb");

    /**
     * @param device RemoteDevice of HRM to read from
     * @param option type of data to request
     */
    public abstract int getData(BluetoothDevice device, int option) throws RemoteException;

    /**
     * @param device RemoteDevice of HRM to connect
     */
    public abstract int connect(BluetoothDevice device, BtleSensorHeartRate.HeartRateServiceCallback callback) throws RemoteException;

    /**
     * @param device RemoteDevice of HRM to disconnect
     */
    public abstract int disconnect(BluetoothDevice device) throws RemoteException;

    public static Intent getHeartRateIntent()
    {
        // The intent action is the interface's class name, which is used to bind to that service.
        return new Intent(IBluetoothHrm.class.getName());
    }
}
