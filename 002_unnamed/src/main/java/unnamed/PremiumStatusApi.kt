/*
 * Fetches a user's premium status by running the request inside execute, which returns an
 * ApiResult.
 */
package unnamed

import com.ua.jalriro.api.premiumStatus.PremiumStatusService
import com.velvadex.android.dal.user.PremiumStatusTO

internal class PremiumStatusApi(private val retrofitClient: RetrofitClient, private val urlBuilder: ServerApiUrlBuilder) :
    PremiumStatusManager, CoroutineRunner2 {

    override suspend fun getPremiumStatus(discoverableUserId: String): ApiResult<PremiumStatusTO> =
        execute {
            // Each call builds a new Retrofit instance and service proxy against the premium
            // status base URL.
            getPremiumStatusCoroutine(
                apiInterface = retrofitClient
                    .createRetrofit(urlBuilder.getPremiumStatusBaseUrl())
                    .create(PremiumStatusService::class.java),
                domainUserId = discoverableUserId
            )
        }
}
