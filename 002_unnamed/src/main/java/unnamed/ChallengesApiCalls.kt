package unnamed

import com.ua.jalriro.api.challenges.ChallengesService
import com.ua.jalriro.api.challenges.model.Challenge
import com.ua.zenvenix.user.User
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException

/**
 * A challenges API call's body, or the error that ended it (ChallengesApiClient's fetches).
 */
class DataResponse<out T>(val data: T?, val error: Throwable?)

/**
 * A challenge's leaderboard: its users in rank order (the friend leaderboard's users of Challenge).
 */
typealias ChallengeLeaderboard = List<Challenge.FriendParticipation.LeaderboardUser>

/**
 * Runs the call: its body, null when it answered none, or the error it ended in.
 */
suspend fun <T> executeApiCall(block: suspend () -> T?): DataResponse<T>? =
    try {
        block()?.let { DataResponse(it, null) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DataResponse(null, e)
    }

/**
 * The user's running challenges (the first page of the active ones) of the app (appId, the list's
 * flavor), with the brand's when scopeBrand; none without a user.
 */
suspend fun fetchChallengesBlock(service: ChallengesService, appId: String?, user: User?, scopeBrand: Boolean): List<Challenge>? {
    val userId = user?.id ?: return null
    return service.getChallenges(userId, ChallengeStatus.Active().rawValue, 1, TimeZone.getDefault().id, scopeBrand, appId.orEmpty()).challenges
}

/**
 * A page of the user's challenges in the status (its view and whether brand challenges count); none
 * without a user or a status. The service takes no page size.
 */
suspend fun fetchChallengeProgressBlock(service: ChallengesService, user: User?, status: ChallengeStatus?, page: Int, pageSize: String?): List<Challenge>? {
    val userId = user?.id ?: return null
    val view = status ?: return null
    return service.getChallenges(userId, view.rawValue, page, TimeZone.getDefault().id, view.includesBrandChallenges, "").challenges
}

/**
 * A challenge's leaderboard: ChallengesService has no leaderboard endpoint, so the call fails (its
 * error is the answer executeApiCall gives).
 */
@Suppress("UNUSED_PARAMETER")
suspend fun fetchChallengeLeaderboardBlock(service: ChallengesService, challengeId: String?, entityType: String?, startTime: String?, endTime: String?, startAfterExternalUserId: String?): ChallengeLeaderboard? =
    throw UnsupportedOperationException("ChallengesService has no leaderboard endpoint")
