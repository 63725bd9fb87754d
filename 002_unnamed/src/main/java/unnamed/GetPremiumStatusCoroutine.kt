package unnamed

import com.ua.jalriro.api.premiumStatus.PremiumStatusService

suspend fun getPremiumStatusCoroutine(
    apiInterface: PremiumStatusService,
    domainUserId: String
): Pair<PremiumStatus?, CallHoldError?> {
    val response = apiInterface.getPremiumStatus(domainUserId)

    // The error slot is always null; a failing call throws to the caller instead.
    return Pair(response, null)
}
