/*
 * Campaign actions, serialized under the lowercase names sent, opened and replied_to.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction")
enum class ProactiveCampaignAction {
    @SerialName("sent") SENT,
    @SerialName("opened") OPENED,
    @SerialName("replied_to") REPLIED_TO
}
