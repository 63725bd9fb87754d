package unnamed

/**
 * How often the routine being built or edited is kept as a draft.
 */
object AutoSaveSettings {
    private const val AUTO_SAVE_INTERVAL_MILLIS = 10_000L

    fun getAutoSaveInterval(): Long = AUTO_SAVE_INTERVAL_MILLIS
}
