/*
 * Lists the three auto-pause options a caller can choose between.
 */
package unnamed

enum class AutoPauseOption {
    AUTO_PAUSE_UPDATE_ENABLED,
    AUTO_PAUSE_PARALLEL_ALGORITHM,
    LEGACY
}
