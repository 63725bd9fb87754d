/*
 * A queued operation that updates a single subscription, registered under the name
 * "update-subscription". Its fields are not backing fields: each is read and written through
 * QueueOperation's named property accessors. translateIds replaces local ids with their synced
 * ones. The comparison keys let the queue match this operation to others for the same user or
 * subscription. canStartExecute holds the operation back until neither id is local.
 */
package unnamed

/**
 * A subscription model for a single subscription tied to a user.
 */
class UpdateSubscriptionModel : QueueOperation {
    /**
     * Construct a subscription model represent a single subscription owned by a user.
     */
    constructor(
        appId: String,
        onesignalId: String,
        subscriptionId: String,
        type: SubscriptionType,
        enabled: Boolean,
        address: String,
        status: SubscriptionStatus,
    ) : this() {
        // The delegation to the no-argument constructor runs first, so the base property store
        // exists before these setters write to it.
        this.appId = appId
        this.onesignalId = onesignalId
        this.subscriptionId = subscriptionId
        this.type = type
        this.enabled = enabled
        this.address = address
        this.status = status
    }

    constructor() : super("update-subscription")

    override fun translateIds(map: Map<String, String>) {
        // Only ids that appear as keys are replaced. For example, with the map {"a" -> "b"} and an
        // onesignalId of "a", onesignalId becomes "b" and an unmatched subscriptionId is left as
        // it is.
        if (map.containsKey(onesignalId)) {
            onesignalId = map[onesignalId]!!
        }
        if (map.containsKey(subscriptionId)) {
            subscriptionId = map[subscriptionId]!!
        }
    }

    /**
     * The create key covers the whole user, while the modify key narrows it to one subscription
     * under that user.
     */
    override val createComparisonKey: String
        get() {
            return "$appId.User.$onesignalId"
        }

    override val modifyComparisonKey: String
        get() {
            return "$appId.User.$onesignalId.Subscription.$subscriptionId"
        }

    override val groupComparisonType: GroupComparisonType = GroupComparisonType.ALTER

    override val applyToRecordId: String
        get() {
            return subscriptionId
        }

    override val canStartExecute: Boolean
        get() {
            // The subscription cannot be synced if the user is pending or the subscription is pending
            return !LocalIdChecker.isLocalId(onesignalId) && !LocalIdChecker.isLocalId(subscriptionId)
        }

    /**
     * All setters are private, so values change only through the constructor or translateIds.
     */
    var appId: String
        get() = getStringProperty("appId")
        private set(value) {
            setStringProperty("appId", value)
        }

    var onesignalId: String
        get() = getStringProperty("onesignalId")
        private set(value) {
            setStringProperty("onesignalId", value)
        }

    var subscriptionId: String
        get() = getStringProperty("subscriptionId")
        private set(value) {
            setStringProperty("subscriptionId", value)
        }

    var type: SubscriptionType
        get() {
            // The setter stores the enum as a string, so a read usually parses it back with
            // valueOf. A stored name with no matching constant throws IllegalArgumentException.
            val subscriptionType = getOptAnyProperty("type")

            return (if (subscriptionType == null) {
                null
            } else if (subscriptionType is SubscriptionType) {
                subscriptionType
            } else if (subscriptionType is String) {
                SubscriptionType.valueOf(subscriptionType)
            } else {
                subscriptionType as SubscriptionType
            }) as SubscriptionType
        }
        private set(value) {
            // Stores the enum's string form under "type" rather than the enum object.
            setOptAnyProperty("type", value?.toString(), "NORMAL", false)
        }

    var enabled: Boolean
        get() = getBooleanProperty("enabled")
        private set(value) {
            setBooleanProperty("enabled", value)
        }

    var address: String
        get() = getStringProperty("address")
        private set(value) {
            setStringProperty("address", value)
        }

    var status: SubscriptionStatus
        get() {
            // Reads status the same way as type: the stored string is parsed with
            // SubscriptionStatus.valueOf.
            val subscriptionStatus = getOptAnyProperty("status")

            return (if (subscriptionStatus == null) {
                null
            } else if (subscriptionStatus is SubscriptionStatus) {
                subscriptionStatus
            } else if (subscriptionStatus is String) {
                SubscriptionStatus.valueOf(subscriptionStatus)
            } else {
                subscriptionStatus as SubscriptionStatus
            }) as SubscriptionStatus
        }
        private set(value) {
            // Stores the status's string form under "status".
            setOptAnyProperty("status", value?.toString(), "NORMAL", false)
        }
}
