package unnamed

import java.util.UUID

class KeyBuilder {
    companion object {
        private var base = "underarmour"
        private var separator = ":"

        fun createUniqueKey(input: KeyInput): String {
            // A fresh random UUID makes each call return a different key for the same input.
            return listOf<String>(base, input.id, UUID.randomUUID().toString()).joinToString(separator)
        }

        /**
         * The same input and id always yield the same key.
         */
        fun createKey(input: KeyInput, uniqueId: String): String {
            return listOf<String>(base, input.id, uniqueId).joinToString(separator)
        }
    }
}
