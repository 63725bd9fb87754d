package app.model.summary

/**
 * Distance covered so far, in metres.
 */
data class Distance(var value: Float = 0f)
