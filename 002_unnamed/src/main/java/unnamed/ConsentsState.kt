package unnamed

/**
 * State of the data consents screen: loading until the privacy settings arrive, then the consents
 * with the user's choices, the flow mode and whether Continue may go on.
 */
sealed class ConsentsState

object ConsentsLoading : ConsentsState()

data class ConsentSuccess(
    val consents: List<ConsentStatus>,
    val flowMode: FlowModeResolved,
    val consentsAccepted: Boolean,
    val countryChanged: Boolean,
    val requiresReview: Boolean,
    val canAccept: Boolean,
    val isSaving: Boolean = false,
) : ConsentsState()

/**
 * How the data consents screen runs: the edit flow goes on once a consent is rejected, the required
 * flow once every consent is granted.
 */
enum class FlowModeResolved {
    EditConsents,
    RequiredConsents,
}
