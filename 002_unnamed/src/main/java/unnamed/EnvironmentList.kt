package unnamed

/**
 * The body of ServerEnvironmentService.getEnvironmentList. Nothing reads its entries yet, so it
 * holds none.
 */
class EnvironmentList
