/*
 * Feeds UaExceptionHandler one error code at a time and reads the latest toast after idling the
 * main looper, so any toast queued there has been shown. The running count at the end proves the
 * cancel added no toast of its own.
 */
package com.velvadex.android.common

import android.os.Looper
import com.velvadex.android.config.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import androidx.test.core.app.ApplicationProvider
import unnamed.ActivityTypeException

/** A failed request's kind picks the toast the user sees; a cancel by the app shows none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UaExceptionHandlerTest.TestApplication::class)
class UaExceptionHandlerTest {
    /**
     * A bare BaseApplication subclass for Robolectric to start as this class's application.
     */
    class TestApplication : BaseApplication()

    @Test
    fun eachFailureKindShowsItsToastAndACancelShowsNone() {
        val handler = UaExceptionHandler(ApplicationProvider.getApplicationContext<BaseApplication>())

        handler.handleException(javaClass, "fetch", ActivityTypeException(ActivityTypeException.ErrorCode.NOT_FOUND))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("It could not be found.", ShadowToast.getTextOfLatestToast())

        handler.handleException(javaClass, "fetch", ActivityTypeException(ActivityTypeException.ErrorCode.NOT_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast())

        handler.handleException(javaClass, "fetch", ActivityTypeException(ActivityTypeException.ErrorCode.CLIENT_CANCELED))
        shadowOf(Looper.getMainLooper()).idle()
        /**
         * Three failures, two toasts: the cancel showed none.
         */
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
