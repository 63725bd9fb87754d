/*
 * Nine account states a user can have, with UNKNOWN listed last.
 */
package io.uacf.identity.sdk.model

public enum class UacfUserStatus {
    PROVISIONAL,

    ENABLED,

    DISABLED,

    CLOSED,

    LOCKED,

    MERGED,

    PENDING_VERIFICATION,

    PASSWORD_CHANGE_REQUIRED,

    UNKNOWN
}
