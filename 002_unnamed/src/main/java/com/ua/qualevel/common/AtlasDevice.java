/*
 * A BleDevice subclass whose only behaviour of its own is choosing the connection type. When the
 * base class asks for a BLE connection, it builds an AtlasV1Connection around a GATT wrapper taken
 * from the settings' provider, or a default BleGattCallback when no provider is set. Construction,
 * connecting and parcelling all pass straight to BleDevice. CREATOR rebuilds instances from a
 * Parcel as AtlasDevice, so the connection type survives being passed between components.
 */
package com.ua.qualevel.common;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.ConnectStrategy;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.DeviceConnection;
import com.ua.dalnelia.DeviceConnectionSettings;
import com.ua.dalnelia.DeviceTypeNotSupportedException;
import com.ua.dalnelia.ble.BleConnection;
import com.ua.dalnelia.ble.BleDevice;

import java.util.concurrent.Executor;

import unnamed.BleGattCallback;
import unnamed.GattConnection;

public class
AtlasDevice
extends
        BleDevice {


    public AtlasDevice(BluetoothDevice bluetoothDevice)
                                      throws DeviceTypeNotSupportedException {
        super(bluetoothDevice);
    }


    public
    AtlasDevice(BluetoothDevice bluetoothDevice,
                String name,
                String address,
                int rssi)
                                   throws DeviceTypeNotSupportedException {
        super(bluetoothDevice,
              name,
              address,
              rssi);
    }


    /**
     * Used by CREATOR; the parcel must hold what writeToParcel wrote, which is only what BleDevice
     * itself writes.
     */
    protected AtlasDevice(Parcel in) {
        super(in);
    }


    /*
    Overridden methods.
     */
    @Override
    protected DeviceConnection connect(Context context,
                                       ConnectStrategy connectStrategy,
                                       DeviceCallback deviceCallback,
                                       Executor executor,
                                       long discoveryDurationMs) {

        return super.connect(context, connectStrategy, deviceCallback, executor, discoveryDurationMs);

    }


    @Override
    protected
    BleConnection createBleConnection(@NonNull final DeviceConnectionSettings settings) {

        // A provider in the settings takes precedence; with none, a BleGattCallback for this
        // device and the settings' context is created instead.
        GattConnection gattWrapper = settings.getProvider() == null ? new BleGattCallback(this, settings.getContext()) : settings.getProvider().createGattWrapper(this, settings.getContext());
        return new AtlasV1Connection(
                this,
                settings.getContext(),
                settings.getConnectStrategy(),
                settings.getDeviceCallback(),
                settings.getCallbackExecutor(),
                gattWrapper
        );
    }


    @Override
    public void writeToParcel(Parcel dest,
                              int flags) {

        super.writeToParcel(dest, flags);
    }


    /**
     * Typed as Creator<BleDevice> but always produces AtlasDevice, so code reading a BleDevice
     * from a parcel gets this subclass back.
     */
    public static final Parcelable.Creator<BleDevice> CREATOR = new Parcelable.Creator<BleDevice>() {
        @Override
        public AtlasDevice createFromParcel(Parcel in) {
            return new AtlasDevice(in);
        }

        @Override
        public AtlasDevice[] newArray(int size) {
            return new AtlasDevice[size];
        }
    };


}
