/*
 * Each call registers a new Subscription of the store's items with its registry and returns a
 * SwitchDisposable bound to that subscription.
 */
package unnamed

class SubscribeLambda(private val store: ItemKey, private val items: List<ItemInfo>, private val enabled: Boolean) : (ItemInfo) -> SwitchDisposable {

    override fun invoke(info: ItemInfo): SwitchDisposable {
        val subscription = Subscription(store, items, enabled)
        store.registry.register(subscription)
        return SwitchDisposable(store, subscription, 0)
    }
}
