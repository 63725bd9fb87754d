package unnamed

/**
 * Access level that a brand routine asks for; PREMIUM routines are for paying members.
 */
enum class PaidAccessLevel {
    PREMIUM
}
