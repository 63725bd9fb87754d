/*
 * Gson model of one size preference, whose identity is the gender, productType and sizeType
 * triple. size and extendedSize are payload that equals and hashCode ignore.
 */
package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class V2UserSizePreference(
    gender: String,
    productType: String,
    sizeType: String,
    size: String,
    extendedSize: String? = null
) {
    @Expose
    @SerializedName("gender")
    var gender: String? = gender

    @Expose
    @SerializedName("productType")
    var productType: String? = productType

    @Expose
    @SerializedName("sizeType")
    var sizeType: String? = sizeType

    @Expose
    @SerializedName("size")
    var size: String? = size

    @Expose
    @SerializedName("extendedSize")
    var extendedSize: String? = extendedSize

    /**
     * Two preferences that differ only in size compare equal, such as M versus L for the same
     * gender, product type and size type.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is V2UserSizePreference) {
            this === other || (
                this.gender == other.gender &&
                    this.productType == other.productType &&
                    this.sizeType == other.sizeType
                )
        } else false
    }

    override fun hashCode(): Int {
        // A null field adds 0 here and below, because Kotlin's hashCode on a nullable value
        // returns 0 for null.
        var result = gender?.hashCode() ?: 0
        result = 31 * result + productType.hashCode()
        return 31 * result + sizeType.hashCode()
    }
}
