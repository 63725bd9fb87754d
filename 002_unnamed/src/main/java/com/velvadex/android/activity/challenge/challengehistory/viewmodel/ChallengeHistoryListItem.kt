package com.velvadex.android.activity.challenge.challengehistory.viewmodel

import com.velvadex.android.activity.challenge.model.MyHistoryChallengeModel

/**
 * A row of the challenge history list (ChallengeHistoryPagingSource makes them, ChallengeHistoryAdapter shows them):
 * a month's section title, or an ended brand or friend challenge. [type] is the row's view type.
 */
sealed class ChallengeHistoryListItem(val type: ChallengeHistoryType) {

    enum class ChallengeHistoryType(val rawValue: Int) { SECTION_TITLE(0), BRAND_CHALLENGE(1), FRIEND_CHALLENGE(2) }

    /** A month's title ("March 2024"), in which its year ("2024") is set apart. */
    data class SectionTitle(val fullTitle: String, val sectionYear: String) : ChallengeHistoryListItem(ChallengeHistoryType.SECTION_TITLE)

    data class MyChallenge(val model: MyHistoryChallengeModel) : ChallengeHistoryListItem(ChallengeHistoryType.BRAND_CHALLENGE)

    data class FriendChallenge(val model: MyHistoryChallengeModel) : ChallengeHistoryListItem(ChallengeHistoryType.FRIEND_CHALLENGE)
}
