/*
 * Enumerates the consent-check states: loading, unaccepted or none, and error.
 */
package com.velvadex.android.activity.login.viewmodel

enum class ConsentCheckStatus {
    LOADING,
    NO_UNACCEPTED_CONSENTS,
    UNACCEPTED_CONSENTS,
    ERROR
}
