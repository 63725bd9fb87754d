package unnamed

/** An EntityIdProvider for a kind named by its entity id alone; createUniqueKey makes a key for a kind. */
class EntityIdGenerator(override val entityId: String) : EntityIdProvider {
    companion object {
        fun EntityIdProvider.createUniqueKey(): String = KeyBuilder.createUniqueKey(this)
    }
}
