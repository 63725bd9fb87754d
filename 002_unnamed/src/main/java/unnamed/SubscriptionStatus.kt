/*
 * Six constants; only NONE overrides toString, returning the text null.
 */
package unnamed

enum class SubscriptionStatus {
    TRIAL,
    PROMO,
    PAID,
    NON_VERIFIED,
    ON_HOLD,
    NONE {
        override fun toString(): String {
            return "null"
        }
    }
}
