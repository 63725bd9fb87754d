package com.velvadex.android.device.shoehome

/**
 * The shoe home page's card kinds; [value] is also the card list's view type.
 */
enum class CardType(val value: Int) {
    WORKOUT(1),
    LIFE_STATS(2),
    SHOE_GUIDE(3)
}
