/*
 * The OneSignal SDK's in-app message types, as the app's OneSignalIAMManager names them (stand-in: stubs/phone/com/onesignal/OneSignal.kt);
 * no in-app message service runs here, so no event is made but by a caller.
 */
package unnamed

class InAppMessage(val messageId: String)

enum class InAppMessageUrlTarget {
    IN_APP_WEBVIEW,
    BROWSER
}

/** What a tapped message asks for: its action, the link and where it opens, and whether the tap closes the message. */
class InAppMessageClickResult(
    val actionId: String?,
    val url: String?,
    val urlTarget: InAppMessageUrlTarget?,
    val closingMessage: Boolean
)

class InAppMessageClickEvent(val message: InAppMessage, val result: InAppMessageClickResult)

class InAppMessageWillDisplayEvent(val message: InAppMessage)

class InAppMessageDidDisplayEvent(val message: InAppMessage)

class InAppMessageWillDismissEvent(val message: InAppMessage)

class InAppMessageDidDismissEvent(val message: InAppMessage)

interface InAppMessageClickListener {
    fun onClick(event: InAppMessageClickEvent)
}

interface InAppMessageLifecycleListener {
    fun onWillDisplay(event: InAppMessageWillDisplayEvent)

    fun onDidDisplay(event: InAppMessageDidDisplayEvent)

    fun onWillDismiss(event: InAppMessageWillDismissEvent)

    fun onDidDismiss(event: InAppMessageDidDismissEvent)
}
