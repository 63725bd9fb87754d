/*
 * Serializable record of a campaign id, its path ids and a version number.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CampaignPathDto internal constructor(
	val campaignId: String,
	val pathIds: List<String>,
	val version: Int
)
