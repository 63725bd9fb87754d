package unnamed

/**
 * Who sent a producer's text or sender event.
 */
interface Sender
