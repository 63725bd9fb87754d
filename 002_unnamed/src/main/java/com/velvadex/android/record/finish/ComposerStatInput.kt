package com.velvadex.android.record.finish

/**
 * Input configuration for a composer stat.
 * Defines which stat types can be picked and which are currently selected.
 */
data class ComposerStatInput(
    /** All available stat type names that can be picked */
    val availableTypeNames: List<String>,
    /** Per-stat values aligned with availableTypeNames */
    val availableValues: List<String>,
    /** Per-stat display labels/units aligned with availableTypeNames */
    val availableLabels: List<String>,
    /** Currently selected stats for this interstitial slot (ordered) */
    val selectedTypeNames: List<String>,
)
