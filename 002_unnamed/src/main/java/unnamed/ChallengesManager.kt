package unnamed

import com.ua.jalriro.api.challenges.model.Challenge
import com.ua.zenvenix.user.User

/**
 * The challenges API as the app uses it (ApplicationModule.providesChallengesManager builds it over
 * the Retrofit client).
 */
interface ChallengesManager {
    /** The interstitials offered after a recorded workout, in the server's order. */
    suspend fun getPostRecordingChallengeInterstitials(
        userId: String,
        activityTypeId: String?,
        userTimeZone: String?,
        appFlavor: String?,
        debugChallengeId: String?,
    ): ApiResult<List<ChallengeInterstitial>>

    /** A page (from 1) of the user's challenges in the view (a [ChallengeStatus]), of the app's flavor when given. */
    suspend fun fetchChallenges(
        user: User,
        view: ChallengeStatus,
        page: Int,
        flavor: String?,
    ): ApiResult<List<Challenge>>

    /** One challenge as the user sees it; with [includeParticipation], the user's and friends' part in it too. */
    suspend fun fetchChallenge(
        challengeId: String,
        includeParticipation: Boolean,
        user: User,
    ): ApiResult<Challenge>
}
