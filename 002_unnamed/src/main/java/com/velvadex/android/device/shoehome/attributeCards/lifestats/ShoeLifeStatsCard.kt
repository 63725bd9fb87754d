/*
 * Holds the lifetime stats card's data: loading flag, unit choice, and counts that start at -1,
 * which the view holder renders as the empty-value text.
 */
package com.velvadex.android.device.shoehome.attributeCards.lifestats

import com.velvadex.android.device.shoehome.CardType
import unnamed.Card

class ShoeLifeStatsCard : Card() {
    override val cardType = CardType.LIFE_STATS
    var isLoading = true
    var isMetric = false
    var totalSteps = -1
    var activitySteps = -1
    var activityDistance = -1
    var workoutSteps = -1
    var workoutDistance = -1
}
