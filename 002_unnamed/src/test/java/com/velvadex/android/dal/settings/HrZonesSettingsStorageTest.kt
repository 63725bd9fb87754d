package com.velvadex.android.dal.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.dal.settings.heartratezone.HrZonesSettingsStorageImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Whether a user's heart rate zones follow their age is kept per user, and nothing is written without a user. */
@RunWith(RobolectricTestRunner::class)
class HrZonesSettingsStorageTest {
    private val storage = HrZonesSettingsStorageImpl(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun theAgeSwitchIsKeptPerUser() = runBlocking {
        storage.saveAgeSwitchSate("user-1", false)
        storage.saveAgeSwitchSate(null, true)
        assertEquals(false, storage.getAgeSwitchState("user-1").first())
        assertNull(storage.getAgeSwitchState("user-2").first())
    }
}
