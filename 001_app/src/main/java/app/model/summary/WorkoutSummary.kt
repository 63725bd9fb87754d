/*
 * Workout summary values kept as ready-to-show text, one field per metric, where "-" marks a value
 * not yet known.
 */
package app.model.summary

data class WorkoutSummary(
    var duration: String = "-",
    var distance: String = "-",
    var avgPace: String = "-",
    var avgSpeed: String = "-",
    var calories: String = "-",
    var totalSteps: String = "-",
    var avgCadence: String = "-",
    var avgHr: String = "-",
    var maxHr: String = "-",
    var dateTime: String = "-",
    var title: String = "-"
)
