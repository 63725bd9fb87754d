package com.ua.jalriro.api.premiumStatus

import com.velvadex.android.dal.user.PremiumStatusTO
import retrofit2.http.GET
import retrofit2.http.Path

/** The premium status service's web API: the signed-in user's premium status. */
interface PremiumStatusService {
    @GET("v1/premium_status/{userId}")
    suspend fun getPremiumStatus(@Path("userId") domainUserId: String): PremiumStatusTO
}
