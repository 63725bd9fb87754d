package unnamed

import com.google.gson.annotations.SerializedName as JsonName
import com.ua.jalriro.api.challenges.model.Challenge

/**
 * Maps the JSON "data" and "meta" fields onto challenges and pagination.
 */
class ChallengesResponse(
    @field:JsonName("data") val challenges: List<Challenge>,
    @field:JsonName("meta") val pagination: Pagination
)
