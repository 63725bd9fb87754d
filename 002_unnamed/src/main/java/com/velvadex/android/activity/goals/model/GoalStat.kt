/*
 * Pairs a mutable value string with a fixed label string.
 */
package com.velvadex.android.activity.goals.model

data class GoalStat(var value: String, val label: String)
