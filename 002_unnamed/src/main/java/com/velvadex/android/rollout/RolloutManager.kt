/*
 * Answers feature-gating questions by matching a rollout's variant name against an expected name,
 * taking a locally stored override from RolloutOverridePreferences first and otherwise the variant
 * SDK's value. It also turns the rollouts listed in RolloutVariantKeys into RolloutDisplayState
 * items and accepts overrides only for names those lists allow. It exports every SDK variant as
 * analytics user properties and logs supported variants on a background coroutine. All
 * dependencies are field-injected, so they must be set before any method runs.
 */
package com.velvadex.android.rollout

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ContextDeviceIdProvider
import unnamed.DispatcherProvider
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import com.ua.zenvenix.premium.user.UserManager
import unnamed.VariantInfo
import unnamed.UacfVariantSdk

@Singleton
class RolloutManager @Inject constructor() {

    @Inject lateinit var uacfVariantSdk: UacfVariantSdk
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var featureAnalytics: FeatureAnalytics
    @Inject lateinit var featureLogger: FeatureLogger
    @Inject lateinit var overridePreferences: RolloutOverridePreferences
    @ApplicationContext @Inject lateinit var context: Context

    /**
     * Lazy because dispatcherProvider is only injected after construction; the SupervisorJob keeps
     * one failed launch from cancelling the scope for later ones.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + dispatcherProvider.default) }

    fun shouldShowRoutinesBottomNav(): Boolean =
        variantNameEquals("mmf-gym-bottom-test", "gym-routine-nav-enabled")

    /**
     * The && short-circuits, so the videos rollout is read only when workouts are shown.
     */
    fun shouldShowExerciseDemoVideos(): Boolean =
        shouldShowWorkouts() &&
            variantNameEquals("mmf-and-exercise-videos", "enabled-v1")

    fun shouldEnableChangePasswordSetting(): Boolean =
        variantNameEquals("mmf-and-change-password", "enabled")

    fun shouldShowFeedAd(): Boolean =
        variantNameEquals("mmf-and-ads-feed-300x250", "enabled")

    fun shouldCheckForceUpgrade(): Boolean {
        // Goes through getVariant, so an override applies and a missing variant reads as
        // "control", which never equals "enabled".
        val forceUpgradeCheckVariant = getVariant("mmf-and-forced-upgrade-check")
        return forceUpgradeCheckVariant == "enabled"
    }

    fun shouldShowWorkouts(): Boolean {
        // The locale matters only when the English-only variant is "enabled-v1": a default locale
        // of "fr" gives "fr" != "en", so false; any other variant, or none, gives true.
        return if (variantNameEquals("mmf-and-gym-wkos-en-only", "enabled-v1")) {
            Locale.ENGLISH.language == Locale.getDefault().language
        } else {
            true
        }
    }

    fun shouldShowGaitCoachingForAllSamsung(): Boolean =
        variantNameEquals("mmf-and-gait-coaching-for-all-samsung", "gait_coaching_shown")

    /**
     * A local override wins; otherwise the SDK value is read directly.
     */
    fun shouldRestrictRtfcActivityTypes(): Boolean {
        // An override decides the answer by itself, even when the SDK has a value; unlike
        // variantNameEquals, a missing variant is not logged.
        overridePreferences.getOverride("mmf-and-rtfc-activity-type-update")?.let { return it == "activity_restriction" }
        val variant = uacfVariantSdk.variant("mmf-and-rtfc-activity-type-update")
        return isVariantSet(variant) && variant!!.value() == "activity_restriction"
    }

    fun shouldShowAdInterstitial(): Boolean =
        variantNameEquals("mmf-and-ads-post-workout-interstitial", "enabled")

    fun isFreeTrialActive(): Boolean {
        return variantNameEquals("mmf-and-mvp-free14-trial-17-4", "14_days_free")
    }

    fun trackRolloutUserProperties() {
        // Reads every variant the SDK reports, not only supported ones, and overrides are not
        // applied here.
        val rolloutProps = rolloutAnalyticsProperties
        if (rolloutProps != null) {
            featureAnalytics.setUserProperties(rolloutProps!!)
        } else {
            featureLogger.warn("RolloutManager", "RolloutManager rollouts is null. abort trackRolloutUserProperties.", null)
        }
    }

    val rolloutAnalyticsProperties: Map<String, Any>?
        get() {
            val results = uacfVariantSdk.allVariants()
            val rolloutMap = HashMap<String, Any>(results.size)

            for (variant in results) {
                val rolloutName = variant.name()
                // A null value is stored as the string "null", so the map never holds null values.
                val rolloutValue = variant.value() ?: "null"
                rolloutMap.put(rolloutName, rolloutValue)
            }

            return rolloutMap
        }

