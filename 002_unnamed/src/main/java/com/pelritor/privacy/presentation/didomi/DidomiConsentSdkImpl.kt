/*
 * Adapts the Didomi SDK singleton to ConsentSdk, turning SDK state and notice events into lists of
 * ConsentState that are published on a replaying shared flow. initialize and reinitialize run the
 * SDK setup, which registers a ready callback and one replaceable event listener. The ready
 * callback publishes the full user status, then runs the setOrganizationUser calls that were
 * queued while the SDK was not ready. The public queries catch SDK exceptions, log them and return
 * null, false or NONE.
 */
package com.pelritor.privacy.presentation.didomi

import android.app.Application
import android.content.Context
import unnamed.ConsentSdk
import unnamed.DidomiAuthProvider
import unnamed.FeatureLogger
import com.pelritor.privacy.domain.consent.ConsentState
import com.pelritor.privacy.domain.consent.DeviceTrackingStatus
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.didomi.sdk.Regulation
import io.didomi.sdk.models.CurrentUserStatus
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Implementation of [ConsentSdk] that delegates to the Didomi SDK singleton.
 */
@Singleton
class DidomiConsentSdkImpl @Inject constructor(
    val featureLogger: FeatureLogger,
    private val didomiAuthProvider: DidomiAuthProvider,
    private val regionOverrideStore: DidomiRegionOverrideStore
) : ConsentSdk {

    /**
     * Each use calls Didomi.getInstance() afresh; no SDK instance is kept in a field.
     */
    private val instanceGuard: () -> Didomi = { Didomi.getInstance() }
    private val resetCallback: () -> Unit = { Didomi.getInstance().reset() }
    /**
     * Declared as var because reinitialize cancels this scope and builds a new one.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Kept so that a later setup can remove the previous listener before adding its own, leaving
     * at most one listener from this class registered.
     */
    private var eventListener: DidomiEventListener? = null

    @Throws(Exception::class)
    private fun initializeDidomi(application: Application, countryCode: String?, regionCode: String?) {
        val didomi = instanceGuard()
        didomi.initialize(
            application,
            DidomiInitializeParameters(
                apiKey = "YOUR_DIDOMI_API_KEY",
                noticeId = "YOUR_DIDOMI_NOTICE_ID",
                countryCode = countryCode,
                regionCode = regionCode
            )
        )
        // Once the SDK is ready, the full current status is published first, and only then are the
        // queued user actions run.
        didomi.onReady {
            _consentUpdates.tryEmit(didomi.currentUserStatus.toConsentStates())
            setOrganizationUserCallback()
        }
        eventListener?.let { didomi.removeEventListener(it) }
        // Both agree events publish every required purpose id and vendor id as enabled. Errors are
        // only logged, with the event text wrapped in a RuntimeException.
        didomi.addEventListener(
            DidomiEventListener(
                onError = { errorEvent ->
                    featureLogger.error(TAG, "Didomi error: ${errorEvent.title}", RuntimeException(errorEvent.toString()))
                },
                onNoticeClickAgree = {
                    emitBulkUpdates(
                        isGranted = true,
                        withRequiredPurposes = true,
                        withRequiredVendors = true
                    )
                    featureLogger.debug(TAG, "notice_click_agree: set only required consent")
                },
                onAgreeToAll = {
                    emitBulkUpdates(
                        isGranted = true,
                        withRequiredPurposes = true,
                        withRequiredVendors = true
                    )
                    featureLogger.debug(TAG, "agreeToAll: set all consent")
                }
            ).also { eventListener = it }
        )
    }

    /**
     * replay = 1 hands each new collector the last list. With one extra slot and DROP_OLDEST,
     * tryEmit never suspends or fails, so a slow collector can miss intermediate lists.
     */
    private val _consentUpdates = MutableSharedFlow<List<ConsentState>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val consentUpdates: Flow<List<ConsentState>> get() = _consentUpdates

    override fun isVendorEnabled(vendorId: String): Boolean? {
        return try {
            // Returns null when the vendor id is absent from the user status or when the SDK
            // throws; otherwise returns its enabled flag.
            instanceGuard().currentUserStatus.vendors[vendorId]?.enabled
        } catch (e: Exception) {
            featureLogger.error(TAG, "Error reading Didomi vendor consent", e)
            null
        }
    }

    private fun emitBulkUpdates(
        isGranted: Boolean,
        withRequiredPurposes: Boolean = true,
        withRequiredVendors: Boolean = true
    ) {
        try {
            val didomi = instanceGuard()
            val requiredPurposeIds = if (withRequiredPurposes) {
                didomi.requiredPurposeIds
            } else {
                emptySet()
            }
            val requiredVendorIds = if (withRequiredVendors) {
                didomi.requiredVendorIds
            } else {
                emptySet()
            }
            featureLogger.debug(
                TAG,
                "emitBulkUpdates: isGranted=$isGranted, requiredPurposeIds=$requiredPurposeIds, requiredVendorIds=$requiredVendorIds"
            )

            // Example: required purposes {p1} and vendors {v1, v2} with isGranted true give [p1
            // on, v1 on, v2 on], with purposes listed before vendors.
            val updates = buildList {
                requiredPurposeIds.forEach { purposeId ->
                    add(ConsentState(purposeId = purposeId, enabled = isGranted))
                }
                requiredVendorIds.forEach { vendorId ->
                    add(ConsentState(vendorId = vendorId, enabled = isGranted))
                }
            }

            // An empty list is not emitted, so the replayed value stays the last non-empty list.
            if (updates.isNotEmpty()) {
                _consentUpdates.tryEmit(updates)
            }
        } catch (e: Exception) {
            featureLogger.error(TAG, "Error emitting bulk Didomi consent updates", e)
        }
    }

    /**
     * The application context is cast to Application for the SDK call; failures are logged and not
     * rethrown.
     */
    override fun initialize(context: Context) {
        try {
            // No region is given: the SDK works out the device's own; reinitialize sets one later.
            initializeDidomi(context.applicationContext as Application, null, null)
        } catch (e: Exception) {
            featureLogger.error(TAG, "Error initializing Didomi", e)
        }
    }

    override fun reinitialize(application: Application, countryCode: String?, regionCode: String?) {
        try {
            // Order matters here. The SDK is reset, then queued user actions and the old scope are
            // dropped. Setup then runs again with the new country and region, replacing the old
            // listener and registering a new ready callback.
            resetCallback()

            // Cancel in-flight work from the previous session
            pendingActions.clear()
            scope.cancel()
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

            initializeDidomi(application, countryCode, regionCode)
        } catch (e: Exception) {
            featureLogger.error(TAG, "Error reinitializing Didomi with region", e)
        }
    }

    override fun isReady(): Boolean {
        return try {
            instanceGuard().isReady
        } catch (e: Exception) {
            featureLogger.error(TAG, "Error checking Didomi readiness", e)
            false
        }
    }

    /**
     * Decision order: if the SDK is not ready or no regulation applies, the result is NONE. If the
     * user status holds the fixed purpose, its flag gives ENABLED or DISABLED. If it does not, the
     * result is ENABLED when the notice defines that purpose and NONE otherwise.
     */
    override fun getDeviceTrackingStatus(): DeviceTrackingStatus {
        return try {
            val didomi = instanceGuard()
            if (!didomi.isReady) return DeviceTrackingStatus.NONE

            val regulation = didomi.applicableRegulation
            if (regulation == null || regulation == Regulation.NONE) {
                return DeviceTrackingStatus.NONE
            }

            val purposeStatus = didomi.currentUserStatus.purposes["donotsel-FK8jHZdx"]
            if (purposeStatus == null) {
                val purpose = didomi.getPurpose("donotsel-FK8jHZdx")
                return if (purpose != null) DeviceTrackingStatus.ENABLED else DeviceTrackingStatus.NONE
            }
            return if (purposeStatus.enabled) DeviceTrackingStatus.ENABLED else DeviceTrackingStatus.DISABLED
        } catch (e: Exception) {
            featureLogger.error(TAG, "Error reading device tracking consent status", e)
            DeviceTrackingStatus.NONE
        }
    }

    /**
     * Runs the set or clear at once when the SDK is ready; otherwise it queues the action for the
     * ready callback. Queued calls later run in call order, so the last one decides.
     */
    override fun setOrganizationUser(userId: String?) {
        featureLogger.debug(TAG, "setOrganizationUser called: hasUserId=${userId != null}, isReady=${isReady()}")
        val action = ConversationPayloadAction(userId)
        if (isReady()) {
            featureLogger.debug(TAG, "Didomi is ready, executing setOrganizationUser immediately")
            action.invoke()
        } else {
            pendingActions.add(action)
            featureLogger.warn(TAG, "Didomi not ready, deferring setOrganizationUser", null)
        }
    }

    private fun setOrganizationUserCallback() {
        // This empty check runs outside the lock and serves only as a fast path; the
        // copy-and-clear below decides which actions run.
        if (pendingActions.isEmpty()) {
            featureLogger.debug(TAG, "setOrganizationUserCallback: no pending actions to execute")
            return
        }
        featureLogger.debug(TAG, "setOrganizationUserCallback: executing ${pendingActions.size} pending action(s)")
        // Iterates a copy so the synchronized list is not walked while it may change; the copy
        // and the clear happen together under the list's lock.
        val actions = synchronized(pendingActions) { pendingActions.toList().also { pendingActions.clear() } }
        actions.forEach { it.invoke() }
    }

    private val pendingActions = Collections.synchronizedList(mutableListOf<() -> Unit>())

    /**
     * A null id clears the SDK user and any other id sets it; the id is captured when the action
     * is created, so a queued action keeps that value.
     */
    private inner class ConversationPayloadAction(private val userId: String?) : () -> Unit {
        override fun invoke() {
            val userId = userId
            if (userId == null) {
                Didomi.getInstance().clearUser()
                featureLogger.debug(TAG, "setOrganizationUserCallback: cleared organization user ID")
            } else {
                Didomi.getInstance().setUser(userId)
            }
        }
    }

    /**
     * Flattens the status into purpose entries followed by vendor entries, each entry carrying
     * only one of the two ids.
     */
    private fun CurrentUserStatus.toConsentStates(): List<ConsentState> {
        val purposes = this.purposes.map { (purposeId, status) ->
            ConsentState(purposeId = purposeId, enabled = status.enabled)
        }
        val vendors = this.vendors.map { (vendorId, status) ->
            ConsentState(vendorId = vendorId, enabled = status.enabled)
        }
        return purposes + vendors
    }

    private companion object {
        const val TAG = "DidomiConsentSdkImpl"
    }
}
