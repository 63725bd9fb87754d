/*
 * Defines which rollouts RolloutManager supports and which variant names an override may use for
 * each. The key set drives displayableRollouts, the variant log and filterToSupported, while each
 * list bounds what applyOverride accepts and fills RolloutDisplayState.supportedVariants.
 */
package com.velvadex.android.rollout

/**
 * Supported variant names per rollout key. Each list starts with "control".
 */
object RolloutVariantKeys {

    /**
     * The order of keys here does not affect display, since displayableRollouts sorts the names. A
     * list holding only "control", as for "mmf-and-fota-server", accepts no override other than
     * "control". Rollouts queried in RolloutManager, such as "mmf-and-exercise-videos", appear
     * here with the variant names those checks compare against.
     */
    val SUPPORTED_ROLLOUT_VARIANTS: Map<String, List<String>> = mapOf(
        "mmr-android-tab-name-17-6" to listOf("control", "community", "explore", "everyone"),
        "mmf-and-exercise-videos" to listOf("control", "enabled-v1"),
        "mmf-and-gym-wkos-en-only" to listOf("control", "enabled-v1"),
        "mmr-droid-explore-routines-redesign" to listOf("control", "enabled-v1"),
        "mmf-and-mvp-free14-trial-17-4" to listOf(
            "control",
            "14_days_free",
        ),
        "mmf-and-fota-server" to listOf("control"),
        "mmf-and-gait-coaching-for-all-samsung" to listOf(
            "control",
            "gait_coaching_shown",
        ),
        "mmf-and-disable-auto-pause" to listOf("control", "auto_pause_disabled"),
        "mmf-gym-bottom-test" to listOf(
            "control",
            "gym-routine-nav-enabled",
        ),
        "mmf-and-rtfc-activity-type-update" to listOf(
            "control",
            "activity_restriction",
        ),
        "mmf-and-ads-post-workout-interstitial" to listOf(
            "control",
            "enabled",
        ),
        "mmf-and-ads-feed-300x250" to listOf("control", "enabled"),
        "mmf-and-forced-upgrade-check" to listOf("control", "enabled"),
        "mmf-and-featured-challenge-priority" to listOf(
            "control",
            "global",
            "flavor",
        ),
        "mmf-and-feed-filtering" to listOf("control", "none", "flavor"),
        "mmf-and-tp-workout-routines" to listOf(
            "control",
            "run",
            "flavor",
        ),
        "mmf-and-training-plans" to listOf("control", "run", "flavor"),
        "mmf-and-social-sharing-version" to listOf("control", "v3"),
    )
}
