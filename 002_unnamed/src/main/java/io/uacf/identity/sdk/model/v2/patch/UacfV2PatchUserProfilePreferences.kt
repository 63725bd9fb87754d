/*
 * Holds the shopping preference lists of a user patch, and each setter stores its list and records
 * a name such as uacfv2patchuserprofilepreferences.athletes, so only assigned lists are recorded.
 */
package io.uacf.identity.sdk.model.v2.patch

import java.util.ArrayList
import java.util.Locale

class UacfV2PatchUserProfilePreferences {

    private val classNamePrefix get() = UacfV2PatchUserProfilePreferences::class.simpleName?.lowercase(Locale.ENGLISH) + "."

    /**
     * Assigning null still records the name, because the setter does not check the value.
     */
    var activities: ArrayList<String>? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField(classNamePrefix + "activities")
        }
    var athletes: ArrayList<String>? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField(classNamePrefix + "athletes")
        }
    var genders: ArrayList<String>? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField(classNamePrefix + "genders")
        }
}
