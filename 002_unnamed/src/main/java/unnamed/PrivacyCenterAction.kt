/*
 * Action for the privacy center screen, selected by a byte code fixed at construction. Invoking it
 * either opens the consent preferences screen, finishes the activity with a result code, or posts
 * an event to the navigation bus. Codes 0 to 5 map to the constants below.
 */
package unnamed

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.pelritor.privacy.presentation.PrivacyCenterActivity
import com.pelritor.privacy.presentation.didomi.DidomiActivity
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl

private const val TAG = "PrivacyCenterActivity"
/**
 * A custom result code for logout, distinct from RESULT_OK and RESULT_CANCELED, so the caller can
 * tell logout apart from accept and cancel.
 */
private const val RESULT_LOGGED_OUT = 1003

private const val ACTION_LAUNCH_DIDOMI_PREFERENCES: Byte = 0
private const val ACTION_FINISH_CANCELED: Byte = 1
private const val ACTION_FINISH_ACCEPTED: Byte = 2
private const val ACTION_LOGOUT: Byte = 3
private const val ACTION_CONSENTS_UPDATED: Byte = 4
private const val ACTION_CONSENTS_REJECTED: Byte = 5

class PrivacyCenterAction(val activity: PrivacyCenterActivity, val action: Byte) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            ACTION_LAUNCH_DIDOMI_PREFERENCES -> {
                activity.featureLogger.debug(TAG, "Launching privacy choices")
                // The cast is done outside the try, and the cast value supplies the logger used
                // when the launch fails.
                val didomiConsentSdk = activity.consentSdk as DidomiConsentSdkImpl
                // A failed launch is logged and swallowed, and the privacy center stays open.
                try {
                    activity.startActivity(
                        Intent(
                            activity,
                            DidomiActivity::class.java
                        )
                    )
                } catch (exception: Exception) {
                    didomiConsentSdk.featureLogger.error(
                        "DidomiConsentSdkImpl",
                        "Error launching Didomi preferences",
                        exception
                    )
                }
            }
            ACTION_FINISH_CANCELED -> {
                activity.featureLogger.debug(TAG, "Finishing with RESULT_CANCELED")
                // The result is set before finish so that the calling activity receives it.
                activity.setResult(RESULT_CANCELED)
                activity.finish()
            }
            ACTION_FINISH_ACCEPTED -> {
                activity.featureLogger.debug(TAG, "Finishing with RESULT_OK - consents accepted")
                activity.setResult(RESULT_OK)
                activity.finish()
            }
            ACTION_LOGOUT -> {
                activity.featureLogger.debug(TAG, "Logout requested from Privacy Center")
                activity.setResult(RESULT_LOGGED_OUT)
                activity.finish()
            }
            ACTION_CONSENTS_UPDATED -> {
                // Consent outcomes are posted to the event bus instead of finishing, so the
                // activity stays open.
                activity.navigationEventBus.events.offer(ConsentsUpdatedEvent)
            }
            ACTION_CONSENTS_REJECTED -> {
                activity.navigationEventBus.events.offer(ConsentsRejectedEvent)
            }
            else -> {
                // Any code outside 0 to 5 falls through to a dismissal event.
                activity.navigationEventBus.events.offer(PrivacyDismissedEvent)
            }
        }
    }
}
