/*
 * Sends this app's workouts to Google Fit as sessions through an injected GoogleApiClient, and
 * reads recent sessions back. init must run before any connection: it registers the connection
 * listeners, loads the enabled flag from record settings, and creates the IO coroutine scope that
 * the failure listener uses to publish results. connect starts a connection only while enabled and
 * idle, and setIsEnabled(false) drops any live connection. insertData builds a session insert
 * request and blocks for its status; querySessionPastWeek reads the last seven days of sessions
 * through a callback.
 */
package com.velvadex.android.sync.googlefit

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.SessionReadResult
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.prefs.RecordSettingsStorage
import com.velvadex.android.sync.mapper.ActivityTypeMapper
import com.velvadex.core.di.scope.ForApplication
import com.ua.zenvenix.activitytype.ActivityTypeRef
import com.ua.zenvenix.util.Convert
import com.ua.zenvenix.workout.Workout
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.ActivityTypeException
import unnamed.ActivityTypeManager
import unnamed.DispatcherProvider

@ForApplication
class GoogleFitManager @Inject constructor() {

    @Inject @ForApplication lateinit var appContext: BaseApplication
    @Inject @ForApplication lateinit var client: GoogleApiClient
    @Inject @ForApplication lateinit var activityTypeManager: ActivityTypeManager
    @Inject lateinit var activityTypeMapper: ActivityTypeMapper
    @Inject @ForApplication lateinit var recordSettingsStorage: RecordSettingsStorage
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Stays false until init copies the stored setting or setIsEnabled is called, so connect does
     * nothing before then.
     */
    private var isEnabled: Boolean = false
    /**
     * Created in init; the failure listener launches on it, so a connection failure reported
     * before init would hit an uninitialized lateinit property.
     */
    lateinit var scope: CoroutineScope

    /**
     * Has no replay or extra buffer, so a failure emitted while nobody collects is lost, and with
     * collectors emit suspends until each one receives it.
     */
    private val _fitConnectionResult = MutableSharedFlow<FitConnectionResult>()
    val fitConnectionResult: SharedFlow<FitConnectionResult> = _fitConnectionResult.asSharedFlow()

    private inner class MyConnectionCallBack : GoogleApiClient.ConnectionCallbacks {

        override fun onConnected(bundle: Bundle?) {
            MmfLogger.debug(MyConnectionCallBack::class.java, "Google Fit - Connected to Google Fit")
        }

        override fun onConnectionSuspended(i: Int) {
            MmfLogger.debug(
                    MyConnectionCallBack::class.java,
                    "Google Fit - Connection has been suspended. Must wait for onConnected to be called to do something again"
            )
        }
    }

    internal inner class MyConnectionFailListener : GoogleApiClient.OnConnectionFailedListener {

        /**
         * Emitting from a coroutine on the IO scope keeps the client's callback from waiting on
         * slow collectors.
         */
        override fun onConnectionFailed(result: ConnectionResult) {
            MmfLogger.debug(MyConnectionFailListener::class.java, "Google Fit - Failed to connect to Google Fit")
            val errCode = result.errorCode
            MmfLogger.debug(MyConnectionFailListener::class.java, "Error Code = $errCode")
            // Publish the failure so observers can try to resolve it
            scope.launch {
                _fitConnectionResult.emit(FitConnectionResult(result))
            }
        }
    }

    fun connect() {
        // Skipping the call while a connection is live or pending avoids starting a second connect
        // attempt.
        if (isEnabled && !client.isConnected && !client.isConnecting) {
            client.connect()
        }
    }

