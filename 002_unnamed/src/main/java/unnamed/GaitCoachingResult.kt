package unnamed

/** Whether a workout's average of the insight's metric fell within the insight's target range (bounds included). */
enum class GaitCoachingResult {
    IN_RANGE,
    OUT_OF_RANGE
}
