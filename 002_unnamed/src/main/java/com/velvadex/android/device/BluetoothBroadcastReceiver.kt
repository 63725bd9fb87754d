package com.velvadex.android.device

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.sensor.SensorDataEmitter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Registered by the app's start for the Bluetooth adapter's state changes: hands each new state to
 * SensorDataEmitter.bluetoothStateChanged, which the device manager and the recording follow.
 */
class BluetoothBroadcastReceiver(private val application: BaseApplication) : BroadcastReceiver() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun sensorDataEmitter(): SensorDataEmitter
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
            EntryPointAccessors.fromApplication(application, Dependencies::class.java)
                .sensorDataEmitter()
                .updateBluetoothStatus(state)
        }
    }
}
