/*
 * Holds one shared connection to the Samsung Health data store and checks the exercise read and
 * write permissions through it. init builds the permission key set, initializes HealthDataService,
 * then calls connect, which creates a HealthDataStore on the shared coroutine scope. The
 * ConnectionListener's onConnected creates the permission manager and sets isConnected; the
 * permission checks and startPermissionRequest both need that to have happened. Connection and
 * permission outcomes are pushed to SHealthDataEmitter from coroutines on the same scope. A
 * dropped connection triggers reconnects up to a lifetime limit of ten, while a failed connection
 * disconnects without retrying.
 */
package com.velvadex.android.sync.shealth

import android.app.Activity
import android.content.Context
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.sync.shealth.data.SHealthDataEmitter
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.samsung.android.sdk.healthdata.HealthDataService
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthPermissionManager
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionKey
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionResult
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionType
import com.samsung.android.sdk.healthdata.HealthResultHolder.ResultListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

/**
 * Because fields are field-injected, they are only usable after construction, and the single
 * instance's connection state is shared by every caller.
 */
@Singleton
class SHealthConnectManager @Inject constructor() {

    // Created lazily so the injected dispatcher provider is available
    private val sHealthScope by lazy {
        // SupervisorJob keeps one failing child coroutine from cancelling the scope, so later
        // emitter updates and connects can still launch on the main dispatcher.
        CoroutineScope(SupervisorJob() + dispatcherProvider.main)
    }

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var sHealthDataEmitter: SHealthDataEmitter

    @ApplicationContext
    @Inject
    lateinit var appContext: Context
    /**
     * Replaced with a new store on every connect that passes the isConnected guard; callers can
     * read it but only this class assigns it.
     */
    var dataStore: HealthDataStore? = null
        private set

    /**
     * Stays null until onConnected, which is why the permission checks test it before use.
     */
    private var healthPermissionManager: HealthPermissionManager? = null

    private var healthDataService: HealthDataService? = null

    /**
     * Set true only in onConnected and back to false by disconnect or onDisconnected; connect does
     * nothing while it is true.
     */
    var isConnected = false
    /**
     * Counts reconnects triggered by onDisconnected and is never reset, so the limit of ten
     * applies across the manager's whole lifetime.
     */
    private var reconnectCount = 0
    /**
     * Null until init runs; every permission check returns false while it is null.
     */
    private var keySet: MutableSet<PermissionKey>? = null

    /**
     * Listener for the connection state change of the SHealth service
     */
    inner class ConnectionListener : HealthDataStore.ConnectionListener {

        override fun onConnected() {
            MmfLogger.debug(SHealthConnectManager::class.java, "SHealth data service is connected.")

            // Built here rather than in connect because it needs a store that has finished
            // connecting.
            healthPermissionManager = HealthPermissionManager(dataStore)
            isConnected = true
            // The emitter update runs in a launched coroutine, so it can complete after
            // onConnected has already returned.
            sHealthScope.launch {
                sHealthDataEmitter.updateSHealthConnected(true)
            }
        }

        override fun onConnectionFailed(error: HealthConnectionErrorResult) {
            MmfLogger.error(
                    SHealthConnectManager::class.java,
                    "SHealth data service is not available. error=${error.errorCode}"
                           )
            sHealthScope.launch {
                sHealthDataEmitter.updateSHealthConnected(
                        connected = false,
                        error = error
                                                         )
            }
            // Clears isConnected and asks the store to disconnect; unlike onDisconnected, this
            // path does not touch reconnectCount.
            disconnect()
        }

        override fun onDisconnected() {
            MmfLogger.warn(
                    SHealthConnectManager::class.java,
                    "SHealth data service is disconnected."
                          )
            isConnected = false
            // With reconnectCount at 10 after ten earlier drops, the eleventh onDisconnected only
            // logs the abort and leaves the manager disconnected.
            if (reconnectCount < 10) {
                reconnectCount++
                MmfLogger.info(SHealthConnectManager::class.java, "SHealth attempting reconnect.")
                // Goes past connect's guard only because isConnected was set false just above.
                connect()
            } else {
                MmfLogger.error(
                        SHealthConnectManager::class.java,
                        "SHealth reconnect failed too many times. abort."
                               )
            }
        }
    }

    /**
     * Connect to HealthDataStore and register a ConnectionListener.
     */
    fun connect() {
        // Returns early so an already connected store is not replaced by a new one.
        if (isConnected) {
            return
        }
        sHealthScope.launch {
            // Each call creates a fresh store with its own listener and overwrites the previous
            // reference.
            dataStore = HealthDataStore(appContext, ConnectionListener())
            try { // Request the connection to the health data store
                // Success or failure is reported later through ConnectionListener callbacks; an
                // exception here is only logged and isConnected stays false.
                dataStore?.connectService()
            } catch (e: Exception) {
                MmfLogger.error(
                        this.javaClass,
                        "SHealthDataStore couldn't connect",
                        e
                               )
            }
        }
    }

    /**
     * Disconnect the connection to HealthDataStore.
     */
    fun disconnect() {
        // Cleared first so permission checks start returning false at once; the store reference is
        // kept, and the next connect creates a new one.
        isConnected = false
        dataStore?.disconnectService()
    }

