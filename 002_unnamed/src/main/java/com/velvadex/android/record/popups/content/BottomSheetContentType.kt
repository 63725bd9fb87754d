/*
 * The kinds of page BottomSheetContentAdapter can create, one fragment each.
 */
package com.velvadex.android.record.popups.content

enum class BottomSheetContentType {
    TRAINING_PLANS, CHALLENGES, WORKOUT_ROUTINES,  CHALLENGE_INTERSTITIAL
}
