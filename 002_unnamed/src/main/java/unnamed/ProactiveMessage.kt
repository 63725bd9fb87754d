/*
 * Serializable message with campaign identity and a jwt; an omitted id defaults to a random Int.
 */
package unnamed

import kotlin.random.Random
import kotlinx.serialization.Serializable

@Serializable
data class ProactiveMessage(
    val id: Int = Random.Default.nextInt(),
    val title: String,
    val body: String,
    val campaignId: String,
    val campaignVersion: Int,
    val jwt: String,
) {
    companion object
}
