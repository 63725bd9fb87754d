/*
 * Writes finished workouts to Health Connect and reports whether the user has granted any of its
 * write permissions. Availability comes from the SDK status of the Health Connect provider
 * package. getClient hands out a client only when that status is 3, or returns the override when
 * one is set. insertWorkout reads the granted permissions once, runs only the record mappers whose
 * write permission is granted, and inserts the non-null results in one call on a background scope.
 * permissions and getPermissionAnalyticsKey list the same nine permission strings, so a new record
 * type needs both updated along with insertWorkout.
 */
package com.velvadex.android.sync.healthconnect

import android.content.Context
import android.os.Build
import com.velvadex.android.common.MmfLogger
import com.ua.zenvenix.workout.Workout
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.BindingFailures
import unnamed.Checks
import unnamed.DispatcherProvider
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.contracts.HealthPermissionsRequestContract
import androidx.health.connect.client.impl.HealthConnectClientUpsideDownImpl
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ElevationGainedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class HealthConnectManager
@Inject
constructor(@ApplicationContext private val context: Context,
            dispatcherProvider: DispatcherProvider,
            private val exerciseSessionRecordMapper: ExerciseSessionRecordMapper,
            private val heartRateRecordMapper: HeartRateRecordMapper,
            private val speedRecordMapper: SpeedRecordMapper,
            private val stepsRecordMapper: StepsRecordMapper,
            private val distanceRecordMapper: DistanceRecordMapper,
            private val totalCaloriesBurnedRecordMapper: TotalCaloriesBurnedRecordMapper,
            private val elevationGainedRecordMapper: ElevationGainedRecordMapper,
            private val floorsClimbedRecordMapper: FloorsClimbedRecordMapper) {
    // Scope for fire-and-forget inserts on the IO dispatcher. insertWorkout returns before the
    // write happens, and the catch inside each launch keeps an insert error from escaping the
    // coroutine.
    private val healthConnectScope: CoroutineScope =
        CoroutineScope(Job() + Dispatchers.IO)

    // When non-null, getClient returns this before checking any SDK status.
    private var clientOverride: HealthConnectClient? = null

    // Re-queried on every read, so needsProviderUpdate and isAvailable reflect provider installs
    // or updates made while the app runs.
    private val sdkStatus: Int
        get() = HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")

    // Status 2: the Health Connect provider has to be updated
    val needsProviderUpdate: Boolean
        get() = sdkStatus == 2

    // Status 3: Health Connect can be used
    val isAvailable: Boolean
        get() = sdkStatus == 3

    // Returns null when Health Connect is not available, so callers treat null as nothing to do.
    // The status is read a second time inside the when. It can only be 1 or 2 there if it changed
    // after the isAvailable check, and if the fail calls return normally the method still ends at
    // return null.
    private fun getClient(): HealthConnectClient? {
        clientOverride?.let {
            return clientOverride
        }
        if (isAvailable) {
            when (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")) {
                1 -> {
                    BindingFailures.fail("SDK version too low or running in a profile")
                }
                2 -> {
                    Checks.fail("Service not available")
                }
                else ->
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        HealthConnectClientUpsideDownImpl(context)
                    } else {
                        HealthConnectClient.getOrCreate(context, "com.google.android.apps.healthdata")
                    }
            }
        }
        return null
    }

    // Eight record write permissions plus the exercise route permission, which is given as a raw
    // string. hasAnyPermissions checks grants against this set.
    val permissions: Set<String> =
        setOf(
            HealthPermission.getWritePermission(DistanceRecord::class),
            HealthPermission.getWritePermission(ElevationGainedRecord::class),
            HealthPermission.getWritePermission(FloorsClimbedRecord::class),
            HealthPermission.getWritePermission(HeartRateRecord::class),
            HealthPermission.getWritePermission(SpeedRecord::class),
            HealthPermission.getWritePermission(StepsRecord::class),
            HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class),
            HealthPermission.getWritePermission(ExerciseSessionRecord::class),
            "android.permission.health.WRITE_EXERCISE_ROUTE")

    // Compares the permission against each entry in turn; for example, the heart rate write
    // permission becomes health_connect_heart_rate_permission. Any string not in permissions is
    // returned unchanged.
    fun getPermissionAnalyticsKey(permission: String) =
        when (permission) {
            HealthPermission.getWritePermission(HeartRateRecord::class) ->
                "health_connect_heart_rate_permission"
            HealthPermission.getWritePermission(DistanceRecord::class) ->
                "health_connect_distance_permission"
            HealthPermission.getWritePermission(StepsRecord::class) ->
                "health_connect_steps_permission"
            HealthPermission.getWritePermission(SpeedRecord::class) -> "health_connect_speed_permission"
            HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class) ->
                "health_connect_calories_permission"
            HealthPermission.getWritePermission(ElevationGainedRecord::class) ->
                "health_connect_elevation_permission"
            HealthPermission.getWritePermission(FloorsClimbedRecord::class) ->
                "health_connect_floors_permission"
            HealthPermission.getWritePermission(ExerciseSessionRecord::class) ->
                "health_connect_exercise_permission"
            "android.permission.health.WRITE_EXERCISE_ROUTE" -> "health_connect_exercise_route_permission"
            else -> permission
        }

    // Takes the permission strings to request from the Health Connect provider and yields the set
    // the user granted.
    val permissionsContract: ActivityResultContract<Set<String>, Set<String>> =
        HealthPermissionsRequestContract("com.google.android.apps.healthdata")

    // True as soon as any granted permission is also in permissions, so a single grant such as
    // steps is enough. No client, or a failed query, gives false rather than an exception.
    suspend fun hasAnyPermissions(): Boolean {
        val client = getClient() ?: return false
        return try {
            val grantedPermissions = client.permissionController.getGrantedPermissions()
            grantedPermissions.any { it in permissions }
        } catch (e: Exception) {
            MmfLogger.warn(HealthConnectManager::class.java, "Health Connect - failed to query granted permissions", e)
            false
        }
    }

    // Without a client this returns silently. Each mapper runs only if its write permission is
    // granted. With only exercise session and steps granted, just those two mappers run and at
    // most two records are inserted. The route permission does not pick a mapper; it is passed to
    // the session mapper as a flag.
    fun insertWorkout(workout: Workout) {
        val hcClient = getClient() ?: return
        healthConnectScope.launch {
            try {
                val grantedPermissions = hcClient.permissionController.getGrantedPermissions()
                val exerciseSession =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(ExerciseSessionRecord::class))) {
                        exerciseSessionRecordMapper.map(
                            workout,
                            grantedPermissions.contains("android.permission.health.WRITE_EXERCISE_ROUTE"))
                    } else null
                val heartRate =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(HeartRateRecord::class))) {
                        heartRateRecordMapper.map(workout)
                    } else null
                val speed =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(SpeedRecord::class))) {
                        speedRecordMapper.map(workout)
                    } else null
                val steps =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(StepsRecord::class))) {
                        stepsRecordMapper.map(workout)
                    } else null
                val distance =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(DistanceRecord::class))) {
                        distanceRecordMapper.map(workout)
                    } else null
                val calories =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class))) {
                        totalCaloriesBurnedRecordMapper.map(workout)
                    } else null
                val elevation =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(ElevationGainedRecord::class))) {
                        elevationGainedRecordMapper.map(workout)
                    } else null
                val floors =
                    if (grantedPermissions.contains(
                            HealthPermission.getWritePermission(FloorsClimbedRecord::class))) {
                        floorsClimbedRecordMapper.map(workout)
                    } else null

                // listOfNotNull drops both the skipped record types and mappers that found no
                // data, such as a workout without heart rate samples.
                val records =
                    listOfNotNull(
                        exerciseSession,
                        heartRate,
                        speed,
                        steps,
                        distance,
                        calories,
                        elevation,
                        floors)
                // Nothing is sent when every record was skipped or null; otherwise all records go
                // in one insertRecords call.
                if (records.isNotEmpty()) {
                    hcClient.insertRecords(records)
                    MmfLogger.debug(HealthConnectManager::class.java, "Successfully inserted ${records.size} records to Health Connect")
                }
            } catch (e: Exception) {
                // Any exception from the permission query, a mapper or the insert lands here and
                // is only logged, so none of this workout's records are written on this call.
                MmfLogger.error(HealthConnectManager::class.java, "Error saving workout data to health connect", e)
            }
        }
    }
}
