/*
 * Holds a user's size preference with five nullable string fields, filled either by Gson through
 * the no-argument constructor or copied from the internal V2 model. Equality and hashing use only
 * gender, productType and sizeType, so two instances that differ only in size or extendedSize
 * compare equal and share a hash.
 */
package io.uacf.identity.sdk.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.identity.internal.model.v2.V2UserSizePreference

class UacfV2UserSizePreference() {

    @SerializedName("gender") @Expose private var gender: String? = null
    @SerializedName("productType") @Expose private var productType: String? = null
    @SerializedName("size") @Expose private var size: String? = null
    @SerializedName("sizeType") @Expose private var sizeType: String? = null
    @SerializedName("extendedSize") @Expose private var extendedSize: String? = null

    /**
     * Copies all five fields one to one, so a converted instance keeps the same size and
     * extendedSize as its source.
     */
    internal constructor(uacfV2UserPreferences: V2UserSizePreference) : this() {
        gender = uacfV2UserPreferences.gender
        productType = uacfV2UserPreferences.productType
        size = uacfV2UserPreferences.size
        sizeType = uacfV2UserPreferences.sizeType
        extendedSize = uacfV2UserPreferences.extendedSize
    }

    override fun equals(other: Any?): Boolean {
        // The is-check already rejects null, so only non-null instances of this class reach the
        // field comparison.
        if (other == null || other !is UacfV2UserSizePreference)
            return false
        if (this === other)
            return true
        return gender == other.gender
            && productType == other.productType
            && sizeType == other.sizeType
    }

    /**
     * Combines the same three fields that equals compares, with a null field counting as 0; for
     * example, all fields null gives 0.
     */
    override fun hashCode(): Int {
        var result = gender?.hashCode() ?: 0
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (sizeType?.hashCode() ?: 0)
        return result
    }
}
