package unnamed

/** One page of the workout share carousel. */
data class WorkoutCardVariant(val mapStyle: ShareComposerMapStyle)
