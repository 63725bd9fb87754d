package unnamed

/** Tells which share targets are installed; read from the application context. */
interface ShareAppAvailability
