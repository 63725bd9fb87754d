/*
 * Holds one size preference entry for a profile patch, copied field by field from the SDK size
 * preference. Equality and hashing use only gender, product type and size type, so a set of these
 * keeps at most one entry per such triple whatever its size.
 */
package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserSizePreference

/**
 * This model represent a V2 User size preference
 */
internal class V2PatchUserSizePreference : BasePatch {

    @SerializedName("gender")
    @Expose
    var gender: String? = null

    @SerializedName("productType")
    @Expose
    var productType: String? = null

    @SerializedName("sizeType")
    @Expose
    var sizeType: String? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("extendedSize")
    @Expose
    var extendedSize: String? = null

    /**
     * Creates a new V2PatchUserSizePreference
     */
    constructor() : super()

    constructor(uacfV2UserSizePreference: UacfV2PatchUserSizePreference) : super() {
        this.gender = uacfV2UserSizePreference.gender
        this.productType = uacfV2UserSizePreference.productType
        this.sizeType = uacfV2UserSizePreference.sizeType
        this.size = uacfV2UserSizePreference.size
        this.extendedSize = uacfV2UserSizePreference.extendedSize
    }

    /**
     * Size and extendedSize are ignored, so two entries that differ only in size compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is V2PatchUserSizePreference)
                && (this === other || gender == other.gender && productType == other.productType && sizeType == other.sizeType)
    }

    /**
     * Null fields contribute 0; with gender and productType null the result is just sizeType's
     * hash, and it uses the same three fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = gender?.hashCode() ?: 0
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (sizeType?.hashCode() ?: 0)
        return result
    }

}
