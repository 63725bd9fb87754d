/*
 * Turns each loaded page of completed challenges into a flat list for a history screen. It places
 * a month-and-year section title before the first challenge of each new month. makeModels runs
 * once per page and stores the last month and year it saw in previouslyLoadedMonthYear, so a page
 * that continues the previous page's month gets no second title. Friend challenges and all other
 * challenges become different item kinds.
 */
package com.velvadex.android.activity.challenge.challengehistory.viewmodel

import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengesPagingSource
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyHistoryChallengeModel
import com.ua.jalriro.api.challenges.model.Challenge
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.Pair
import com.ua.zenvenix.premium.user.UserManager
import unnamed.ChallengesManager
import unnamed.ChallengeStatus

class ChallengeHistoryPagingSource(
    challengesManager: ChallengesManager,
    userManager: UserManager
) : ChallengesPagingSource<ChallengeHistoryListItem>(challengesManager, userManager, ChallengeStatus.Completed()) {

    /**
     * Holds the (month, year) of the last challenge makeModels handled. The MIN_VALUE pair never
     * equals a Calendar month or year, so the very first challenge always gets a title.
     */
    private var previouslyLoadedMonthYear = Pair(Int.MIN_VALUE, Int.MIN_VALUE)
        private set

    override fun makeModels(
        challenges: List<Challenge>
    ): List<ChallengeHistoryListItem> {
        val calendar: Calendar = Calendar.getInstance()

        // Collect all items, with header titles, in single list
        val items = mutableListOf<ChallengeHistoryListItem>()
        val locale = Locale.getDefault()
        // The pattern comes from the "MMMM yyyy" skeleton fitted to the default locale, so field
        // order and separators follow that locale. The section year is formatted separately with a
        // plain "yyyy" pattern.
        val monthYearDateFormat = SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(
                locale,
                "MMMM yyyy"
            ),
            locale
        )

        val (prevMonth, prevYear) = previouslyLoadedMonthYear
        var currentMonth = prevMonth
        var currentYear = prevYear
        challenges.forEach { challenge ->
            calendar.time = challenge.endDateTime
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)

            // A title is added on every change of month or year, so challenges must arrive grouped
            // by end month. With end months 4, 5, 4 in one year, three titles appear and the first
            // one repeats.
            if (currentMonth != month || currentYear != year) {
                currentMonth = month
                currentYear = year
                items.add(
                    ChallengeHistoryListItem.SectionTitle(
                        fullTitle = monthYearDateFormat.format(challenge.endDateTime),
                        sectionYear = SimpleDateFormat("yyyy", locale).format(challenge.endDateTime)
                    )
                )
            }
            val challengeModel = MyHistoryChallengeModel(challenge)
            items.add(
                if (challengeModel.challengeType is ChallengeModel.ChallengeType.Friend) {
                    ChallengeHistoryListItem.FriendChallenge(challengeModel)
                } else {
                    ChallengeHistoryListItem.MyChallenge(
                        MyHistoryChallengeModel(challenge)
                    )
                }
            )
        }
        // Saved so the next page's call compares its first challenge against the last month of
        // this page.
        previouslyLoadedMonthYear = Pair(currentMonth, currentYear)

        return items
    }
}
