package unnamed

/**
 * A request to navigate, handed to the NavigationHandler of its destination's class.
 */
interface NavigationRequest
