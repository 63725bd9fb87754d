/*
 * Holds one subscription record as twenty nullable fields, each tagged with v2b carrying the
 * field's own name, and exposes them only through read-only getters. equals, hashCode and toString
 * each cover all twenty fields in declaration order, so two equal instances also share a hash
 * code. Dates and times stay as plain strings, and nothing in this class parses or checks them.
 */
package unnamed

class SubscriptionResponseDto {
    @v2b("id")
    private var id: String? = null
    @v2b("userId")
    private var userId: String? = null
    @v2b("domain")
    private var domain: String? = null
    @v2b("subscriptionType")
    private var subscriptionType: String? = null
    @v2b("status")
    private var status: String? = null
    @v2b("statusDetails")
    private var statusDetails: String? = null
    /**
     * trial, requestedCancellation and chargeByPaymentProvider are nullable Booleans, so null
     * stays distinct from false in the getters, equals and toString.
     */
    @v2b("trial")
    private var trial: Boolean? = null
    @v2b("requestedCancellation")
    private var requestedCancellation: Boolean? = null
    /**
     * Kept apart from the requestedCancellation flag; neither field constrains the other here.
     */
    @v2b("requestedCancellationDate")
    private var requestedCancellationDate: String? = null
    @v2b("paymentDetails")
    private var paymentDetails: PaymentDetailsDto? = null
    /**
     * startDate and startDateTime are separate fields, as are endDate and endDateTime, and no
     * getter derives one from the other.
     */
    @v2b("startDate")
    private var startDate: String? = null
    @v2b("endDate")
    private var endDate: String? = null
    @v2b("startDateTime")
    private var startDateTime: String? = null
    @v2b("endDateTime")
    private var endDateTime: String? = null
    /**
     * List equality in equals matches element by element in order, so the same features in another
     * order make two instances unequal.
     */
    @v2b("subscriptionFeatures")
    private var subscriptionFeatures: List<SubscriptionFeatureDto>? = null
    @v2b("subscriptionDetails")
    private var subscriptionDetails: SubscriptionDetailsDto? = null
    @v2b("previousPaidSubscriptionId")
    private var previousPaidSubscriptionId: String? = null
    @v2b("paymentTransactionId")
    private var paymentTransactionId: String? = null
    @v2b("chargeByPaymentProvider")
    private var chargeByPaymentProvider: Boolean? = null
    @v2b("createdAt")
    private var createdAt: String? = null

    fun getChargeByPaymentProvider(): Boolean? {
        return chargeByPaymentProvider
    }

    fun getCreatedAt(): String? {
        return createdAt
    }

    fun getDomain(): String? {
        return domain
    }

    fun getEndDate(): String? {
        return endDate
    }

    fun getEndDateTime(): String? {
        return endDateTime
    }

