/*
 * Adapts Didomi SDK callbacks for two targets picked by kind, overriding EventListener hooks one
 * by one. Each override switches on kind, casts target to the matching class and runs the body
 * with it as receiver, so featureLogger, scope, consentUpdates and emitBulkUpdates belong to that
 * target. For kind 1, individual purpose or vendor clicks post one ConsentChoice each, bulk clicks
 * go through emitBulkUpdates, and consent changes trigger an asynchronous refresh. Kind 0 reacts
 * only to the preferences screen closing and to its save click. The caller must pass a target
 * whose class matches kind.
 */
package unnamed

import com.pelritor.privacy.presentation.didomi.DidomiActivity
import com.pelritor.privacy.presentation.didomi.DidomiConsentSdkImpl
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllPurposesEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllVendorsEvent
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.events.SyncErrorEvent
import kotlinx.coroutines.launch

/**
 * Didomi event listener: [kind] 0 serves a [DidomiActivity], [kind] 1 a [DidomiConsentSdkImpl].
 * Events not handled for the given kind fall back to [EventListener].
 */
class DidomiEventListener(
    val kind: Byte,
    val target: Any
) : EventListener() {
    override fun showNotice(event: ShowNoticeEvent) {
        // kind is matched against Byte literals; only 0 and 1 get custom handling, and any other
        // value sends every event to the base listener.
        when (kind) {
            // A target that is not a DidomiConsentSdkImpl throws ClassCastException here; run
            // makes it the receiver, so featureLogger below is the target's logger.
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "showNotice")
            }

            else -> super.showNotice(event)
        }
    }

    override fun hideNotice(event: HideNoticeEvent) {
        when (kind) {
            // Like showNotice, kind 1 only logs; no consent state changes when the notice is
            // hidden.
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "hideNotice")
            }

            else -> super.hideNotice(event)
        }
    }

    override fun hidePreferences(event: HidePreferencesEvent) {
        when (kind) {
            // Only kind 0 handles this; kind 1 falls to the base listener even though it handles
            // the other notice events.
            0.toByte() -> (target as DidomiActivity).run { // DidomiActivity
                featureLogger.debug("DidomiActivity", "Didomi preferences hidden, finishing activity")
                // finish is called after logging, ending the DidomiActivity once the preferences
                // UI has been hidden.
                finish()
            }

            else -> super.hidePreferences(event)
        }
    }

    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        when (kind) {
            // Kind 0 only logs the save click; ending the activity is left to hidePreferences.
            0.toByte() -> (target as DidomiActivity).run { // DidomiActivity
                featureLogger.debug("DidomiActivity", "Didomi preferences save choices clicked")
            }

            else -> super.preferencesClickSaveChoices(event)
        }
    }

    override fun consentChanged(event: ConsentChangedEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                // The update runs in a coroutine on the target's scope, so this callback returns
                // before didomiConsentOptionLiveData has refreshed.
                scope.launch { didomiConsentOptionLiveData.update() }
            }

            else -> super.consentChanged(event)
        }
    }

    override fun error(event: ErrorEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                // Only the message text of the ErrorEvent goes into the log line; the third logger
                // argument is null.
                featureLogger.error("DidomiConsentSdkImpl", "Didomi ErrorEvent: ${event.errorMessage}", null)
            }

            else -> super.error(event)
        }
    }

    override fun syncError(event: SyncErrorEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                // SyncErrorEvent.error is interpolated into the log text through its string form.
                featureLogger.error("DidomiConsentSdkImpl", "Didomi SyncErrorEvent: ${event.error}", null)
            }

            else -> super.syncError(event)
        }
    }

    override fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickPurposeAgree: purposeId=${event.purposeId}")
                // Posts a one-element list with the purpose id first, a null second slot and true;
                // for purpose id p1 the list holds one ConsentChoice built from p1, null and true.
                consentUpdates.post(listOf(ConsentChoice(event.purposeId, null, true)))
            }

            else -> super.preferencesClickPurposeAgree(event)
        }
    }

    override fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickPurposeDisagree: purposeId=${event.purposeId}")
                // Mirrors the agree case with false, so switching a purpose off posts the same
                // shape with the flag flipped.
                consentUpdates.post(listOf(ConsentChoice(event.purposeId, null, false)))
            }

            else -> super.preferencesClickPurposeDisagree(event)
        }
    }

    override fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickVendorAgree: vendorId=${event.vendorId}")
                // Vendor choices swap slots: null first, the vendor id second, then true.
                consentUpdates.post(listOf(ConsentChoice(null, event.vendorId, true)))
            }

            else -> super.preferencesClickVendorAgree(event)
        }
    }

    override fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickVendorDisagree: vendorId=${event.vendorId}")
                // Same shape as vendor agree, with false as the flag.
                consentUpdates.post(listOf(ConsentChoice(null, event.vendorId, false)))
            }

            else -> super.preferencesClickVendorDisagree(event)
        }
    }

    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickAgreeToAll")
                // agree sets the value while the two scope flags pick purposes, vendors or both;
                // here all three are true.
                emitBulkUpdates(agree = true, agreeToAllPurposes = true, agreeToAllVendors = true)
            }

            else -> super.preferencesClickAgreeToAll(event)
        }
    }

    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickDisagreeToAll")
                // Both scopes with agree false, the reverse of agree-to-all.
                emitBulkUpdates(agree = false, agreeToAllPurposes = true, agreeToAllVendors = true)
            }

            else -> super.preferencesClickDisagreeToAll(event)
        }
    }

    override fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickAgreeToAllPurposes")
                // Purposes-only flags: true, true, false; the disagree variant below differs only
                // in the first flag.
                emitBulkUpdates(agree = true, agreeToAllPurposes = true, agreeToAllVendors = false)
            }

            else -> super.preferencesClickAgreeToAllPurposes(event)
        }
    }

    override fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickDisagreeToAllPurposes")
                // Flags false, true, false: disagree, purposes scope only.
                emitBulkUpdates(agree = false, agreeToAllPurposes = true, agreeToAllVendors = false)
            }

            else -> super.preferencesClickDisagreeToAllPurposes(event)
        }
    }

    override fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickAgreeToAllVendors")
                // Vendors-only flags: true, false, true; the disagree variant differs only in
                // agree.
                emitBulkUpdates(agree = true, agreeToAllPurposes = false, agreeToAllVendors = true)
            }

            else -> super.preferencesClickAgreeToAllVendors(event)
        }
    }

    override fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {
        when (kind) {
            1.toByte() -> (target as DidomiConsentSdkImpl).run { // DidomiConsentSdkImpl
                featureLogger.debug("DidomiConsentSdkImpl", "preferencesClickDisagreeToAllVendors")
                // Last of the six bulk handlers; each pairing of agree with one scope pattern
                // (both, purposes, vendors) maps to exactly one event.
                emitBulkUpdates(agree = false, agreeToAllPurposes = false, agreeToAllVendors = true)
            }

            else -> super.preferencesClickDisagreeToAllVendors(event)
        }
    }
}
