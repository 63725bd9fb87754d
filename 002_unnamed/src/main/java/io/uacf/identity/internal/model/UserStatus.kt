package io.uacf.identity.internal.model

/**
 * The internal form of UacfUserStatus; User converts between the two by constant name.
 */
enum class UserStatus {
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
