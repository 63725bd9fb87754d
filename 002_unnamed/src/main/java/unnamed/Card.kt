package unnamed

import com.velvadex.android.device.shoehome.CardType

/**
 * A card of the shoe home page's card list. Two cards are equal when their card types match,
 * whatever their other state, so a new card of a type replaces the shown one.
 */
abstract class Card {
    abstract val cardType: CardType

    override fun equals(other: Any?): Boolean = other is Card && other.cardType == cardType

    override fun hashCode(): Int = cardType.value
}
