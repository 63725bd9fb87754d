/*
 * Gson maps the response's data array to challenges and its meta object to pagination.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ua.jalriro.api.challenges.model.Challenge

class ChallengesResponse(
    @field:SerializedName("data") val challenges: List<Challenge>,
    @field:SerializedName("meta") val pagination: Pagination
)
