package com.velvadex.android.sensor.gps

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Handler
import android.os.Looper

/**
 * Asks the system for one location fix as accurate as minAccuracy (metres), from the GPS and network providers: the
 * first such fix goes to the callback; none within timeoutMillis (or no provider, or no permission) reports failure.
 * The request starts when made and ends at the answer or at cancel.
 */
class SingleLocationUpdateRequest(context: Context, private val callback: SingleLocationUpdateCallback,
                                  private val minAccuracy: Float, timeoutMillis: Long) {

    interface SingleLocationUpdateCallback {
        fun onSingleLocationUpdate(location: Location)
        fun onSingleLocationFailed()
    }

    private val systemLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { cancel(); callback.onSingleLocationFailed() }
    private val listener = LocationListener { location ->
        if (!location.hasAccuracy() || location.accuracy <= minAccuracy) {
            cancel()
            callback.onSingleLocationUpdate(location)
        }
    }

    init {
        start(timeoutMillis)
    }

    @SuppressLint("MissingPermission")
    private fun start(timeoutMillis: Long) {
        val providers = systemLocationManager.getProviders(true).filter {
            it == android.location.LocationManager.GPS_PROVIDER || it == android.location.LocationManager.NETWORK_PROVIDER
        }
        try {
            providers.forEach { systemLocationManager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            handler.post(timeout)
            return
        }
        if (providers.isEmpty()) handler.post(timeout) else handler.postDelayed(timeout, timeoutMillis)
    }

    fun cancel() {
        handler.removeCallbacks(timeout)
        systemLocationManager.removeUpdates(listener)
    }
}
