package com.velvadex.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The device that PhoneRunner's apps run on, as a phone gives it, for the app's WorkManager: the app's process is its
 * default process, named after its package as the system names it when the manifest names none (Robolectric leaves the
 * name empty, and WorkManager runs no work outside the default process), and it is on Wi-Fi: its active network is
 * connected, with internet that the system has validated, as the network constraint asks (Robolectric's default network
 * is connected, but its capabilities have neither).
 */
object PhoneDevice {
    @JvmStatic
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        shadowOf(connectivity).setActiveNetworkInfo(wifi)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        })
    }

    /** A fix from the device's GPS: the system hands it to the app only while the app holds the location permission. */
    @JvmStatic
    fun gps(fix: Location) {
        val app = ApplicationProvider.getApplicationContext<Context>()
        if (app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }
}
