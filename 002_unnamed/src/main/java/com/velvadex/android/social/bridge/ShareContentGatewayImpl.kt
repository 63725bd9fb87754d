/*
 * Builds a ShareContent for one workout on the default dispatcher. load reads the workout object
 * from the story, then tries to fetch the workout and, from it, the activity type and the route.
 * It adds the story's ready photos and stats taken from the story composer's highlights, which the
 * file-level converters map to share stat types. The drawn track uses recorded positions and falls
 * back to route points, and the reported distance follows whichever of the two was drawn.
 * refetchStory works on its own and re-reads a story by its ref.
 */
package com.velvadex.android.social.bridge

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.social.StoryComposerHelper
import com.velvadex.android.workout.isGarmin
import com.velvadex.android.workout.photo.getBestDisplayUrl
import com.velvadex.android.workout.photo.getReadyPhotoAttachments
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject
import com.ua.zenvenix.activitystory.`object`.ActivityStoryWorkoutObjectImpl
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.privacy.Privacy
import com.ua.zenvenix.privacy.PrivacyImpl
import com.ua.zenvenix.route.PointImpl
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteImpl
import com.ua.zenvenix.route.RouteRef
import com.ua.zenvenix.workout.Workout
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import com.ua.zenvenix.workout.WorkoutImpl
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import com.ua.zenvenix.workout.WorkoutRef
import com.ua.zenvenix.workout.WorkoutTimeSeriesImpl
import com.velvadex.android.ui.model.ComposerStatModel
import com.velvadex.android.ui.model.LayoutStatType
import unnamed.ShareStatType
import kotlinx.coroutines.withContext
import javax.inject.Inject
import unnamed.ActivityStoryManager
import unnamed.ActivityTypeManager
import unnamed.DispatcherProvider
import unnamed.RouteManager
import unnamed.ShareComposerStat
import unnamed.ShareContent
import unnamed.ShareContentGateway
import unnamed.TrackPoint
import unnamed.TrackSource
import unnamed.WorkoutManager2

/**
 * Resolves a [ShareContent] from a workout + activity story.
 *
 * The workout, activity type and route reads are best-effort: a failed read degrades the share
 * (no workout data, no activity type, no map) rather than failing it.
 */
