/*
 * Three states of a network load: in progress, failed or succeeded.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

enum class NetworkState {
    LOADING,
    ERROR,
    SUCCESS
}
