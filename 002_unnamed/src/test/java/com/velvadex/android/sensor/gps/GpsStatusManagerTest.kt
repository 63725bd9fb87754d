/*
 * These tests check that GpsStatusManager's subscribers still hear a GPS fix after status updates
 * are stopped and started again. The manager is wired by hand with real emitters over
 * DefaultDispatcherProvider. Its status flow is collected on Dispatchers.Main, so the main looper
 * must be idled both to start the collector and to deliver each emission.
 */
package com.velvadex.android.sensor.gps

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.sensor.SensorDataEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DefaultDispatcherProvider
import unnamed.LocationDataEmitter

/**
 * The app-wide GPS status (GpsStatusManager on the host's location manager): its subscribers hear each change of
 * the status, also after the status updates are stopped and started again (a GPS reset, the record screen left).
 */
@RunWith(RobolectricTestRunner::class)
class GpsStatusManagerTest {

    @Test
    fun aFixAfterTheStatusUpdatesRestartReachesTheSubscribers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registering for GNSS status on Android needs a location permission, so both location
        // permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val dispatchers = DefaultDispatcherProvider()
        val manager = GpsStatusManager().apply {
            context = app
            androidLocationManager = app.getSystemService(android.location.LocationManager::class.java)
            sensorDataEmitter = SensorDataEmitter(dispatchers)
            locationDebugSettingsManager = LocationDebugSettingsManager(app)
            locationDataEmitter = LocationDataEmitter(dispatchers)
        }
        val statuses = mutableListOf<GpsStatusData>()
        val scope = CoroutineScope(Dispatchers.Main)
        // copy() stores a snapshot of each emission as it was at collection time.
        scope.launch { manager.sensorDataEmitter.gpsStatus.collect { statuses += it.copy() } }
        val main = shadowOf(Looper.getMainLooper())
        // Idled before any update starts, so the collector is already subscribed.
        main.idle()
        val gps = shadowOf(manager.androidLocationManager)

        manager.startGpsStatusUpdates()
        gps.simulateGnssStatusFirstFix(1_000)
        main.idle()
        manager.stopGpsStatusUpdates()
        manager.startGpsStatusUpdates()
        gps.simulateGnssStatusFirstFix(1_000)
        main.idle()
        scope.cancel()

        // The fix from before the stop is also in the list, so only the last status proves that
        // the restart still delivers.
        assertTrue(statuses.toString(), statuses.last().gpsFix)
    }
}
