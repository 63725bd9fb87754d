/*
 * Holds optional activities, athletes and genders string lists; each setter stores the value, then
 * passes the property's name to PatchUtils.addSerializableField.
 */
package io.uacf.identity.sdk.model.v2.patch

import java.util.ArrayList

class UacfV2PatchUserPreferences {

    var activities: ArrayList<String>? = null
        set(value) {
            field = value
            // Runs on every assignment, including null or a repeated value.
            PatchUtils.addSerializableField("activities")
        }

    var athletes: ArrayList<String>? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField("athletes")
        }

    var genders: ArrayList<String>? = null
        set(value) {
            field = value
            PatchUtils.addSerializableField("genders")
        }
}
