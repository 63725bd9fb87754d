/*
 * Session holder backed by a JSON model under key "session", whose factory builds Session().
 */
package unnamed

open class SessionStore(storeOwner: StoreOwner) : SessionHolderBase(
    model = FactoryBackedJsonModel(
        key = "session",
        factory = { Session() },
        storeOwner = storeOwner
    )
)
