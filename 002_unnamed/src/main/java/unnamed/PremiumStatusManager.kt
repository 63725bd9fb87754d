package unnamed

import com.velvadex.android.dal.user.PremiumStatusTO

/** Fetches a user's premium status from the premium status service. */
interface PremiumStatusManager {
    suspend fun getPremiumStatus(discoverableUserId: String): ApiResult<PremiumStatusTO>
}
