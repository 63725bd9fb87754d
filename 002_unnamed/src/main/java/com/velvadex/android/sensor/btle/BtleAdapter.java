package com.velvadex.android.sensor.btle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.velvadex.android.common.MmfLogger;

import java.util.Collections;

import unnamed.BluetoothConnectionListener;
import unnamed.BtleScanListener;

/**
 * The phone's Bluetooth LE radio as the heart rate sensors use it: scans for heart rate monitors (devices that
 * advertise the Heart Rate service) for a while and reports each one found, and tells when the radio turns on or off.
 */
public class BtleAdapter {

    /** How long a scan runs. */
    private static final long SCAN_PERIOD_MS = 10000L;

    private final Context context;
    private final BluetoothAdapter bluetoothAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BtleScanListener listener;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice bluetoothDevice = result.getDevice();
            BtleDescriptor descriptor = new BtleDescriptor();
            descriptor.setBluetoothDevice(bluetoothDevice);
            String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
            descriptor.setName(name != null ? name : bluetoothDevice.getAddress());
            descriptor.setState(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED
                    ? BtleDescriptor.BluetoothState.PAIRED : BtleDescriptor.BluetoothState.NOT_PAIRED);
            if (listener != null) {
                listener.deviceDetected(descriptor);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            MmfLogger.warn("BtleAdapter scan failed: " + errorCode);
            finishScan();
        }
    };

    private final Runnable stopScan = this::cancelScanForDevices;

    public BtleAdapter(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
    }

    /**
     * Whether the radio is there and on.
     */
    public boolean isConnected() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Tells the listener each time the radio turns on or off.
     */
    public void listenerForBluetoothConnectionChanges(BluetoothConnectionListener listener) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    listener.connectionChange(state == BluetoothAdapter.STATE_ON);
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Scans for heart rate monitors for ten seconds; a scan that runs is cancelled first.
     */
    public void scanForDevices(BtleScanListener listener) {
        cancelScanForDevices();
        BluetoothLeScanner scanner = isConnected() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            return;
        }
        this.listener = listener;
        listener.scanStarted();
        ScanFilter heartRate = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(BleGattAttributes.HEART_RATE_SERVICE)).build();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(Collections.singletonList(heartRate), settings, scanCallback);
        handler.postDelayed(stopScan, SCAN_PERIOD_MS);
    }

    /**
     * Stops a running scan, which then reports its end; without one it does nothing.
     */
    public void cancelScanForDevices() {
        if (listener == null) {
            return;
        }
        BluetoothLeScanner scanner = isConnected() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        finishScan();
    }

    private void finishScan() {
        handler.removeCallbacks(stopScan);
        BtleScanListener finished = listener;
        listener = null;
        if (finished != null) {
            finished.scanFinished();
        }
    }
}
