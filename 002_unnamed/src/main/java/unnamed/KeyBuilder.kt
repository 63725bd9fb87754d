/*
 * Builds string keys by joining a fixed prefix, an entity id and either a random or a given id
 * with colons.
 */
package unnamed

import java.util.UUID

class KeyBuilder {
    companion object {
        private var base = "underarmour"
        private var separator = ":"

        fun createUniqueKey(input: EntityIdProvider): String {
            // The random UUID makes keys differ across calls for the same entity.
            return listOf<String>(base, input.entityId, UUID.randomUUID().toString()).joinToString(separator)
        }

        fun createKey(input: EntityIdProvider, uniqueId: String): String {
            return listOf<String>(base, input.entityId, uniqueId).joinToString(separator)
        }
    }
}
