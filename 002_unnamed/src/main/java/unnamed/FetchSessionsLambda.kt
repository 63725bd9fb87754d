/*
 * A suspend function object that loads the current user's fitness session templates from the view
 * model's SDK and sorts them with TemplateNameComparator.
 */
package unnamed

internal class FetchSessionsLambda(
    private val fromNetwork: Boolean,
    private val routinesViewModel: RoutinesViewModel
) : suspend () -> List<FitnessSessionRouteTemplate>? {

    override suspend fun invoke(): List<FitnessSessionRouteTemplate>? {
        // With fromNetwork, the network is tried first and the cache is the fallback; otherwise
        // the cache is tried first.
        val cachePolicy =
            if (fromNetwork) CachePolicy.NETWORK_ELSE_CACHE else CachePolicy.CACHE_ELSE_NETWORK
        return routinesViewModel.fitnessSessionSdk.getTemplates(
            routinesViewModel.userProvider.currentUserId,
            cachePolicy
        )?.apply {
            this.sortWith(TemplateNameComparator())
        }
    }
}
