/*
 * Hosts the setup troubleshooting fragment in a bare Robolectric activity and checks its pager:
 * the count and order of tips, the dot row that follows the current page, and a tip added when a
 * rollout variant is read through the static AtlasUiManager.atlasRolloutManager. Each test calls
 * show() before asserting, and the rollout test sets the manager before that call, since the pages
 * are read right after it.
 */
package com.ua.qualevel.ui.oobe.troubleshooting

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.ua.qualevel.control.AtlasRolloutManager
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import com.ua.qualevel.ui.AtlasUiManager
import com.ua.qualevel.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The setup troubleshooting pages: which tips show, the dots under them, and the next button. */
@RunWith(RobolectricTestRunner::class)
class AtlasOobeTroubleShootingFragmentTest {

    @After
    fun clearRollout() {
        // The manager is static, so without this reset one test's variant would reach the next
        // test.
        AtlasUiManager.atlasRolloutManager = null
    }

    private fun show(): ViewPager {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AtlasOobeTroubleShootingFragment(), AtlasOobeTroubleShootingFragment.TAG)
            .commitNow()
        // commitNow adds the fragment synchronously, so its pager can be found right away.
        return activity.findViewById(R.id.error_pager)!!
    }

    @Test
    fun nextButtonWalksThroughTheTipsWithOneDotEach() {
        val pager = show()
        val adapter = pager.adapter as AtlasOobeTroubleShootingPagerAdapter
        assertEquals(4, adapter.count)
        assertEquals(AtlasConnectionTroubleshootingPayload.SET_FLAT, adapter.getPayload(0))
        val dots = pager.rootView.findViewById<LinearLayout>(R.id.view_pager_indicator)!!
        assertEquals(4, dots.childCount)
        // Dots are told apart by the drawable resource they were made from; dot 0 is selected
        // while item 0 shows.
        assertEquals(R.drawable.selected_oobe_page_indicator, shadowOf((dots.getChildAt(0) as ImageView).drawable).createdFromResId)

        // A click on the bottom button moves the pager from item 0 to item 1, and the selected dot
        // moves with it.
        pager.rootView.findViewById<Button>(R.id.bottom_button)!!.performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(R.drawable.selected_oobe_page_indicator, shadowOf((dots.getChildAt(1) as ImageView).drawable).createdFromResId)
        assertEquals(R.drawable.unselected_oobe_page_indicator, shadowOf((dots.getChildAt(0) as ImageView).drawable).createdFromResId)
    }

    @Test
    fun invertShoeRolloutAddsTheUpsideDownTip() {
        AtlasUiManager.atlasRolloutManager = object : AtlasRolloutManager {
            override fun getVariant(rolloutName: String) =
                if (rolloutName == "mmf-and-atlas-invert-shoe-19-2") "enabled-v1" else null
        }
        val adapter = show().adapter as AtlasOobeTroubleShootingPagerAdapter
        assertEquals(5, adapter.count)
        assertEquals(AtlasConnectionTroubleshootingPayload.SET_UPSIDE_DOWN, adapter.getPayload(1))
    }
}
