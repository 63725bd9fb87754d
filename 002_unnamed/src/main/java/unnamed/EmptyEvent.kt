package unnamed

/** The event that carries nothing. */
class EmptyEvent
