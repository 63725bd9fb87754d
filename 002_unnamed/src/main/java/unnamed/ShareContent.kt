package unnamed

/** What a workout share is made from: the workout's photos, track, stats and privacy. */
data class ShareContent(
    val workoutId: String,
    val photoUrls: List<String>,
    val trackPoints: List<TrackPoint>,
    val stats: List<ShareComposerStat>,
    val garminSource: String?,
    val isPublic: Boolean,
    /** Null when neither the workout nor its route gives a point, so there is no map to draw. */
    val sheetTrackSource: TrackSource?,
    val distanceMeters: Double,
    val activityTypeName: String?,
    val privacyDescription: String?,
)
