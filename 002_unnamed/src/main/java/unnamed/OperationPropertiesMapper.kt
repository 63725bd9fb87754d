/*
 * Builds a new UserProperties from an existing one by applying a single operation: clearing a tag,
 * setting a tag, or replacing one named scalar property. The incoming object is only read; tag
 * maps are copied before being changed, and every untouched field is passed through as it is.
 */
package unnamed

import java.util.LinkedHashMap

object OperationPropertiesMapper {
    public fun createPropertiesFromOperation(
        operation: UserAttribute,
        bn: UserProperties,
    ): UserProperties {
        // A null tag map starts out as an empty LinkedHashMap, and the key is kept with a null
        // value rather than removed from the map.
        val tags = bn.tags?.toMutableMap() ?: LinkedHashMap()
        tags[operation.key] = null
        return UserProperties(tags, bn.language, bn.timezoneId, bn.country, bn.latitude, bn.longitude)
    }

    public fun createPropertiesFromOperation(
        operation: SetAttribute,
        bn: UserProperties,
    ): UserProperties {
        val tags = bn.tags?.toMutableMap() ?: LinkedHashMap()
        // An existing value under the same key is overwritten.
        tags[operation.key] = operation.value
        return UserProperties(tags, bn.language, bn.timezoneId, bn.country, bn.latitude, bn.longitude)
    }

    /**
     * An unknown property name yields a copy with every field unchanged.
     */
    public fun createPropertiesFromOperation(
        operation: PropertyOperation,
        bn: UserProperties,
    ) = when (operation.property) {
        "language" -> UserProperties(
            bn.tags, operation.createValue, bn.timezoneId, bn.country, bn.latitude, bn.longitude
        )
        "timezone" -> UserProperties(
            bn.tags, bn.language, operation.createValue, bn.country, bn.latitude, bn.longitude
        )
        "country" -> UserProperties(
            bn.tags, bn.language, bn.timezoneId, operation.createValue, bn.latitude, bn.longitude
        )
        "locationLatitude" -> UserProperties(
            bn.tags, bn.language, bn.timezoneId, bn.country, operation.createValue?.toDouble(), bn.longitude
        )
        "locationLongitude" -> UserProperties(
            bn.tags, bn.language, bn.timezoneId, bn.country, bn.latitude, operation.createValue?.toDouble()
        )
        else -> UserProperties(
            bn.tags, bn.language, bn.timezoneId, bn.country, bn.latitude, bn.longitude
        )
    }
    /**
     * Values are stored by their toString form, and null stays null.
     */
    private val PropertyOperation.createValue inline get() = value?.toString()
}
