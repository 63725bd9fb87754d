/*
 * Holds one shared list of dotted field names that the patch model setters record, and the list
 * persists across instances until it is cleared.
 */
package io.uacf.identity.sdk.model.v2.patch

import java.util.ArrayList

internal class PatchUtils {

    companion object {
        private var fieldsToBeSerialized = arrayListOf<String>()

        fun getFieldsToBeSerialized(): ArrayList<String> {
            return fieldsToBeSerialized
        }

        fun addSerializableField(field: String) {
            // The linear check keeps each name at most once, however often a property is set.
            if (!fieldsToBeSerialized.contains(field))
                fieldsToBeSerialized.add(field)
        }

        fun clearFieldsToBeSerialized() {
            fieldsToBeSerialized.clear()
        }
    }

    fun getClassNamePrefix(): String {
        return this::class.java.simpleName.lowercase() + "."
    }
}
