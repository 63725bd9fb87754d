package app.activity.viewholder.summary

/**
 * The summary rows, in display order. SummaryAdapter picks each row's stat by ordinal.
 */
enum class SummaryItemType {
    DURATION, DISTANCE, AVG_SPEED, AVG_PACE, CALORIES, STEPS, FORM, AVG_CADENCE, CARDIO, AVG_MAX_HR
}
