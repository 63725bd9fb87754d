/*
 * Holds only a day and a month, as private nullable Ints that no code in this class sets.
 */
package io.uacf.identity.sdk.model.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UacfV2UserBirthdate {

        @SerializedName("day")
        @Expose
        private var day: Int? = null

        @SerializedName("month")
        @Expose
        private var month: Int? = null
}
