/*
 * Fetches one fitness session template by ID, using the cache first and then the network.
 */
package unnamed

class RoutineTemplateFetch(
	private val routineFeedDetailViewAdapter: RoutineFeedDetailViewAdapter,
	private val templateId: String
) {

	suspend fun fetch() =
		routineFeedDetailViewAdapter.fitnessSessionServiceSdk.getTemplate(templateId, CachePolicy.CACHE_THEN_NETWORK)

}
