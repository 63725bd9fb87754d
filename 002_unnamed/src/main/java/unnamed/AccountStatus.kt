package unnamed

/**
 * Declaration order fixes each constant's ordinal; UNKNOWN is declared last.
 */
public enum class AccountStatus {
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
