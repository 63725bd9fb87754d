/*
 * Maps each workout sync state to an analytics label; two states share one.
 */
package com.velvadex.android.workout.model

enum class WorkoutDetailsSyncState(val analyticsLabel: String) {
  NOT_SYNCING("success"),
  SYNC_COMPLETE("success"),
  PENDING("retry"),
  SYNCING("saving"),
  ERROR("failed")
}
