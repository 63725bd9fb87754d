package io.uacf.identity.internal.model.mapper

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import java.util.Locale

/**
 * This is a class that is used to set up the exclusion strategy for Gson serialization specifically for PATCH user.
 * Only the variables listed in _propertiesToSerialize_ will be serialized.
 */

internal class UacfPatchUserExclusionStrategy(
    private val propertiesToSerialize: ArrayList<String>
) : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        // A null field is always skipped.
        return if (f != null) {
            val propName = StringBuilder()
            // Builds keys such as "uacfv2userprofile.firstName". The class part is lowercased but
            // the field name keeps its declared case, so entries must match exactly.
            propName.append("${UACF_PREFIX}${f.declaringClass.simpleName}".lowercase(Locale.ENGLISH))
            propName.append(".${f.name}")
            !propertiesToSerialize.contains(propName.toString())
        } else true
    }

    companion object {
        const val UACF_PREFIX: String = "UACF"
    }
}
