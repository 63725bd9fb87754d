package unnamed

/** Hands a share card, an image or a link to the system share sheet. */
interface ShareIntentPresenter {
    fun copyLink(url: String)

    fun shareCard(request: ShareRequest)

    fun shareLink(url: String, packageName: String?)

    fun shareImage(uri: String, packageName: String?)
}
