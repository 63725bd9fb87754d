package com.velvadex.android.record.popups

import com.velvadex.android.record.popups.PopupSettings.PopupType
import javax.inject.Inject

/**
 * The community metrics popup: due once its key is set to show in the popup settings. No screen of its own is named
 * by the code, so showing it only reports it finished, which lets the next popup come.
 */
class CommunityMetricsPopup @Inject constructor() : BasePopup() {

    @Inject
    lateinit var popupDataEmitter: PopupDataEmitter

    override fun getPopupKey(): PopupType = PopupType.SHOW_COMMUNITY_METRICS

    override fun showPopup() {
        popupDataEmitter.updatePopupFinished(getPopupKey().name)
    }
}
