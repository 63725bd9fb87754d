/*
 * Maps a failed login's throwable to the short result label sent to analytics. It tests in order
 * for a server that was never reached, then an HTTP 406 response, then a NOT_AUTHENTICATED error,
 * and falls back to "other".
 */
package com.velvadex.android.activity.login.viewmodel

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import unnamed.ActivityTypeException
import unnamed.HttpResponseException

object LoginAttemptResult {
    /**
     * Returns true for a NOT_CONNECTED error, or when the exception or any cause in its chain is a
     * DNS, refused-connection or no-route failure. The sequence ends at the first null cause.
     */
    private fun Throwable.neverReachedServer(): Boolean {
        if (this is ActivityTypeException &&
            code == ActivityTypeException.ErrorCode.NOT_CONNECTED) {
            return true
        }

        // Walk the cause chain looking for a connection-level failure
        return generateSequence(this) { it.cause }
            .any { it is UnknownHostException
                    || it is ConnectException
                    || it is NoRouteToHostException
            }
    }

    fun forFailure(ex: Throwable): String {
        return when {
            // This check runs first, so an HttpResponseException whose cause chain holds a
            // ConnectException is labelled network_error, not error_406.
            ex.neverReachedServer() -> "network_error"
            ex is HttpResponseException && ex.responseCode == 406 -> "error_406"
            ex is ActivityTypeException
                && ex.code == ActivityTypeException.ErrorCode.NOT_AUTHENTICATED -> {
                "incorrect_email_or_pw"
            }
            else -> "other"
        }
    }
}
