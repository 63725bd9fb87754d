package unnamed

/** How far the user's consents reach in their region. */
enum class ConsentLevel {
    UNDEFINED,
    NEVER_CONSENTED,
    MISSING_TOS,
    MISSING_REQUIRED,
    CONSENTED,
    // The consent service's other answers (ExistingUserConsentNavigationController's cases)
    NEW_USER,
    AGE_GATE_FAIL,
}
