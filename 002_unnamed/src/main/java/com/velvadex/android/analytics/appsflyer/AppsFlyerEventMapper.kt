package com.velvadex.android.analytics.appsflyer

/**
 * Decides which AppsFlyer event a given Amplitude event emits, and which dimensions ride
 * along as the AppsFlyer event properties.
 *
 * `null` from [map] means "this Amplitude event has no AppsFlyer translation".
 */
object AppsFlyerEventMapper {

    fun map(amplitudeEventName: String, dimensions: Map<String, Any?>?): AppsFlyerEvent? {
        // Null dimensions are treated as empty, so dimension-dependent events then map to null,
        // and purchases to "purchase" with no props.
        val d = dimensions ?: emptyMap()
        return when (amplitudeEventName) {
            // Always-translatable: the result does not depend on the dimensions.
            "workout_logged", "workout_saved" -> AppsFlyerEvent("workout", emptyMap())
            "location_requested" -> mapLocation(d)
            "purchase_completed" -> mapPurchase(d)
            "premium_upgrade_viewed" -> AppsFlyerEvent("paywall_view", emptyMap())
            "screen_viewed" -> mapScreenViewed(d)
            else -> null
        }
    }

    /** `location_allow` only on a granted permission; any other result is untranslatable. */
    private fun mapLocation(d: Map<String, Any?>): AppsFlyerEvent? =
        if (d["result"] == "allow") AppsFlyerEvent("location_allow", emptyMap()) else null

    /** `trial_start` when `free_trial_status` is true, else `purchase`; props ride along. */
    private fun mapPurchase(d: Map<String, Any?>): AppsFlyerEvent {
        // Only a real Boolean true counts; a string "true" or a missing value yields "purchase".
        val isTrialStart = (d["free_trial_status"] as? Boolean) == true
        val name = if (isTrialStart) "trial_start" else "purchase"
        return AppsFlyerEvent(name, buildPurchaseProps(d))
    }

    /**
     * Renames the `subscription_type` / `free_trial_duration` dims to `term` and
     * `trial_duration`. Only keys with a dim of the expected type are included.
     */
    private fun buildPurchaseProps(d: Map<String, Any?>): Map<String, Any> {
        val props = mutableMapOf<String, Any>()
        (d["subscription_type"] as? String)?.let { props["term"] = deriveTerm(it) }
        (d["free_trial_duration"] as? Int)?.let { props["trial_duration"] = it }
        return props
    }

    /**
     * Maps a subscription label to `"annual"` or `"monthly"`; any other label is
     * returned unchanged.
     */
    private fun deriveTerm(analyticLabel: String): String =
        when {
            // "annual" and "year" are checked before "month", so a label containing both maps to
            // "annual".
            analyticLabel.contains("annual", ignoreCase = true) ||
            analyticLabel.contains("year", ignoreCase = true) -> "annual"
            analyticLabel.contains("month", ignoreCase = true) -> "monthly"
            else -> analyticLabel
        }

    /** The onboarding premium-upsell screen -> `paywall_view`; every other screen carries no AppsFlyer signal. */
    private fun mapScreenViewed(d: Map<String, Any?>): AppsFlyerEvent? =
        when (d["screen_name"] as? String) {
            "onboarding_premium_upsell" -> AppsFlyerEvent("paywall_view", emptyMap())
            else -> null
        }
}
