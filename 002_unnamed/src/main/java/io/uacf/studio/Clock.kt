package io.uacf.studio

/**
 * The time source a studio stamps its events with.
 */
interface Clock {
    fun currentTimeInMillis(): Long
}
