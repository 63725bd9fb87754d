package com.velvadex.android.workout

import java.util.regex.Pattern

/**
 * Returns the activity type label to show for a workout, or null when it should be hidden.
 *
 * The label is hidden when [activityTypeName] is blank, or when [workoutName] already names the
 * activity as a whole word, ignoring case.
 */
internal fun activityTypeLabelFor(workoutName: String?, activityTypeName: String?): String? {
    if (activityTypeName.isNullOrBlank()) return null
    // With no workout name there is nothing to repeat the activity, so the label is always shown.
    if (workoutName.isNullOrBlank()) return activityTypeName
    return if (workoutName.namesActivity(activityTypeName)) null else activityTypeName
}

// True when this string contains [activityTypeName] not surrounded by letters or digits, ignoring case.
private fun String.namesActivity(activityTypeName: String): Boolean {
    // Quoting makes characters such as "+" or "." in the activity name match literally; e.g. "Run"
    // matches "Morning run" but not "Running" or "Rerun".
    val escaped = Pattern.quote(activityTypeName)
    return Regex("(?<![\\p{L}\\p{N}])$escaped(?![\\p{L}\\p{N}])", RegexOption.IGNORE_CASE)
        .containsMatchIn(this)
}
