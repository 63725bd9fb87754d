package com.velvadex.android.record.popups

import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.record.popups.PopupSettings.PopupType
import javax.inject.Inject

/**
 * The shoe auto-detect popup: due once the device manager has asked for it (PopupCoordinator.showAutoDetect), shown
 * as the device manager's auto-detect fragment, which reports the popup finished when it closes.
 */
class AtlasAutoDetectPopup @Inject constructor() : BasePopup() {

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    override fun getPopupKey(): PopupType = PopupType.ATLAS_AUTO_DETECT

    override fun showPopup() {
        deviceManagerWrapper.showAutoDetect()
    }
}
