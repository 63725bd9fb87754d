/*
 * Checks that one click on the verify-now button reaches the listener set through
 * setButtonOnClickListener exactly once.
 */
package io.uacf.thumbprint.ui.view

import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import io.uacf.thumbprint.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UacfVerifyNowViewTest {

    @Test
    fun theVerifyNowButtonReachesTheScreensListener() {
        // The view is built straight from the application context, with no activity around it.
        val view = UacfVerifyNowView(ApplicationProvider.getApplicationContext())
        var clicks = 0
        view.setButtonOnClickListener { clicks++ }

        view.findViewById<Button>(R.id.verify_now_button).performClick()

        assertEquals(1, clicks)
    }
}
