/*
 * Queue request that deletes one subscription of a user. Its three ids are stored as string
 * properties on the base request. They can begin as local ids, which translateIds replaces, and
 * canStartExecute keeps the request waiting until neither id is local.
 */
package unnamed

class DeleteSubscriptionRequest constructor() : QueueRequest("delete-subscription") {

    /**
     * Scoped down to the subscription, one level deeper than createComparisonKey, which stops at
     * the user.
     */
    override val modifyComparisonKey: String
        get() = "$appId.User.$onesignalId.Subscription.$subscriptionId";

    var appId: String
        private set(value) {
            setStringProperty("appId", value);
        }

        get() = getStringProperty("appId");



    override val createComparisonKey: String
        get() = "$appId.User.$onesignalId";

    override val groupComparisonType: SaveMode = SaveMode.NONE;



    var onesignalId: String
        private set(value) {
            setStringProperty("onesignalId", value);
        }

        get() = getStringProperty("onesignalId");



    var subscriptionId: String
        private set(value) {
            setStringProperty("subscriptionId", value);
        }

        get() = getStringProperty("subscriptionId");



    override val applyToRecordId: String
        get() = subscriptionId;

    /**
     * The setters are private, so the ids are set only here and in translateIds.
     */
    constructor(appId : String, onesignalId : String, subscriptionId : String) : this() {

        this.appId = appId;
        this.onesignalId = onesignalId;
        this.subscriptionId = subscriptionId;

    };

    /**
     * Replaces each id that appears as a key in map with its mapped value and keeps ids that do
     * not appear. For example, with map {"x" to "y"}, an onesignalId of "x" becomes "y" and the
     * subscriptionId stays unchanged.
     */
    override fun translateIds(map: Map<String, String>) {
        if (map.containsKey(this.onesignalId)) {
            this.onesignalId = map[this.onesignalId]!!
        }

        if (map.containsKey(this.subscriptionId)) {
            this.subscriptionId = map[this.subscriptionId]!!
        }
    }

    /**
     * Blocks execution while either id is still local according to LocalIdChecker; appId is not
     * checked.
     */
    override val canStartExecute: Boolean
        get() {
            return !LocalIdChecker.isLocalId(onesignalId) && !LocalIdChecker.isLocalId(subscriptionId);
        }

}