    /**
     * Returns the Fit activity name for a workout type, falling back when the direct mapping is
     * "other": the parent's mapping is tried first, and the root's only if the result is still
     * "other". For example, a child type that maps to "other" with a parent that maps to a real
     * name yields the parent's name and never reaches the root. A failed type lookup returns null.
     */
    fun convertToFitnessActivity(activityTypeRef: ActivityTypeRef): String? {
        val activityId = activityTypeRef.id
        var activity = activityTypeMapper.convertMmfToGoogle(activityId)

        if (activity == "other") {
            try {
                // Grab the workout's parent ID to see if there is a Fit conversion available.
                val activityType = activityTypeManager.getActivityType(activityTypeRef)
                if (activityType.parentRef != null) {
                    activity = activityTypeMapper.convertMmfToGoogle(activityType.parentRef.id)
                }

                // Still didn't grab a Google Fit representation, so grab the root activity.
                if (activity == "other") {
                    activity = activityTypeMapper.convertMmfToGoogle(activityType.rootRef.id)
                }
            } catch (e: ActivityTypeException) {
                MmfLogger.error(GoogleFitManager::class.java, "Error fetching activity type", e)
                return null
            }
        }
        return activity
    }

    fun createGoogleFitWorkoutData(workout: Workout): SessionInsertRequest {
        val startTime: Long = workout.startTime.time
        // The elapsed total is taken as seconds, so a workout of 1800 ends 1,800,000 ms after its
        // start.
        val endTime = startTime + workout.aggregates.elapsedTimeTotal.toLong() * 1000
        // Despite its name this is the session end timestamp; a zero or negative duration makes
        // end equal start, so one minute (60,000 ms) is added to keep the interval non-empty.
        val elapsedTime = if (startTime < endTime) endTime else startTime + 6000 * 10
        val activityTypeRef = workout.activityType
        // May be null when the type lookup fails, and is still handed to the session builder.
        val activity = convertToFitnessActivity(activityTypeRef)

        // Create a session with metadata about the activity.
        val session = Session.Builder()
                .setIdentifier(workout.ref.href)
                .setName(workout.name)
                .setActivity(activity)
                .setStartTime(startTime, TimeUnit.MILLISECONDS)
                .setEndTime(elapsedTime, TimeUnit.MILLISECONDS)
                .build()

        // Kept as an open builder so each optional data set below can be attached before build.
        val sessionInsert = SessionInsertRequest.Builder()
                .setSession(session)

        // A missing energy total gives null here and skips the calorie data set.
        val calories = Convert.joulesToCalories(workout.aggregates.metabolicEnergyTotal)
        if (calories != null) {
            MmfLogger.debug(GoogleFitManager::class.java, "Google Fit - Adding Calorie Data.")
            val dataSource = DataSource.Builder()
                    .setAppPackageName(appContext)
                    .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                    .setName(appContext.getString(R.string.calories))
                    .setType(DataSource.TYPE_RAW)
                    .build()

            // One data point covers the whole session interval, so Fit sees the total rather than
            // a time series.
            val dataSet = DataSet.create(dataSource).also { cals ->
                cals.add(cals.createDataPoint().setTimeInterval(startTime, elapsedTime, TimeUnit.MILLISECONDS).setFloatValues(calories.toFloat()))
            }
            sessionInsert.addDataSet(dataSet)
        }

        // Distance is added only when the workout has a total; it uses the same full-session
        // interval as calories.
        workout.aggregates.distanceTotal?.let { distance ->

            MmfLogger.debug(GoogleFitManager::class.java, "Google Fit - Adding Distance Data.")
            val dataSource = DataSource.Builder()
                    .setAppPackageName(appContext)
                    .setDataType(DataType.TYPE_DISTANCE_DELTA)
                    .setName(appContext.getString(R.string.distance))
                    .setType(DataSource.TYPE_RAW)
                    .build()

            val dataSet = DataSet.create(dataSource).also { distanceSet ->
                distanceSet.add(distanceSet.createDataPoint()
                        .setTimeInterval(startTime, elapsedTime, TimeUnit.MILLISECONDS)
                        .setFloatValues(distance.toFloat())
                )
            }
            sessionInsert.addDataSet(dataSet)
        }

        // Steps go in as an integer value, unlike the float calorie and distance values.
        workout.aggregates.stepsTotal?.let { steps ->
            MmfLogger.debug(GoogleFitManager::class.java, "Google Fit - Adding Steps Data.")
            val dataSource = DataSource.Builder()
                    .setAppPackageName(appContext)
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setName(appContext.getString(R.string.steps))
                    .setType(DataSource.TYPE_RAW)
                    .build()
            val dataSet = DataSet.create(dataSource).also { stepCount ->
                stepCount.add(stepCount.createDataPoint().setTimeInterval(startTime, elapsedTime, TimeUnit.MILLISECONDS).setIntValues(steps))
            }
            sessionInsert.addDataSet(dataSet)
        }

        return sessionInsert.build()
    }

