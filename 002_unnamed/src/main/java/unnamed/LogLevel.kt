/*
 * Holds four integer log level constants, numbered one through four.
 */
package unnamed

/**
 * Log level.
 */
object LogLevel {
    const val DEBUG = 1

    const val INFO = 2

    const val ERROR = 3

    const val WARN = 4
}
