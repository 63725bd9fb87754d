package unnamed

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
}
