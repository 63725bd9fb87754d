/*
 * Builds a fixed, ordered list of troubleshooting payloads once at construction and serves one
 * fragment per payload to a pager. The page count is the list size, and getItem creates a new
 * fragment for the payload at that position. getPayload and getScreenName look up the same list
 * but return null past its end. The upside-down page is added only when the rollout manager
 * reports the enabled variant.
 */
package com.ua.qualevel.ui.oobe.troubleshooting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ua.qualevel.control.AtlasRolloutManager
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import com.ua.qualevel.ui.AtlasUiManager

/**
 * Shoe troubleshooting pager adapter for the OOBE flow. Shows
 * Fragments which guide the user on proper pairing technique.
 */
class AtlasOobeTroubleShootingPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    /**
     * The order of this list is the page order. The shown code fills it only from init.
     */
    private val errorPayloads = mutableListOf<AtlasConnectionTroubleshootingPayload>()

    init {
        populatePayloadList()
    }

    private fun populatePayloadList() {
        errorPayloads.clear()

        // If the rollout manager is null, the safe call below yields a null variant, which never
        // equals the enabled constant, so the optional page is skipped.
        val atlasRolloutManager: AtlasRolloutManager? = AtlasUiManager.atlasRolloutManager
        val invertShoeRolloutVariant = atlasRolloutManager?.getVariant(INVERT_SHOE_ROLLOUT_NAME)

        errorPayloads.add(AtlasConnectionTroubleshootingPayload.SET_FLAT)

        // With the variant enabled there are five pages, and SET_UPSIDE_DOWN is at index 1.
        // Otherwise there are four pages, and SHOE_ON_SIDE moves to index 1.
        if (INVERT_ENABLED_VARIANT == invertShoeRolloutVariant) {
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
        return AtlasOobeTroubleshootingErrorFragment.newInstance(errorPayloads[position])
    }

    /**
     * Only the upper bound is checked. A position equal to or beyond the size returns null instead
     * of throwing.
     */
    fun getPayload(position: Int) =
        if (position < errorPayloads.size) errorPayloads[position] else null

    fun getScreenName(position: Int) = getPayload(position)?.analyticsValue

    companion object {
        private const val INVERT_SHOE_ROLLOUT_NAME = "mmf-and-atlas-invert-shoe-19-2"
        private const val INVERT_ENABLED_VARIANT = "enabled-v1"
    }
}
