package com.velvadex.android.device

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.velvadex.android.common.MmfLogger
import com.ua.logging.tags.UaLogTags

/**
 * Logs the phone's Bluetooth state before a scan or connection, for tracing connection problems.
 */
object BluetoothDebugUtil {

    /**
     * Whether the phone has a Bluetooth adapter and it is on, and (Android 12 and later) whether
     * the app may scan for and connect to devices.
     */
    @JvmStatic
    fun logBluetoothDebug(context: Context) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        val state = when {
            adapter == null -> "no adapter"
            adapter.isEnabled -> "enabled"
            else -> "disabled"
        }
        var message = "Bluetooth $state"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            message += ", scan permission ${granted(context, Manifest.permission.BLUETOOTH_SCAN)}" +
                ", connect permission ${granted(context, Manifest.permission.BLUETOOTH_CONNECT)}"
        }
        MmfLogger.debug(BluetoothDebugUtil::class.java, message, UaLogTags.BLUETOOTH)
    }

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
