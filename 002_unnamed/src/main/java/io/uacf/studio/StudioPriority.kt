package io.uacf.studio

import unnamed.TrackerBase

/**
 * A processor that several chains lead into; the studio links it after each of [chains].
 */
abstract class StudioPriority : TrackerBase() {
    val chains = mutableListOf<Studio.ChainBuilder>()
}
