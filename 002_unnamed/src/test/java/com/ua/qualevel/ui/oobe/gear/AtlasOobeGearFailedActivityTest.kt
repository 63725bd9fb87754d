/*
 * Checks the result codes that the gear-creation failure screen returns, and the typefaces of its
 * title and subtitle. Retry finishes with RESULT_OK, cancel with RESULT_CANCELED, and back with
 * the custom code 86.
 */
package com.ua.qualevel.ui.oobe.gear

import android.app.Activity
import android.widget.TextView
import com.ua.qualevel.ui.AtlasFontHelper
import com.ua.qualevel.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gear-creation failure screen answers its caller: retry, cancel, or 86 on back. */
@RunWith(RobolectricTestRunner::class)
class AtlasOobeGearFailedActivityTest {

    @Test
    fun retryAndCancelButtonsFinishWithTheirResult() {
        val retry = Robolectric.buildActivity(AtlasOobeGearFailedActivity::class.java).setup().get()
        val fonts = AtlasFontHelper.getInstance()
        // assertSame expects the helper to hand out the same typeface instance each time for a
        // given context.
        assertSame(fonts.getXlTypeface(retry), retry.findViewById<TextView>(R.id.title)!!.typeface)
        assertSame(fonts.getRegularTypeface(retry), retry.findViewById<TextView>(R.id.subtitle)!!.typeface)
        retry.findViewById<TextView>(R.id.atlas_gear_failed_retry_button)!!.performClick()
        assertTrue(retry.isFinishing)
        // Retry finishes the screen and returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(retry).resultCode)

        val cancel = Robolectric.buildActivity(AtlasOobeGearFailedActivity::class.java).setup().get()
        cancel.findViewById<TextView>(R.id.atlas_gear_failed_cancel_button)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).resultCode)
    }

    @Test
    fun backReturns86() {
        val activity = Robolectric.buildActivity(AtlasOobeGearFailedActivity::class.java).setup().get()
        // Back returns 86, not RESULT_CANCELED, so the caller can tell a back press from cancel.
        activity.onBackPressed()
        assertEquals(86, shadowOf(activity).resultCode)
    }
}
