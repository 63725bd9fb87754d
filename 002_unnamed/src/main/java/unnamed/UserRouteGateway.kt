package unnamed

/**
 * Reaches the route that the user has picked for recording.
 */
interface UserRouteGateway {
    suspend fun clearUserRoute()
}
