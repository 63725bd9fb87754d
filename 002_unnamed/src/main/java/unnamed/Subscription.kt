/*
 * Holds the details of a user's subscription, with dates kept as strings.
 */
package unnamed

/**
 * Only the id, user, domain, type, status, feature list and three flags are non-null; the date,
 * payment and detail fields may be null, and equality compares every field.
 */
data class Subscription(
        val id: String,
        val userId: String,
        val domain: String,
        val subscriptionType: String,
        val status: String,
        val statusDetails: String?,
        val trial: Boolean,
        val requestedCancellation: Boolean,
        val requestedCancellationDate: String?,
        val paymentDetails: PaymentDetails?,
        val startDate: String?,
        val endDate: String?,
        val startDateTime: String?,
        val endDateTime: String?,
        val subscriptionFeatures: List<String>,
        val subscriptionDetails: SubscriptionDetails?,
        val previousPaidSubscriptionId: String?,
        val paymentTransactionId: String?,
        val chargeByPaymentProvider: Boolean,
        val createdAt: String?
)
