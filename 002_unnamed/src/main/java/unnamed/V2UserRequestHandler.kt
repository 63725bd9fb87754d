/*
 * Holds an ApiConfig and an AppIdentifier privately and declares no members that use them.
 */
package unnamed

internal class V2UserRequestHandler(
    private val networkOperatorParams: ApiConfig,
    private val appId: AppIdentifier,
)
