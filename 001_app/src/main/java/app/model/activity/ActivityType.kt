/*
 * Describes one kind of activity and which metrics it uses; the defaults describe a run that
 * tracks distance.
 */
package app.model.activity

data class ActivityType(
    var name: String = "Run",
    var id: String = "16",
    var usesSpeed: Boolean = false,
    var usesDistance: Boolean = true,
    var isWalk: Boolean = false,
    var isRun: Boolean = true,
    var isBike: Boolean = false)
