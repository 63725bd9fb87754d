package unnamed

/**
 * A destination inside the privacy centre.
 */
interface PrivacyCenterDestination
