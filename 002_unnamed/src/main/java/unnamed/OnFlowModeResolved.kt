/*
 * Immutable flow event carrying the resolved mode flags and the previous country ISO code.
 */
package unnamed

public data class OnFlowModeResolved(
    val isFirstTime: Boolean,
    val requiresConsentUpdate: Boolean,
    val previousCountryIso: String?,
    val isSignupFlow: Boolean,
    val forceEditModeFromMain: Boolean,
    val isPreRecordInterruptFlow: Boolean,
) : FlowEvent()
