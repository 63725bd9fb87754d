package unnamed

/** The gym workouts module's default sizes. */
object UiSdkDefaults {
    /** The toolbar title's text size, in pixels. */
    fun defaultTextSize() = 20
}
