/*
 * Ready state of a card list: the cards, the current index and whether sharing is underway.
 */
package unnamed

data class ReadyCardsState(
        val currentIndex: Int,
        val cards: List<Any?>,
        val sharingInProgress: Boolean
) : CardsState {
    /**
     * Hashes the same three fields that equals compares, so equal states get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = cards.hashCode()
        result = 31 * result + currentIndex
        result = 31 * result + sharingInProgress.hashCode()
        return result
    }

    public override fun toString(): String {
        return "Ready(cards=$cards, currentIndex=$currentIndex, sharingInProgress=$sharingInProgress)"
    }
}
