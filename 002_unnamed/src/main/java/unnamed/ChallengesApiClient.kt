/*
 * Fetches challenges, leaderboards, progress and post-recording interstitials from a remote
 * challenges service. Every method asks the URL provider for the base URL, has the Retrofit client
 * build an instance for it and creates a fresh ChallengesService, so no service object is kept
 * between calls. The first three methods pass their work to executeApiCall as a block. The
 * overridden ChallengesManager methods call the service directly and return an ApiResult. In them,
 * cancellation is rethrown and any other exception becomes a Failure rather than escaping.
 */
package unnamed

import com.ua.zenvenix.user.User
import com.ua.jalriro.api.challenges.ChallengesService
import com.ua.jalriro.api.challenges.model.Challenge
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException

class ChallengesApiClient(
    private val retrofitClient: RetrofitClient,
    private val urlBuilderProvider: UrlBuilderProvider
) : ChallengesManager {

    suspend fun fetchChallenges(appId: String?, scopeBrand: Boolean, user: User?): DataResponse<List<Challenge>>? {
        val baseUrl = urlBuilderProvider.getBaseUrl()
        val retrofit = retrofitClient.createRetrofit(baseUrl)
        val service = retrofit.create(ChallengesService::class.java)
        return executeApiCall { fetchChallengesBlock(service, appId, user, scopeBrand) }
    }

    suspend fun fetchChallengeLeaderboard(challengeId: String?, entityType: String?, startTime: String?, endTime: String?, startAfterExternalUserId: String?): DataResponse<ChallengeLeaderboard>? {
        val baseUrl = urlBuilderProvider.getBaseUrl()
        val retrofit = retrofitClient.createRetrofit(baseUrl)
        val service = retrofit.create(ChallengesService::class.java)
        return executeApiCall { fetchChallengeLeaderboardBlock(service, challengeId, entityType, startTime, endTime, startAfterExternalUserId) }
    }

    suspend fun fetchChallengeProgress(user: User?, status: ChallengeStatus?, page: Int, pageSize: String?): DataResponse<List<Challenge>>? {
        val baseUrl = urlBuilderProvider.getBaseUrl()
        val retrofit = retrofitClient.createRetrofit(baseUrl)
        val service = retrofit.create(ChallengesService::class.java)
        return executeApiCall { fetchChallengeProgressBlock(service, user, status, page, pageSize) }
    }

    override suspend fun fetchChallenges(user: User, view: ChallengeStatus, page: Int, flavor: String?): ApiResult<List<Challenge>> {
        val service = retrofitClient.createRetrofit(urlBuilderProvider.getBaseUrl()).create(ChallengesService::class.java)
        return try {
            // Each request sends the device's default time zone id, and a null flavor goes out as
            // an empty string. The view supplies both its raw value and whether brand challenges
            // are included.
            val response = service.getChallenges(user.id, view.rawValue, page, TimeZone.getDefault().id, view.includesBrandChallenges, flavor.orEmpty())
            // The page info pairs the total count with the next page, as the response's pagination
            // reports them.
            ApiResult.Success(response.challenges, PageInfo(response.pagination.totalCount, response.pagination.nextPage))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }

    /**
     * The challenge as the user sees it in their time zone; with includeParticipation it is read as
     * a friend challenge, with the user's and friends' part in it.
     */
    override suspend fun fetchChallenge(challengeId: String, includeParticipation: Boolean, user: User): ApiResult<Challenge> {
        val service = retrofitClient.createRetrofit(urlBuilderProvider.getBaseUrl()).create(ChallengesService::class.java)
        return try {
            ApiResult.Success(service.getChallenge(challengeId, user.id, TimeZone.getDefault().id, includeParticipation))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }

    override suspend fun getPostRecordingChallengeInterstitials(
        userId: String,
        activityTypeId: String?,
        userTimeZone: String?,
        appFlavor: String?,
        debugChallengeId: String?,
    ): ApiResult<List<ChallengeInterstitial>> {
        val service = retrofitClient.createRetrofit(urlBuilderProvider.getBaseUrl()).create(ChallengesService::class.java)
        return try {
            // The service takes debugChallengeId second, ahead of activityTypeId, so the arguments
            // are not in this method's parameter order.
            ApiResult.Success(service.getChallengeInterstitials(userId, debugChallengeId, activityTypeId, userTimeZone, appFlavor))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }
}
