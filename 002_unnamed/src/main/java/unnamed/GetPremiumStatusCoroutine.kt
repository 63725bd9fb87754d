/*
 * Fetches a user's premium status and returns it paired with a null error; any exception thrown by
 * the call propagates to the caller.
 */
package unnamed

import com.ua.jalriro.api.premiumStatus.PremiumStatusService
import com.velvadex.android.dal.user.PremiumStatusTO

suspend fun getPremiumStatusCoroutine(
    apiInterface: PremiumStatusService,
    domainUserId: String
): Pair<PremiumStatusTO?, Throwable?> {
    val response = apiInterface.getPremiumStatus(domainUserId)

    return Pair(response, null)
}
