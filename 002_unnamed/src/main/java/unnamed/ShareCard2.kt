/*
 * Share event carrying one share-card request, printed as ShareCard.
 */
package unnamed

data class ShareCard2(
    val request: ShareCardRequest
) : ShareEvent {

    override fun toString(): String {
        return "ShareCard(request=$request)"
    }
}
