package unnamed

/** A link on an account screen that sends a message again was tapped. */
data class ResendEvent(val screenName: AccountActionType, val action: ResendType) {
    enum class ResendType {
        RESEND
    }
}
