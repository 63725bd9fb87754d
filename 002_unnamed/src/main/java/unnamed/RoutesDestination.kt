package unnamed

/**
 * A destination inside the Routes feature.
 */
interface RoutesDestination
