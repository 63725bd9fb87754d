package unnamed

/** Where the user stands in a challenge; it picks the share card's headline. */
enum class MembershipState {
    NOT_JOINED,
    JOINED,
    COMPLETED,
}
