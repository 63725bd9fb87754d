package unnamed

/**
 * A kind of entity that names itself in composite keys (see KeyBuilder).
 */
interface EntityIdProvider {
    val entityId: String
}