    fun disconnect() {
        // Guarded so disconnecting an idle client does nothing.
        if (client.isConnected) {
            client.disconnect()
        }
    }

    fun init() {
        MmfLogger.debug(GoogleFitManager::class.java, "Google Fit - Initializing Google Fit Client")
        // The listeners are inner classes, so they keep this manager alive as long as the client
        // holds them.
        client.registerConnectionCallbacks(MyConnectionCallBack())
        client.registerConnectionFailedListener(MyConnectionFailListener())
        isEnabled = recordSettingsStorage.googleFitEnabled
        // A plain Job parent means a failing child coroutine cancels the scope and stops later
        // failure emissions.
        scope = CoroutineScope(Job() + dispatcherProvider.io)
    }

    /**
     * Returns false without trying to connect when the client is offline. Otherwise it blocks the
     * calling thread for up to 30 seconds waiting for the insert, so it must run off the main
     * thread.
     */
    fun insertData(workout: Workout): Boolean {
        return if (client.isConnected) {
            val sessionInsert: SessionInsertRequest = createGoogleFitWorkoutData(workout)
            val pending = Fitness.SessionsApi.insertSession(client, sessionInsert)
            // A timeout comes back as a non-success status, so it also yields false.
            val insertStatus: Status = pending.await(30, TimeUnit.SECONDS)
            MmfLogger.debug(GoogleFitManager::class.java, "GoogleFitManager.insertData status=$insertStatus")
            insertStatus.isSuccess
        } else {
            false
        }
    }

    /**
     * Reads sessions from every app, limited to distance and calorie data, for the seven days
     * ending now. The result reaches the callback asynchronously.
     */
    fun querySessionPastWeek(callback: ResultCallback<SessionReadResult>) {
        val cal = Calendar.getInstance()
        val now = Date()
        cal.time = now
        val endTime = cal.timeInMillis
        // Subtracting one week-of-month unit moves the calendar back exactly seven days, rolling
        // into the previous month when needed.
        cal.add(Calendar.WEEK_OF_MONTH, -1)
        val startTime = cal.timeInMillis

        val builder = SessionReadRequest.Builder()
                .readSessionsFromAllApps()
                .read(DataType.TYPE_DISTANCE_DELTA)
                .read(DataType.TYPE_CALORIES_EXPENDED)
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
        val sessionReadRequest = builder.build()
        Fitness.SessionsApi.readSession(client, sessionReadRequest).setResultCallback(callback)
    }

    /**
     * Enabling only sets the flag and does not connect; a later connect call is still required.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        MmfLogger.debug(GoogleFitManager::class.java, "Google Fit - setting fit enabled to: $isEnabled")
        this.isEnabled = isEnabled

        // Disabling disconnects at once, so in-flight reads may fail.
        if (!isEnabled) {
            if (client.isConnected) {
                MmfLogger.debug(GoogleFitManager::class.java, "Google Fit - Disconnecting from fit")
                disconnect()
            }
        }
    }

    /**
     * Reports the flag, not whether the client is actually connected.
     */
    fun isEnabled() = isEnabled

    /**
     * Read live from the client each time, so it can differ from the enabled flag.
     */
    val isConnected: Boolean
        get() = client.isConnected
}
