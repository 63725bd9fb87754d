/*
 * Builds the ordered list of troubleshooting payloads once, when the adapter is created, and
 * serves one page per payload. Each page is a new error fragment created from the payload at that
 * position. Whether the upside-down step is included depends on the rollout variant read at that
 * time, so the page count is fixed for the life of the adapter.
 */
package com.velvadex.android.device.oobe.troubleshooting

import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvadex.android.device.ShoeUiManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ShoeOobeTroubleShootingPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    companion object {
        /**
         * Variant value that adds the upside-down step.
         */
        private const val INVERTED_ENABLED_V1 = "enabled-v1"
    }

    private val errorPayloads = mutableListOf<AtlasConnectionTroubleshootingPayload>()

    init {
        populatePayloadList()
    }

    private fun populatePayloadList() {
        errorPayloads.clear()
        val variant = ShoeUiManager.atlasRolloutManager
            .getVariant("mmf-and-atlas-invert-shoe-19-2")
        errorPayloads.add(AtlasConnectionTroubleshootingPayload.SET_FLAT)
        // The constant is on the left, so a null variant just compares false. With "enabled-v1"
        // the list has 5 entries, otherwise 4.
        if (INVERTED_ENABLED_V1 == variant) {
            errorPayloads.add(AtlasConnectionTroubleshootingPayload.SET_UPSIDE_DOWN)
        }
        errorPayloads.add(AtlasConnectionTroubleshootingPayload.SHOE_ON_SIDE)
        errorPayloads.add(AtlasConnectionTroubleshootingPayload.MOVE_AWAY)
        errorPayloads.add(AtlasConnectionTroubleshootingPayload.CHECK_CONNECTION)
    }

    override fun getCount(): Int {
        return errorPayloads.size
    }

    override fun getItem(position: Int): Fragment {
        val payload = getPayload(position)
        return ShoeOobeTroubleshootingErrorFragment.newInstance(payload)
    }

    fun getPayload(position: Int): AtlasConnectionTroubleshootingPayload? {
        // Returns null when the position is at or past the end of the list, instead of throwing.
        return if (position < errorPayloads.size) errorPayloads.get(position) else null
    }
}
