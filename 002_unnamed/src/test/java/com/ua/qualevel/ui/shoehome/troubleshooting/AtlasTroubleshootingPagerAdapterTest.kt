/*
 * Builds the shoe home troubleshooting adapter from two tips and drives it as a ViewPager would,
 * with a plain FrameLayout as the container: instantiateItem must attach one page showing the
 * tip's title and return the view itself as the page key, and destroyItem must detach it again.
 */
package com.ua.qualevel.ui.shoehome.troubleshooting

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import com.ua.qualevel.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shoe home troubleshooting pages: one page per tip, in the order given, added to and removed from the pager. */
@RunWith(RobolectricTestRunner::class)
class AtlasTroubleshootingPagerAdapterTest {

    @Test
    fun eachTipBecomesAPage() {
        val adapter = AtlasTroubleshootingPagerAdapter(
            AtlasConnectionTroubleshootingPayload.NO_SHOES, AtlasConnectionTroubleshootingPayload.WEAK_SIGNAL)
        val pager = FrameLayout(ApplicationProvider.getApplicationContext())
        assertEquals(2, adapter.count)

        // Position 1 picks the second tip given, so the page's title must be the weak signal text.
        val page = adapter.instantiateItem(pager, 1) as View
        assertTrue(adapter.isViewFromObject(page, page))
        assertEquals(pager.context.getString(AtlasConnectionTroubleshootingPayload.WEAK_SIGNAL.titleId),
            page.findViewById<TextView>(R.id.atlas_troubleshooting_title).text.toString())
        assertEquals(1, pager.childCount)

        adapter.destroyItem(pager, 1, page)
        assertEquals(0, pager.childCount)
    }
}
