package unnamed

/** Whether the user's premium subscription is on hold (a payment failed), for the inbox's on-hold banner. */
interface PremiumHoldStatus {
    val isPremiumOnHold: Boolean
}
