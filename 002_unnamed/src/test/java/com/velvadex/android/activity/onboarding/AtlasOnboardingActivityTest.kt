/*
 * A Robolectric test that starts the onboarding activity and reads its coaching pages from the
 * same string array the activity shows. It clicks Next through every page and checks the shown
 * text each time, then clicks Done and expects the activity to finish with RESULT_OK.
 */
package com.velvadex.android.activity.onboarding

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.velvadex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shoe's coaching onboarding steps through its pages with Next and answers RESULT_OK on Done. */
@RunWith(RobolectricTestRunner::class)
class AtlasOnboardingActivityTest {

    @Test
    fun nextStepsThroughTheCoachingAndDoneAnswersOk() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // findViewById.
        val activity = Robolectric.buildActivity(AtlasOnboardingActivity::class.java).setup().get()
        val pages = activity.resources.getStringArray(R.array.atlas_onboarding_coaching_pages)
        val text = activity.findViewById<TextView>(R.id.atlas_onboarding_coaching_text)!!
        val next = activity.findViewById<View>(R.id.atlas_onboarding_next_button)!!
        val done = activity.findViewById<View>(R.id.atlas_onboarding_complete_button)!!

        assertEquals(pages[0], text.text.toString())
        assertEquals(View.GONE, done.visibility)
        // Each click must advance exactly one page. With three pages, two clicks reach pages[2].
        // With one page the loop is skipped.
        for (page in 1 until pages.size) {
            next.performClick()
            assertEquals(pages[page], text.text.toString())
        }
        // The last page offers Done in place of Next.
        assertEquals(View.GONE, next.visibility)
        assertEquals(View.VISIBLE, done.visibility)
        // This shows the final Next click alone did not end the activity.
        assertFalse(activity.isFinishing)

        done.performClick()
        assertTrue(activity.isFinishing)
        // shadowOf exposes the result code passed to setResult, which the Activity API does not
        // return.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
