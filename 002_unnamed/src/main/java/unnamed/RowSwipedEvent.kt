/*
 * Event carrying the engagement id of a swiped row; toString labels it RowSwiped.
 */
package unnamed

data class RowSwipedEvent(
    val engagementId: String,
) : EngagementListEvent() {
    override fun toString(): String = "RowSwiped(engagementId=$engagementId)"
}
