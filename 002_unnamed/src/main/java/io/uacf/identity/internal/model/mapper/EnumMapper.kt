/*
 * Gson adapters that map enum constants to and from their names, using a constant named UNKNOWN as
 * the catch-all in both directions. Input that cannot be read becomes UNKNOWN, and UNKNOWN is
 * written out as JSON null.
 */
package io.uacf.identity.internal.model.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object EnumMapper {

    /**
     * Deserializes enum values; values that can't be matched deserialize as UNKNOWN instead of crashing.
     * @param <T>
     */
    class Deserializer<T : Enum<T>> : JsonDeserializer<T?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): T? {

            return json?.let {
                // Any failure falls back to UNKNOWN, such as a name with no matching constant or
                // an element that has no string form. The enum must declare UNKNOWN, or this
                // fallback throws too.
                try {
                    // typeOfT must be the enum class itself for this cast to hold.
                    @Suppress("UNCHECKED_CAST")
                    java.lang.Enum.valueOf<T>(typeOfT as Class<T>, it.asString)
                } catch (e: Exception) {
                    @Suppress("UNCHECKED_CAST")
                    java.lang.Enum.valueOf<T>(typeOfT as Class<T>, "UNKNOWN")
                }
            }
        }
    }

    class Serializer<T : Enum<T>> : JsonSerializer<T> {
        override fun serialize(
            src: T?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return if (src?.name == "UNKNOWN") {
                JsonNull.INSTANCE
            } else {
                JsonPrimitive(src?.name)
            }
        }
    }
}
