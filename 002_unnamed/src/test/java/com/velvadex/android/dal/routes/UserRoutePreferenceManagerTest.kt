/*
 * Checks UserRoutePreferenceManager over the preferences prepared by UserInfo.init: no route is
 * stored at first, a set id and name are read back, and clearing removes both.
 */
package com.velvadex.android.dal.routes

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.storage.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The route picked for recording is kept in the app's preferences until it is cleared. */
@RunWith(RobolectricTestRunner::class)
class UserRoutePreferenceManagerTest {

    @Test
    fun thePickedRouteIsKeptUntilCleared() {
        UserInfo.init(ApplicationProvider.getApplicationContext<Application>())
        val manager = UserRoutePreferenceManager()
        assertNull(manager.userRouteId)

        manager.setUserRouteIdAndName(4242L, "Lake loop")
        // A newly created manager reads the same id, so the value is kept in the preferences
        // rather than in the instance.
        assertEquals(4242L, UserRoutePreferenceManager().userRouteId)
        assertEquals("Lake loop", manager.userRouteName)

        manager.clearUserRoute()
        assertNull(manager.userRouteId)
        assertNull(manager.userRouteName)
    }
}
