/*
 * Data for the shoe guide card. hasOnboarding, true by default, chooses which button and
 * learn-more text the view holder shows.
 */
package com.velvadex.android.device.shoehome.attributeCards.shoeGuide

import com.velvadex.android.device.shoehome.CardType
import unnamed.Card

class ShoeShoeGuideCard : Card() {
    override val cardType: CardType = CardType.SHOE_GUIDE
    var hasOnboarding: Boolean = true
}
