/*
 * Holds the successful outcome of a consent flow as a ConsentResult: consents, flow mode, the
 * initial consent map and the state flags.
 */
package unnamed

data class ConsentSuccess(
    val consents: List<*>,
    val flowMode: ConsentFlowMode,
    val isFirstTimeFlow: Boolean,
    val requiresConsentUpdate: Boolean,
    val isForcedConsentFlow: Boolean,
    val initialConsents: Map<*, *>,
    val canAccept: Boolean,
    val isSaving: Boolean
) : ConsentResult() {
    /**
     * Prints under the label Success, not the class name.
     */
    override fun toString(): String =
        "Success(consents=$consents, flowMode=$flowMode, isFirstTimeFlow=$isFirstTimeFlow, " +
            "requiresConsentUpdate=$requiresConsentUpdate, isForcedConsentFlow=$isForcedConsentFlow, " +
            "initialConsents=$initialConsents, canAccept=$canAccept, isSaving=$isSaving)"
}
