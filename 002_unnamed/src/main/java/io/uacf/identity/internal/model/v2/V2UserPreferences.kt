package io.uacf.identity.internal.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
/**
 * Internal model for V2 profile preferences.
 * This model becomes part of the V2UserProfile.
 *
 * @property genders List<String> listing user preferences for gender inclusion.
 * @property athletes List<String> listing user preferences for athlete inclusion.
 * @property activities List<String> listing user preferences for activities.
 * **/
internal class V2UserPreferences {

    /**
     * If a key is absent, the list stays empty because the no-arg constructor runs. An explicit
     * JSON null still overwrites it with null.
     */
    @Expose
    @SerializedName("genders")
    var genders: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("athletes")
    var athletes: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("activities")
    var activities: ArrayList<String> = ArrayList()
}
