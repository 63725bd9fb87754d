package unnamed

/**
 * Gives the signed-in user's authentication for the consent SDK, or null when it cannot be had.
 */
interface DidomiAuthProvider {
    fun fetchUserAuth(): DidomiUserAuth?
}
