package unnamed

/** Logging for a feature module: each line carries the caller's tag. */
interface FeatureLogger {
    fun debug(tag: String, message: String)

    fun info(tag: String, message: String)

    fun warn(tag: String, message: String, throwable: Throwable?)

    fun error(tag: String, message: String, throwable: Throwable?)

    fun reportError(tag: String, message: String, throwable: Throwable?)
}
