/*
 * Runs a network call and turns FetchException into a log line.
 */
package unnamed

suspend fun executeNetworkRequest(networkRequest: () -> Unit) {
    try {
        networkRequest()
    } catch (e: FetchException) {
        ErrorLogger.log(("Exception encountered during network request: " + e.errorMessage()))
    }
}