    /**
     * Key set of the supported-variants map; it decides which rollouts are displayed, logged and
     * kept by filterToSupported.
     */
    private val supportedRollouts: Set<String> = RolloutVariantKeys.SUPPORTED_ROLLOUT_VARIANTS.keys

    fun getSupportedVariants(rolloutName: String): List<String> =
        RolloutVariantKeys.SUPPORTED_ROLLOUT_VARIANTS[rolloutName] ?: emptyList()

    val displayableRollouts: List<RolloutDisplayState>
        get() {
            val overrides = overridePreferences.getAllOverrides()
            // One item per supported rollout in name order, even when the SDK has no such variant;
            // in that case every remote field is null.
            return supportedRollouts.sorted().map { name ->
                val variant = uacfVariantSdk.variant(name)
                RolloutDisplayState(
                    rolloutName = name,
                    remoteVariant = variant?.value(),
                    rolloutVersion = variant?.version(),
                    variantIndex = variant?.index(),
                    trackEvent = variant?.trackEvent(),
                    overrideVariant = overrides[name],
                    supportedVariants = getSupportedVariants(name)
                )
            }
        }

    fun applyOverride(rolloutName: String, variantName: String) {
        val supported = getSupportedVariants(rolloutName)
        // An unknown rollout gets an empty list, so every override for it is rejected; e.g.
        // "disabled" for "mmf-and-ads-feed-300x250" is logged and not stored.
        if (supported.contains(variantName)) {
            overridePreferences.setOverride(rolloutName, variantName)
        } else {
            featureLogger.warn(
                "RolloutManager",
                "Ignoring unsupported override '$variantName' for $rolloutName; supported=$supported",
                null
            )
        }
    }

    fun clearOverride(rolloutName: String) {
        overridePreferences.clearOverride(rolloutName)
    }

    fun clearAllOverrides() {
        overridePreferences.clearAll()
    }

    internal fun buildSupportedVariantsLogMessage(): String {
        val results = uacfVariantSdk.allVariants()
        // The text shows "null" as the user id when there is no current user.
        val userId = if (userManager.currentUser != null) {
            userManager.currentUser.id
        } else {
            "null"
        }
        val deviceId = ContextDeviceIdProvider(context).deviceId()
        // Only rollouts in RolloutVariantKeys are listed; each line shows name, value and version,
        // such as "  mmf-and-ads-feed-300x250 = enabled  v3".
        val supportedResults = filterToSupported(results)

        val sb = StringBuilder()
        sb.append("RolloutManager \n")
            .append(" userId:").append(userId)
            .append("\n deviceId:").append(deviceId)
            .append("\n variants:\n")

        for (variant in supportedResults) {
            sb.append("  ")
                .append(variant.name())
                .append(" = ")
                .append(variant.value())
                .append("  v")
                .append(variant.version())
                .append("\n")
        }

        sb.append("end of variants.")
        return sb.toString()
    }

    internal fun filterToSupported(all: List<VariantInfo>?): List<VariantInfo> {
        // A null list yields an empty result instead of failing.
        if (all == null) return emptyList()
        return all.filter { supportedRollouts.contains(it.name()) }
    }

    fun getVariant(rolloutName: String): String {
        overridePreferences.getOverride(rolloutName)?.let { return it }
        val variant = uacfVariantSdk.variant(rolloutName)
        // Without an override, a missing variant and a null value both return "control".
        return if (isVariantSet(variant)) {
            variant!!.value()!!
        } else {
            "control"
        }
    }

    fun logAllVariants() {
        // Runs off the caller's thread; any Exception while building the message, such as from the
        // SDK or the device id lookup, is logged as an error and not rethrown.
        scope.launch {
            try {
                val builtMessage = buildSupportedVariantsLogMessage()
                featureLogger.info("RolloutManager", builtMessage)
            } catch (e: Exception) {
                featureLogger.error("RolloutManager", "failed to log all variants.", e)
            }
        }
    }

    internal fun isVariantSet(uacfVariant: VariantInfo?): Boolean {
        return uacfVariant != null && uacfVariant!!.value() != null
    }

    fun variantNameEquals(rolloutName: String, variantName: String): Boolean {
        // An empty variantName throws IllegalArgumentException before any lookup.
        require(!variantName.isEmpty()) { "variantName may not be null or empty" }
        // A stored override is compared directly and the SDK is not read.
        overridePreferences.getOverride(rolloutName)?.let { return it == variantName }
        val variant = uacfVariantSdk.variant(rolloutName)
        return if (variant != null && variant!!.value() != null) {
            variant!!.value() == variantName
        } else {
            // A missing variant or a null value is logged at debug level and counts as no match.
            featureLogger.debug("RolloutManager", "Rollout $rolloutName with variant name $variantName returned null")
            false
        }
    }

    companion object
}
