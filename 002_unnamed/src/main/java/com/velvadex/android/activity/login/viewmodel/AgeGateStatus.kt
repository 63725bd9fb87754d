/*
 * Enumerates the age-gate check states: success, failed, error and loading.
 */
package com.velvadex.android.activity.login.viewmodel

enum class AgeGateStatus {
    SUCCESS,
    FAILED,
    ERROR,
    LOADING
}
