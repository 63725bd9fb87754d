/*
 * Runs a foreground service that posts a notification handed to it in the start intent.
 * createStartIntent packs the notification and its id as extras, and onStartCommand reads them and
 * calls startForeground with a service type that depends on location permission. Stopping goes
 * through a local broadcast: onCreate registers a receiver for ACTION_STOP_SERVICE and onDestroy
 * removes it. On that broadcast the service drops the notification and stops itself using the last
 * start id.
 */
package com.velvadex.android.record

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject

@AndroidEntryPoint
class RecordForegroundNotificationService @Inject constructor(
) : BaseService() {

    @Inject lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var permissionsManager: PermissionsManager
    /**
     * Holds the id of the most recent start request, which handleStop passes to stopSelf.
     */
    private var serviceStartId: Int = 0

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(pContext: Context, pIntent: Intent) {
            handleBroadcastReceiver(pIntent)
        }
    }

    /**
     * The location service type is only added when location permissions are granted.
     */
    private fun foregroundServiceType(): Int {
        // Newer Android versions reject the location type without location permission, so it is
        // added only when permission is granted; media playback is always requested.
        return if (permissionsManager.areLocationPermissionsGranted()) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        } else {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        }
    }

    /**
     * Handle on start command
     *
     * @param pIntent Intent with notification params
     */
    private fun handleStart(pIntent: Intent) {
        MmfLogger.debug(RecordForegroundNotificationService::class.java, "Starting foreground service with notification.")
        try {
            // A missing id reads as 0, and a missing or non-Notification extra leaves notification
            // null, in which case startForeground is not called.
            val notificationId = pIntent.getIntExtra("notification_id", 0)
            // Android 13 and above use the typed getParcelableExtra; older versions use the
            // untyped call with a safe cast.
            val notification: Notification? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pIntent.getParcelableExtra("notification", Notification::class.java)
            } else {
                pIntent.getParcelableExtra<Parcelable>("notification") as? Notification
            }

            if (notification != null) {
                startForeground(notificationId, notification, foregroundServiceType())
            }
        } catch (e: SecurityException) {
            MmfLogger.error(
                RecordForegroundNotificationService::class.java,
                "Failed to start RecordForegroundNotification because of background permissions. " +
                        "This service cannot be started from the background (like record recovery). Expect missing workout data."
            )
        } catch (e: Exception) {
            MmfLogger.error(
                RecordForegroundNotificationService::class.java,
                "Failed to start RecordForegroundNotification for an unknown reason. " +
                        "Expect missing workout data.",
                e
            )
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter(ACTION_STOP_SERVICE)
        // Registered in onCreate so the stop broadcast is received for the service's whole
        // lifetime.
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onDestroy() {
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Each start overwrites the stored id, so the later stopSelf call refers to the latest
        // request.
        serviceStartId = startId

        val pendingIntent = intent
        // START_STICKY lets the system recreate the service with a null intent after the process
        // is killed; that case only logs a warning.
        when {
            pendingIntent != null -> handleStart(pendingIntent)
            else -> MmfLogger.warn(RecordForegroundNotificationService::class.java, "Notification has restarted after the app was killed.")
        }

        return START_STICKY
    }

    private fun handleStop() {
        // STOP_FOREGROUND_REMOVE also removes the notification, and stopSelf(startId) stops the
        // service only if no newer start request has arrived since that id.
        stopForeground(STOP_FOREGROUND_REMOVE)
        this.stopSelf(serviceStartId)
    }

    fun handleBroadcastReceiver(pIntent: Intent) {
        MmfLogger.debug(RecordForegroundNotificationService::class.java, "Received broadcast: ${pIntent.action}")
        when (pIntent.action) {
            ACTION_STOP_SERVICE -> handleStop()
            else -> MmfLogger.error(RecordForegroundNotificationService::class.java, "Unknown broadcast receiver action: ${pIntent.action}")
        }
    }

    companion object {
        const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"

        /**
         * These extra keys must match the ones read in handleStart.
         */
        fun createStartIntent(context: Context?, notificationId: Int, notification: Notification?): Intent {
            return Intent(context, RecordForegroundNotificationService::class.java).apply {
                putExtra("notification_id", notificationId)
                putExtra("notification", notification)
            }
        }

        /**
         * The action matches the filter registered in onCreate, so broadcasting this intent
         * through the local broadcast manager triggers handleStop.
         */
        fun createStopIntent(context: Context): Intent {
            return Intent(context, RecordForegroundNotificationService::class.java).apply {
                setAction(ACTION_STOP_SERVICE)
            }
        }
    }
}
