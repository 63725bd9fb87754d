package unnamed

/**
 * Provides the entity id of the workout context.
 */
class ContextIdFactory {
    /**
     * The companion is the provider, so ContextIdFactory can be passed as an EntityIdProvider.
     */
    companion object : EntityIdProvider {
        override val entityId = "workout-context"
    }
}
