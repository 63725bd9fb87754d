package unnamed

import com.ua.jalriro.api.premiumStatus.PremiumStatusService

class PremiumStatusApi(private val retrofitClient: RetrofitClient, private val urlBuilder: ServerApiUrlBuilder) :
    PremiumStatusManager, CoroutineRunner2 {

    /**
     * A new Retrofit instance and service are built on every call, from the current premium status
     * base URL.
     */
    override suspend fun fetchPremiumStatus(discoverableUserId: String): Any? =
        CoroutineRunner2.execute(
            this,
            GetPremiumStatusCoroutine(
                premiumStatusService = retrofitClient
                    .createRetrofit(urlBuilder.getPremiumStatusBaseUrl())
                    .create(PremiumStatusService::class.java),
                discoverableUserId = discoverableUserId,
                null
            )
        )
}
