package app.model.summary

/**
 * Elapsed workout time, in seconds.
 */
data class Duration(var value: Long = 0L)