class ShareContentGatewayImpl @Inject constructor(
    private val workoutManager: WorkoutManager2,
    private val activityTypeManager: ActivityTypeManager,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper,
    private val activityStoryManager: ActivityStoryManager,
    private val routeManager: RouteManager,
    private val storyComposerHelper: StoryComposerHelper,
    private val dispatcherProvider: DispatcherProvider,
) : ShareContentGateway {
    /**
     * The outer runCatching turns any exception that the inner reads do not catch, such as a
     * failed cast, into a failed Result instead of throwing to the caller.
     */
    override suspend fun load(workoutId: String, story: ActivityStory?): Result<ShareContent> =
        withContext(dispatcherProvider.default) {
            runCatching {
                // A null story gives a null workout object. A story object that is not a workout
                // object also gives null, because of the safe cast.
                val workoutObject = (story as ActivityStoryImpl?)?.getObject() as? ActivityStoryWorkoutObject
                // The ref from the story's workout object wins. workoutId builds a fresh ref only
                // when there is no such object or its ref is null.
                val workoutRef = (workoutObject as ActivityStoryWorkoutObjectImpl?)?.workoutRef
                    ?: WorkoutRef.Builder().setId(workoutId).build()

                // A failed workout read is logged and the share falls back to the story's data.
                val workout = runCatching {
                    workoutManager.fetchWorkout(workoutRef, false)
                }.onFailure { error ->
                    MmfLogger.warn(
                        javaClass,
                        "fetchWorkout failed; sharing with story data only",
                        error,
                    )
                }.getOrNull()

                // The activity type is looked up only when the workout fetch succeeded and the
                // workout has an activity type ref. A failed lookup becomes null without logging,
                // unlike the workout and route reads.
                val activityType = (workout as WorkoutImpl?)?.activityTypeRef
                    ?.let { runCatching { activityTypeManager.getActivityType(it) }.getOrNull() }

                // Each ready attachment is asked for a display URL bounded by 1440 by 1440.
                // Attachments with no URL are dropped, and a null story gives an empty list.
                val imageUrls = story?.getReadyPhotoAttachments()
                    ?.mapNotNull { it.getBestDisplayUrl(MAX_IMAGE_DIMENSION_PX, MAX_IMAGE_DIMENSION_PX) }
                    ?: emptyList()

                val routeId = workout?.routeRef?.id
                // The route is fetched only when the workout read succeeded and it carries a route
                // ref id. A failed fetch leaves route null, so buildTrack can only use recorded
                // positions.
                val route = if (workout != null && routeId != null) {
                    runCatching {
                        val route = RouteRef.getBuilder().apply {
                            setId(routeId)
                            withDefaults()
                        }.build()
                        routeManager.fetchRoute(route)
                    }.onFailure { error ->
                        MmfLogger.warn(
                            javaClass,
                            "fetchRoute failed; sharing without map",
                            error,
                        )
                    }.getOrNull()
                } else {
                    null
                }

                // A Garmin source is reported only for Garmin workouts. An empty source string
                // becomes null, so callers never see an empty Garmin source.
                val garminSource = if (workout.isGarmin()) {
                    workout?.source?.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
                val drawnTrack = buildTrack(workout, route)
                // The fetched workout's privacy level is used first and the story workout object's
                // level second. The share is public only when the resolved level is PUBLIC, so a
                // missing level counts as not public.
                val privacy = workout?.privacy?.let { (it as PrivacyImpl).level }
                    ?: workoutObject?.privacy?.let { (it as PrivacyImpl).level }
                // The id comes first from the fetched workout, then from the story's workout ref,
                // and last from the requested workoutId.
                ShareContent(
                    workoutId = workout?.ref?.id
                        ?: workoutObject?.workoutRef?.id
                        ?: workoutId,
                    photoUrls = imageUrls,
                    trackPoints = drawnTrack.points,
                    stats = buildStats(workoutObject, workout, activityType),
                    garminSource = garminSource,
                    isPublic = privacy == Privacy.PrivacyLevel.PUBLIC,
                    sheetTrackSource = drawnTrack.source,
                    distanceMeters = trackDistanceMeters(drawnTrack.source, workout, route),
                    activityTypeName = activityType?.let { activityTypeManagerHelper.getNameLocale(it) },
                    // Null when neither the workout nor the story carries a privacy level.
                    privacyDescription = privacy?.description,
                )
            }
        }

    /**
     * Re-reads the story by its ref through the activity story manager.
     */
    override suspend fun refetchStory(story: ActivityStory?): Result<ActivityStory> =
        withContext(dispatcherProvider.default) {
            runCatching {
                // A null story fails this cast, and a null story from the manager fails the
                // non-null assertion. Both surface as a failed Result.
                val storyRef = (story as ActivityStoryImpl).ref
                activityStoryManager
                    .getActivityStory(storyRef)!!
            }
        }

    /** Converts the story composer's highlights into share stats. */
    private fun buildStats(
        workoutObject: ActivityStoryWorkoutObject?,
        workout: Workout?,
        activityType: ActivityType?,
    ): List<ShareComposerStat> =
        storyComposerHelper.convertHighlightsForStoryComposer(workoutObject, false, workout, activityType)
            .map { it.toShareStat() }

    /**
     * Uses the workout's recorded positions; when there are none, falls back to the route's points.
     * The source is null when neither yields a point.
     */
    private fun buildTrack(workout: Workout?, route: Route?): DrawnTrack {
        // Recorded positions come from the workout's position time series. A missing workout, time
        // series or series gives no points here.
        val recordedPoints = ArrayList<TrackPoint>()
        (workout as WorkoutImpl?)?.timeSeriesData?.let { (it as WorkoutTimeSeriesImpl).positionTimeSeries }?.forEach { entry ->
            val position = entry as WorkoutPositionEntryImpl
            // A position entry with a null coordinate is skipped.
            val latitude = position.latitude
            val longitude = position.longitude
            // An entry is kept only when both coordinates are present. An entry with only a
            // latitude is dropped entirely.
            if (latitude != null && longitude != null) {
                recordedPoints.add(TrackPoint(latitude, longitude))
            }
        }
        // Any single recorded point is enough to ignore the route completely, even when the route
        // has many more points.
        if (recordedPoints.isNotEmpty()) {
            return DrawnTrack(recordedPoints, TrackSource.RECORDED)
        }
        val routePoints = ArrayList<TrackPoint>()
        // A null route gives a count of zero, so the loop never runs.
        val pointCount = (route as RouteImpl?)?.totalPoints ?: 0
        for (index in 0 until pointCount) {
            // Indexes whose point is null are skipped rather than ending the loop.
            val point = route?.getPointAt(index) as PointImpl? ?: continue
            val latitude = point.latitude
            val longitude = point.longitude
            if (latitude != null && longitude != null) {
                routePoints.add(TrackPoint(latitude, longitude))
            }
        }
        // When there are no recorded points and the route yields none with both coordinates, the
        // list is empty and the source is null. trackDistanceMeters then reports 0.0.
        return DrawnTrack(routePoints, if (routePoints.isEmpty()) null else TrackSource.ROUTE)
    }

    /** Distance matching the drawn track: the workout's aggregate distance or the route's distance. */
    private fun trackDistanceMeters(source: TrackSource?, workout: Workout?, route: Route?): Double =
        when (source) {
            // Recorded tracks report the workout's aggregate distanceTotal. A missing workout or
            // missing aggregates give 0.0.
            TrackSource.RECORDED ->
                (workout as WorkoutImpl?)?.aggregates?.let { (it as WorkoutAggregatesImpl).distanceTotal } ?: 0.0
            TrackSource.ROUTE -> (route as RouteImpl?)?.distance ?: 0.0
            // With no drawn track the distance is 0.0, even if the workout has an aggregate
            // distance.
            null -> 0.0
        }

    /**
     * Keeps the drawn points together with their source, so the track and its distance always
     * describe the same data.
     */
    data class DrawnTrack(
        val points: List<TrackPoint>,
        val source: TrackSource?,
    )

    private companion object {
        /** Width and height requested for each share photo. */
        const val MAX_IMAGE_DIMENSION_PX = 1440
    }
}

/**
 * Maps each layout stat type to the share stat type of the same name. The when is exhaustive, so a
 * new LayoutStatType value will not compile until a branch is added here.
 */
private fun LayoutStatType.toShareStatType(): ShareStatType = when (this) {
    LayoutStatType.DISTANCE -> ShareStatType.DISTANCE
    LayoutStatType.DURATION -> ShareStatType.DURATION
    LayoutStatType.CALORIES -> ShareStatType.CALORIES
    LayoutStatType.AVG_PACE -> ShareStatType.AVG_PACE
    LayoutStatType.AVG_SPEED -> ShareStatType.AVG_SPEED
    LayoutStatType.AVG_CADENCE -> ShareStatType.AVG_CADENCE
    LayoutStatType.AVG_HR -> ShareStatType.AVG_HR
    LayoutStatType.INTENSITY -> ShareStatType.INTENSITY
    LayoutStatType.MAP -> ShareStatType.MAP
    LayoutStatType.EMPTY -> ShareStatType.EMPTY
}

/**
 * A null value or label becomes an empty string, and the image URL is passed through unchanged.
 */
private fun ComposerStatModel.toShareStat(): ShareComposerStat =
    ShareComposerStat(
        type = type.toShareStatType(),
        value = value.orEmpty(),
        label = label.orEmpty(),
        imageUrl = imageURL,
    )
