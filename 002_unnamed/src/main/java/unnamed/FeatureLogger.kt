package unnamed

/**
 * A feature's log: messages by tag, and errors that are reported on.
 */
interface FeatureLogger {
    fun debug(tag: String, message: String)

    fun info(tag: String, message: String)

    fun warn(tag: String, message: String, throwable: Throwable? = null)

    fun error(tag: String, message: String, throwable: Throwable? = null)

    fun reportError(tag: String, message: String, throwable: Throwable)
}
