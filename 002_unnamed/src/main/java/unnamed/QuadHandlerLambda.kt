/*
 * A singleton four-argument function whose invoke ignores every argument and does nothing.
 */
package unnamed

public object QuadHandlerLambda : Function4<ViewModelStoreOwnerHolder, ItemKey, e02, Int, Unit> {
    override fun invoke(holder: ViewModelStoreOwnerHolder, key: ItemKey, composer: e02, changed: Int) {
    }
}
