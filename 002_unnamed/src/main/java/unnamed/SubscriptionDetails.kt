/*
 * Subscription billing frequency plus optional trial details; every field may be null.
 */
package unnamed

data class SubscriptionDetails(
    val frequencyInterval: Int?,
    val frequencyUnit: String?,
    val trialDetails: TrialDetails?
)