    /**
     * Two instances are equal only when every field pair is equal, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final, so this check admits only SubscriptionResponseDto itself.
        if (other !is SubscriptionResponseDto) {
            return false
        }
        val dto = other
        if (id != dto.id) return false
        if (userId != dto.userId) return false
        if (domain != dto.domain) return false
        if (subscriptionType != dto.subscriptionType) return false
        if (status != dto.status) return false
        if (statusDetails != dto.statusDetails) return false
        if (trial != dto.trial) return false
        if (requestedCancellation != dto.requestedCancellation) return false
        if (requestedCancellationDate != dto.requestedCancellationDate) return false
        // paymentDetails, subscriptionFeatures and subscriptionDetails are compared through their
        // own equals.
        if (paymentDetails != dto.paymentDetails) return false
        if (startDate != dto.startDate) return false
        if (endDate != dto.endDate) return false
        if (startDateTime != dto.startDateTime) return false
        if (endDateTime != dto.endDateTime) return false
        if (subscriptionFeatures != dto.subscriptionFeatures) return false
        if (subscriptionDetails != dto.subscriptionDetails) return false
        if (previousPaidSubscriptionId != dto.previousPaidSubscriptionId) return false
        if (paymentTransactionId != dto.paymentTransactionId) return false
        if (chargeByPaymentProvider != dto.chargeByPaymentProvider) return false
        if (createdAt != dto.createdAt) return false
        return true
    }

    fun getId(): String? {
        return id
    }

    fun getPaymentDetails(): PaymentDetailsDto? {
        return paymentDetails
    }

    fun getPaymentTransactionId(): String? {
        return paymentTransactionId
    }

    /**
     * Folds in each field's hash, 0 for null, by multiplying the running value by 31 before adding
     * the next. With only id set and hashing to 97, the result is 97 times 31 to the 19th, wrapped
     * to Int.
     */
    override fun hashCode(): Int {
        return (((((((((((((((((((id?.hashCode() ?: 0) * 31 + (userId?.hashCode() ?: 0)) * 31
                + (domain?.hashCode() ?: 0)) * 31 + (subscriptionType?.hashCode() ?: 0)) * 31
                + (status?.hashCode() ?: 0)) * 31 + (statusDetails?.hashCode() ?: 0)) * 31
                + (trial?.hashCode() ?: 0)) * 31 + (requestedCancellation?.hashCode() ?: 0)) * 31
                + (requestedCancellationDate?.hashCode() ?: 0)) * 31 + (paymentDetails?.hashCode() ?: 0)) * 31
                + (startDate?.hashCode() ?: 0)) * 31 + (endDate?.hashCode() ?: 0)) * 31
                + (startDateTime?.hashCode() ?: 0)) * 31 + (endDateTime?.hashCode() ?: 0)) * 31
                + (subscriptionFeatures?.hashCode() ?: 0)) * 31 + (subscriptionDetails?.hashCode() ?: 0)) * 31
                + (previousPaidSubscriptionId?.hashCode() ?: 0)) * 31 + (paymentTransactionId?.hashCode() ?: 0)) * 31
                + (chargeByPaymentProvider?.hashCode() ?: 0)) * 31 + (createdAt?.hashCode() ?: 0)
    }

    fun getPreviousPaidSubscriptionId(): String? {
        return previousPaidSubscriptionId
    }

    fun getRequestedCancellation(): Boolean? {
        return requestedCancellation
    }

    fun getRequestedCancellationDate(): String? {
        return requestedCancellationDate
    }

    fun getStartDate(): String? {
        return startDate
    }

    fun getStartDateTime(): String? {
        return startDateTime
    }

    fun getStatus(): String? {
        return status
    }

    fun getStatusDetails(): String? {
        return statusDetails
    }

    fun getSubscriptionDetails(): SubscriptionDetailsDto? {
        return subscriptionDetails
    }

    fun getSubscriptionFeatures(): List<SubscriptionFeatureDto>? {
        return subscriptionFeatures
    }

    fun getSubscriptionType(): String? {
        return subscriptionType
    }

    fun getTrial(): Boolean? {
        return trial
    }

    fun getUserId(): String? {
        return userId
    }

    /**
     * Each label is passed right after the previous field's value, in field order, so the text
     * lists every field once.
     */
    override fun toString(): String {
        val builder = HashCombiner.startBuilder(
            "SubscriptionResponseDto(id=", id, ", userId=", userId, ", domain="
        )
        StringFormatter.appendFields(builder, domain, ", subscriptionType=", subscriptionType, ", status=")
        StringFormatter.appendFields(builder, status, ", statusDetails=", statusDetails, ", trial=")
        // The Booleans, nested objects and the feature list are appended directly rather than
        // through appendFields.
        builder.append(trial)
        builder.append(", requestedCancellation=")
        builder.append(requestedCancellation)
        builder.append(", requestedCancellationDate=")
        builder.append(requestedCancellationDate)
        builder.append(", paymentDetails=")
        builder.append(paymentDetails)
        builder.append(", startDate=")
        StringFormatter.appendFields(builder, startDate, ", endDate=", endDate, ", startDateTime=")
        StringFormatter.appendFields(builder, startDateTime, ", endDateTime=", endDateTime, ", subscriptionFeatures=")
        builder.append(subscriptionFeatures)
        builder.append(", subscriptionDetails=")
        builder.append(subscriptionDetails)
        builder.append(", previousPaidSubscriptionId=")
        StringFormatter.appendFields(
            builder, previousPaidSubscriptionId, ", paymentTransactionId=", paymentTransactionId,
            ", chargeByPaymentProvider="
        )
        // Ends with the last two fields and the closing parenthesis.
        return builder.append(chargeByPaymentProvider).append(", createdAt=").append(createdAt).append(")").toString()
    }
}
