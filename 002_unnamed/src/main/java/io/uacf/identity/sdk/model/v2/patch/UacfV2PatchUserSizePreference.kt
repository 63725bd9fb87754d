/*
 * Describes one size preference, with gson annotations on its five properties, and its identity
 * rests on gender, productType and sizeType alone. Its companion adds every constructor parameter
 * name to the shared field list whenever a profile's size preferences are set.
 */
package io.uacf.identity.sdk.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

class UacfV2PatchUserSizePreference(
    @SerializedName("gender") @Expose var gender: String,
    @SerializedName("productType") @Expose var productType: String,
    @SerializedName("sizeType") @Expose var sizeType: String,
    @SerializedName("size") @Expose var size: String,
    @SerializedName("extendedSize") @Expose var extendedSize: String? = null
) {

    companion object {

        private fun getClassNamePrefix(): String {
            return UacfV2PatchUserSizePreference::class.java.simpleName.lowercase(Locale.ENGLISH) + "."
        }

        fun addSerializableFields() {
            // Registers every constructor parameter name as a field to serialize
            val fields = ::UacfV2PatchUserSizePreference.parameters
            // Kotlin reflection yields gender, productType, sizeType, size and extendedSize, which
            // gives names such as uacfv2patchusersizepreference.size.
            for (field in fields) {
                PatchUtils.addSerializableField(getClassNamePrefix() + field.name)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UacfV2PatchUserSizePreference) return false
        if (this === other) return true
        // size and extendedSize are ignored, so in a HashSet an entry that differs only in size
        // counts as a duplicate and is not added.
        return gender == other.gender && productType == other.productType && sizeType == other.sizeType
    }

    override fun hashCode(): Int {
        var result: Int = gender.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + sizeType.hashCode()
        return result
    }
}