    /**
     * Samsung Health Data Permission event listener. (read or write)
     */
    inner class PermissionListener : ResultListener<PermissionResult> {
        override fun onResult(permissionResult: PermissionResult) {
            // resultMap.get returns null when a key has no entry, and the hasRead == true
            // comparison below turns that null into false.
            val hasRead = permissionResult.resultMap.get(READ_EXERCISE_PERMISSION)
            val hasWrite = permissionResult.resultMap.get(WRITE_EXERCISE_PERMISSION)

            sHealthScope.launch {
                sHealthDataEmitter.updateSHealthReadEnabled(hasRead == true)
                sHealthDataEmitter.updateSHealthWriteEnabled(hasWrite == true)
            }
            MmfLogger.info(
                    PermissionListener::class.java,
                    "PermissionListener has changes. hasRead=$hasRead hasWrite=$hasWrite"
                          )
        }
    }

    /**
     * Check if the user has granted the read permission
     */
    fun hasExerciseReadPermission(): Boolean {
        try {
            if (!isConnected) {
                MmfLogger.warn(
                        SHealthConnectManager::class.java,
                        "SHealth is not connected. Cannot check read permission."
                              )
                return false
            }
            if (healthPermissionManager == null) {
                MmfLogger.warn(
                        SHealthConnectManager::class.java,
                        "HealthPermissionManager is not initialized, failed to check permission."
                              )
                return false
            }
            if (keySet == null) {
                MmfLogger.warn(
                        SHealthConnectManager::class.java,
                        "Permission keys are not initialized, failed to check permission."
                              )
                return false
            }
            // isPermissionAcquired returns a map for all keys in keySet; comparing with
            // Boolean.TRUE makes a missing or null entry count as not granted.
            return java.lang.Boolean.TRUE == healthPermissionManager!!.isPermissionAcquired(keySet)
                .get(READ_EXERCISE_PERMISSION)
        } catch (e: Exception) {
            // Any exception thrown by the Samsung Health SDK is logged here, and the method then
            // falls through to return false.
            MmfLogger.error(
                    SHealthConnectManager::class.java,
                    "failed to access read permission!",
                    e
                           )
        }
        return false
    }

    /**
     * Check if the user has granted the write permission
     */
    fun hasExerciseWritePermission(): Boolean {
        try {
            if (!isConnected) {
                MmfLogger.warn(
                        SHealthConnectManager::class.java,
                        "SHealth is not connected. Cannot check write permission."
                              )
                return false
            }
            if (healthPermissionManager == null) {
                MmfLogger.warn(
                        SHealthConnectManager::class.java,
                        "HealthPermissionManager is not initialized, failed to check permissions."
                              )
                return false
            }
            if (keySet == null) {
                MmfLogger.warn(
                        SHealthConnectManager::class.java,
                        "Permission keys are not initialized, failed to check permissions."
                              )
                return false
            }
            // Same lookup as the read check, but it reads the entry for the write key.
            return java.lang.Boolean.TRUE == healthPermissionManager!!.isPermissionAcquired(keySet)
                .get(WRITE_EXERCISE_PERMISSION)
        } catch (e: Exception) {
            MmfLogger.error(
                    SHealthConnectManager::class.java,
                    "failed to access write permission!",
                    e
                           )
        }
        return false
    }

    /**
     * Sets up the permission keys, initializes the Health Data Service and connects to the data store.
     */
    fun init() {
        try {
            // Permission keys requested from Samsung Health
            keySet = HashSet()
            keySet!!.add(READ_EXERCISE_PERMISSION)
            keySet!!.add(WRITE_EXERCISE_PERMISSION)

            // Initialize the HealthDataService object
            if (healthDataService == null) {
                // Created only once; if initialize throws, the field is reset to null so a later
                // init retries the setup.
                healthDataService = HealthDataService()
                try {
                    healthDataService!!.initialize(appContext)
                } catch (e: Exception) {
                    healthDataService = null
                    MmfLogger.error(
                            SHealthConnectManager::class.java,
                            "failed to initialize health data service!",
                            e
                                   )
                }
            }
            // Runs even when service initialization failed, in which case the connection failure
            // is reported through the listener or the exception log.
            connect()
        } catch (e: Exception) {
            MmfLogger.error(SHealthConnectManager::class.java, "Unable to connect to SHealth", e)
        }
    }

    /**
     * Return true if sync is enabled else false
     */
    fun isSyncEnabled(): Boolean {
        // The infix `and` does not short-circuit, so both checks run and log their own warnings;
        // the result is true only when both permissions are granted.
        return hasExerciseReadPermission() and
                hasExerciseWritePermission()
    }

    /**
     * Request the exercise read and write permissions
     */
    fun startPermissionRequest(activity: Activity?) {
        // Requests made before onConnected are rejected here; otherwise the permission UI's
        // outcome arrives asynchronously in PermissionListener, which forwards it to the emitter.
        if (healthPermissionManager == null || !isConnected) {
            MmfLogger.error(
                    SHealthConnectManager::class.java,
                    "Failed to startPermissionRequest. health data service not connected."
                           )
            return
        }
        // Show user permission UI for allowing user to change options
        healthPermissionManager?.requestPermissions(
                keySet,
                activity
                                                    )
                ?.setResultListener(
                        PermissionListener()
                                  )
    }

    companion object {
        /**
         * Both keys name the same exercise data type and differ only in PermissionType; together
         * they form keySet and are the lookup keys for permission results.
         */
        private val READ_EXERCISE_PERMISSION = PermissionKey(
                "com.samsung.health.exercise",
                PermissionType.READ
                                                            )

        private val WRITE_EXERCISE_PERMISSION = PermissionKey(
                "com.samsung.health.exercise",
                PermissionType.WRITE
                                                             )
    }
}
