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
import unnamed.CoroutineScope
import unnamed.CoroutineScopeFactory
import unnamed.DispatcherProvider
import unnamed.DistanceRecord
import unnamed.ElevationGainedRecord
import unnamed.EmptySlotMarker
import unnamed.ExerciseSessionRecord
import unnamed.FloorsClimbedRecord
import unnamed.HealthConnectClient
import unnamed.HealthPermissionsContract
import unnamed.HeartRateRecord
import unnamed.IoDispatcherHolder
import unnamed.JobFactory
import unnamed.PermissionCatalog
import unnamed.PermissionsContract
import unnamed.PlatformHealthConnectClient
import unnamed.ProviderHealthConnectClient
import unnamed.SpeedRecord
import unnamed.StepsRecord
import unnamed.TotalCaloriesBurnedRecord
import unnamed.launch

/**
 * One instance per app; every workout insert shares its scope and the mapper instances.
 */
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
    // Work launched here runs on the IO dispatcher and is not tied to any screen, so an insert
    // keeps running after the caller returns.
    private val healthConnectScope: CoroutineScope =
        CoroutineScopeFactory.create(JobFactory.newJob() + IoDispatcherHolder.dispatcher)

    // When set, getClient returns this and skips the availability check.
    private var clientOverride: HealthConnectClient? = null

    // Read again on every access, so a provider install or update shows up without restarting.
    private val sdkStatus: Int
        get() = EmptySlotMarker.sdkStatus(context, "com.google.android.apps.healthdata")

    // Status 2: the Health Connect provider has to be updated
    val needsProviderUpdate: Boolean
        get() = sdkStatus == 2

    // Status 3: Health Connect can be used
    val isAvailable: Boolean
        get() = sdkStatus == 3

    // Returns null unless status is 3, so callers treat null as "skip Health Connect".
    private fun getClient(): HealthConnectClient? {
        clientOverride?.let {
            return clientOverride
        }
        if (isAvailable) {
            // Status is read a second time; if it changed since isAvailable, 1 and 2 end in a
            // failure call instead of a client.
            when (EmptySlotMarker.sdkStatus(context, "com.google.android.apps.healthdata")) {
                1 -> {
                    BindingFailures.fail("SDK version too low or running in a profile")
                }
                2 -> {
                    Checks.fail("Service not available")
                }
                else ->
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PlatformHealthConnectClient(context)
                    } else {
                        ProviderHealthConnectClient(context, "com.google.android.apps.healthdata")
                    }
            }
        }
        return null
    }

    // Requests on these strings decide what insertWorkout writes: one record type per granted
    // permission, with the route flag on top of the exercise session.
    val permissions: Set<String> =
        setOf(
            PermissionCatalog.permissionFor(DistanceRecord::class),
            PermissionCatalog.permissionFor(ElevationGainedRecord::class),
            PermissionCatalog.permissionFor(FloorsClimbedRecord::class),
            PermissionCatalog.permissionFor(HeartRateRecord::class),
            PermissionCatalog.permissionFor(SpeedRecord::class),
            PermissionCatalog.permissionFor(StepsRecord::class),
            PermissionCatalog.permissionFor(TotalCaloriesBurnedRecord::class),
            PermissionCatalog.permissionFor(ExerciseSessionRecord::class),
            "android.permission.health.WRITE_EXERCISE_ROUTE")

    // Maps a permission string to a fixed analytics key; any unknown permission is passed back
    // unchanged, so the result is never null.
    fun getPermissionAnalyticsKey(permission: String) =
        when (permission) {
            PermissionCatalog.permissionFor(HeartRateRecord::class) ->
                "health_connect_heart_rate_permission"
            PermissionCatalog.permissionFor(DistanceRecord::class) ->
                "health_connect_distance_permission"
            PermissionCatalog.permissionFor(StepsRecord::class) ->
                "health_connect_steps_permission"
            PermissionCatalog.permissionFor(SpeedRecord::class) -> "health_connect_speed_permission"
            PermissionCatalog.permissionFor(TotalCaloriesBurnedRecord::class) ->
                "health_connect_calories_permission"
            PermissionCatalog.permissionFor(ElevationGainedRecord::class) ->
                "health_connect_elevation_permission"
            PermissionCatalog.permissionFor(FloorsClimbedRecord::class) ->
                "health_connect_floors_permission"
            PermissionCatalog.permissionFor(ExerciseSessionRecord::class) ->
                "health_connect_exercise_permission"
            "android.permission.health.WRITE_EXERCISE_ROUTE" -> "health_connect_exercise_route_permission"
            else -> permission
        }

    // Built once per manager; the byte argument is passed through as given.
    val permissionsContract: PermissionsContract =
        HealthPermissionsContract("com.google.android.apps.healthdata", 1.toByte())

    // Is true if even one of the permissions is granted; a missing client or a failed query both
    // yield false.
    suspend fun hasAnyPermissions(): Boolean {
        val client = getClient() ?: return false
        return try {
            val grantedPermissions = client.permissionController.resolve()
            grantedPermissions.any { it in permissions }
        } catch (e: Exception) {
            MmfLogger.warn(HealthConnectManager::class.java, "Health Connect - failed to query granted permissions", e)
            false
        }
    }

    // Returns at once; the write happens later in healthConnectScope, and the caller gets no
    // result or error.
    fun insertWorkout(workout: Workout) {
        val hcClient = getClient() ?: return
        healthConnectScope.launch {
            try {
                // Granted permissions are read fresh for each workout, so a revoked permission
                // drops that record type from the next insert.
                val grantedPermissions = hcClient.permissionController.resolve()
                val exerciseSession =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(ExerciseSessionRecord::class))) {
                        // Whether the route is included follows the route permission alone, even
                        // when the session permission is granted.
                        exerciseSessionRecordMapper.map(
                            workout,
                            grantedPermissions.contains("android.permission.health.WRITE_EXERCISE_ROUTE"))
                    } else null
                val heartRate =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(HeartRateRecord::class))) {
                        heartRateRecordMapper.map(workout)
                    } else null
                val speed =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(SpeedRecord::class))) {
                        speedRecordMapper.map(workout)
                    } else null
                val steps =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(StepsRecord::class))) {
                        stepsRecordMapper.map(workout)
                    } else null
                val distance =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(DistanceRecord::class))) {
                        distanceRecordMapper.map(workout)
                    } else null
                val calories =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(TotalCaloriesBurnedRecord::class))) {
                        totalCaloriesBurnedRecordMapper.map(workout)
                    } else null
                val elevation =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(ElevationGainedRecord::class))) {
                        elevationGainedRecordMapper.map(workout)
                    } else null
                val floors =
                    if (grantedPermissions.contains(
                            PermissionCatalog.permissionFor(FloorsClimbedRecord::class))) {
                        floorsClimbedRecordMapper.map(workout)
                    } else null

                // Any mapper may return null (for example, no samples); only the non-null records
                // are kept, in this order.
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
                // With nothing granted or nothing mapped, no insert call is made.
                if (records.isNotEmpty()) {
                    hcClient.insertRecords(records)
                    MmfLogger.debug(HealthConnectManager::class.java, "Successfully inserted ${records.size} records to Health Connect")
                }
            } catch (e: Exception) {
                MmfLogger.error(HealthConnectManager::class.java, "Error saving workout data to health connect", e)
            }
        }
    }
}
