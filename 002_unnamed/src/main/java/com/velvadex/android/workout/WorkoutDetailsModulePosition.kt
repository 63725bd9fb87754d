package com.velvadex.android.workout

/**
 * The parts of the workout details screen in the order they show, top to bottom; value is the
 * part's index in that order (modules and items are keyed by it).
 */
enum class WorkoutDetailsModulePosition(val value: Int) {
    HEADER(0),
    MAP_AND_PHOTO(1),
    MAP(2),
    PHOTO(3),
    STATS(4),
    FORM_STATS(5),
    NOTES(6),
    HEIGHT_WEIGHT_INPUT(7),
    COACHING(8),
    NEW_COACHING(9),
    HOVR_CONVERSION(10),
    WORKOUT_ROUTINE(11),
    SPLITS_SETTINGS(12),
    STICKY_HEADER(13),
    SPLITS(14),
    SHOW_ALL_DATA(15),
    GEAR(16),
    WEATHER(17),
    UA_DIVIDER(18),
    SOCIAL_BAR(19),
    SOCIAL(20)
}
