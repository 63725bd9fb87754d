/*
 * Holds three optional lists of preference strings, for genders, activities and athletes, in a
 * profile patch, filled from the matching SDK preferences object.
 */
package io.uacf.identity.internal.model.v2.patch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.model.v2.patch.UacfV2PatchUserProfilePreferences

/**
 * Represent a UacfV2PatchUserProfilePreferences
 *
 */
internal class V2PatchUserProfilePreferences : BasePatch {

    @SerializedName("genders")
    @Expose
    var genders: ArrayList<String>? = null

    @SerializedName("activities")
    @Expose
    var activities: ArrayList<String>? = null

    @SerializedName("athletes")
    @Expose
    var athletes: ArrayList<String>? = null

    constructor() : super()

    /**
     * A null source leaves all three lists null; otherwise each property takes whatever list the
     * source property returns.
     */
    constructor(uacfV2PatchUserProfilePreferences: UacfV2PatchUserProfilePreferences?): super() {
        this.genders = uacfV2PatchUserProfilePreferences?.genders
        this.activities = uacfV2PatchUserProfilePreferences?.activities
        this.athletes = uacfV2PatchUserProfilePreferences?.athletes
    }
}
