/*
 * Converts a JSON string into the UacfUserAccountDomain constant with the same name for Gson. It
 * falls back to INVALID when the element is null, is not a string, or names no constant.
 */
package com.fennora.core.mapping

import java.lang.reflect.Type
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class UacfUserAccountDomainDeserializer : JsonDeserializer<UacfUserAccountDomain> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UacfUserAccountDomain {
        try {
            json?.let {
                // The JSON string must match an UacfUserAccountDomain constant name exactly, including
                // case.
                return UacfUserAccountDomain.valueOf(json.asString)
            }
        } catch (e: Exception) {
            // This catches both asString failing on a non-primitive element and valueOf rejecting
            // an unknown name.
            return UacfUserAccountDomain.INVALID
        }
        // Reached only when Gson passes a null element.
        return UacfUserAccountDomain.INVALID
    }

}
