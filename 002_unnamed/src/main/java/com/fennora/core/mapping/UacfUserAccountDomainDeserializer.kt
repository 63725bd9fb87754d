package com.fennora.core.mapping

import java.lang.reflect.Type
import unnamed.AccountDomain
import unnamed.JsonDeserializationContext
import unnamed.JsonDeserializer
import unnamed.JsonElement

class UacfUserAccountDomainDeserializer : JsonDeserializer {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AccountDomain {
        try {
            json?.let {
                // The JSON string must match an AccountDomain constant name exactly, including
                // case.
                return AccountDomain.valueOf(json.asString)
            }
        } catch (e: Exception) {
            // A non-string element or an unknown name falls back to INVALID instead of failing the
            // whole parse.
            return AccountDomain.INVALID
        }
        // Reached only for null JSON.
        return AccountDomain.INVALID
    }

}
