package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device id from the system's secure settings (ANDROID_ID). */
class ContextDeviceIdProvider(private val context: Context) : DeviceIdProvider {
    @SuppressLint("HardwareIds")
    override fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
