package unnamed

import com.velvadex.android.device.autodetect.AutoDetectFragment

/**
 * Told how the auto-detect popup ended: closed, or its pairing needs an app update first.
 */
interface AutoDetectDismissListener {
    fun onDismiss(autoDetectFragment: AutoDetectFragment)

    fun onUpdate(autoDetectFragment: AutoDetectFragment)
}
