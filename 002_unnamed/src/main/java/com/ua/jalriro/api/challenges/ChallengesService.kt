/*
 * Declares the Retrofit endpoints for reading challenges. Each suspend method issues one GET and
 * returns the response body converted to the stated type, so callers must call it from a
 * coroutine. Arguments fill the URL: @Query values become query parameters, and @Path fills the
 * placeholder in the path.
 */
package com.ua.jalriro.api.challenges

import com.ua.jalriro.api.challenges.model.Challenge
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ChallengeInterstitials
import unnamed.ChallengesResponse

interface ChallengesService {
    @GET("v2/mobile/challenges")
    suspend fun getChallenges(
        @Query("user") userId: String,
        @Query("view") view: String,
        @Query("page") pageNumber: Int,
        @Query("timezone") timezone: String,
        @Query("includeBrand") includesBrandChallenges: Boolean,
        @Query("flavor") flavor: String): ChallengesResponse

    /** A null query value (no debug challenge, activity type, time zone or flavor) is left out of the URL. */
    @GET("v2/mobile/challenges/interstitial")
    suspend fun getChallengeInterstitials(
        @Query("user") userId: String,
        @Query("challengeId") challengeId: String?,
        @Query("activityType") activityTypeId: String?,
        @Query("timezone") timezone: String?,
        @Query("flavor") flavor: String?): ChallengeInterstitials

    /**
     * The challengeId replaces {challenge_id} in the path, while the user, time zone and friend
     * flag go in the query string.
     */
    @GET("v2/mobile/challenges/{challenge_id}")
    suspend fun getChallenge(
        @Path("challenge_id") challengeId: String,
        @Query("user") userId: String,
        @Query("timezone") timezone: String,
        @Query("isFriendChallenge") isFriendChallenge: Boolean): Challenge
}
