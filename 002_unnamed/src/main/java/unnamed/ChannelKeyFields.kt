/*
 * A serializable holder for a single settings URL string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ChannelKeyFields(val settingsUrl: String)
