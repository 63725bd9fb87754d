/*
 * Checks that screen configuration objects survive a Parcel write and read. The cases cover null
 * fields, a nested privacy dialog config, a false flag kept apart from an absent one, and a class
 * whose CREATOR is generated by Parcelize.
 */
package io.uacf.gymworkouts.ui.config

import android.os.Parcel
import android.os.Parcelable
import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class ScreenConfigParcelTest {

    /**
     * Writes the value, rewinds to position 0 and reads it back with the given creator.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }

    @Test
    fun routineDetailsConfigKeepsItsNullsAndPrivacyDialog() {
        val config = RoutineDetailsConfig(null, 7, null, false, null, null, true, true, false, PrivacyDialogConfig.createDefault())
        val copy = roundTrip(config, RoutineDetailsConfig.CREATOR)

        // The copied privacy dialog is swapped into the original, so this compares every other
        // field, and the next two lines check the dialog by the resources its default holds.
        assertEquals(config.copy(privacyDialogConfig = copy.privacyDialogConfig), copy)
        assertEquals(R.layout.gym_workouts_privacy_coachmark_dialog_mfp, copy.privacyDialogConfig.cmLayoutRes)
        assertEquals(R.drawable.coachmark_continue_ripple, copy.privacyDialogConfig.cmContinueBtnBackgroundRes)
    }

    @Test
    fun textStyleKeepsAnAbsentFontAndFalseCaps() {
        // textAllCaps false must come back as false, not null, and an unset font must stay unset;
        // the second style checks the reverse case.
        val style = UacfTextStyle(textColor = 3, textAllCaps = false)
        assertEquals(style, roundTrip(style, UacfTextStyle.CREATOR))
        val withFont = UacfTextStyle(fontResId = 5, textAllCaps = null)
        assertEquals(withFont, roundTrip(withFont, UacfTextStyle.CREATOR))
    }

    @Test
    fun activitySearchConfigIsParcelledByParcelize() {
        val config = ActivitySearchConfig(null, 40, null, true, 1, 2, clearButtonResourceId = 3, searchIconResourceId = null)
        // The generated CREATOR is a static field that Kotlin code does not see.
        @Suppress("UNCHECKED_CAST")
        val creator = ActivitySearchConfig::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ActivitySearchConfig>
        // The round trip goes through the same helper, using the creator found by reflection
        // above.
        assertEquals(config, roundTrip(config, creator))
    }
}
