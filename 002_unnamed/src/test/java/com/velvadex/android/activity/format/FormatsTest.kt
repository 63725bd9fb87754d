/*
 * Checks the unit formats under a US English locale. Each format gets its four members filled
 * directly, with a user manager whose lambda returns the mutable signedIn field and a shared
 * creation model manager. Reassigning signedIn or the creation model's user between asserts
 * therefore changes the units of the next call on the same format instance.
 */
package com.velvadex.android.activity.format

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.registration.UserCreationModelManager
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ua.zenvenix.user.SignedInUserManager

/** The shared formats show the signed-in user's units, or those of the user being created before sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class FormatsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val creation = UserCreationModelManager()
    /**
     * Every injected user manager reads this field at each call, so formats built earlier see
     * later assignments; null means no one is signed in.
     */
    private var signedIn: User? = null

    private fun user(system: MeasurementSystem) = UserImpl().apply { displayMeasurementSystem = system }

    /**
     * Fills the four members that a directly constructed format would otherwise lack, which are
     * the same values the elevation test hands its factory as providers.
     */
    private fun <T : BaseFormat> inject(format: T): T = format.also {
        BaseFormat_MembersInjector.injectApplicationContext(it, context)
        BaseFormat_MembersInjector.injectRes(it, context.resources)
        BaseFormat_MembersInjector.injectUserManager(it, SignedInUserManager { signedIn })
        BaseFormat_MembersInjector.injectUserCreationModelManager(it, creation)
    }

    @Test
    fun elevationIsShownInTheSignedInUsersUnits() {
        val elevation = ElevationFormat_Factory.create(Provider { context }, Provider { context.resources },
            Provider { SignedInUserManager { signedIn } }, Provider { creation }).get()
        signedIn = user(MeasurementSystem.IMPERIAL)
        // 10.6 m is 34.8 ft: feet are cut to the whole foot, meters rounded.
        assertEquals("34ft", elevation.formatSafe(10.6, true))
        signedIn = user(MeasurementSystem.METRIC)
        assertEquals("11m", elevation.formatSafe(10.6, true))
        assertEquals("–", elevation.formatSafe(null, false))
    }

    @Test
    fun distancesAreImperialOnlyForImperialUsersWhileHybridWeighsInPounds() {
        val distance = inject(DistanceFormat())
        val weight = inject(WeightFormat())
        signedIn = user(MeasurementSystem.IMPERIAL)
        // 1609.344 m is exactly one mile, so imperial shows 1.00 mi, while hybrid below keeps
        // kilometers (1.61 km).
        assertEquals("1.00 mi", distance.format(1609.344, true))
        signedIn = user(MeasurementSystem.HYBRID)
        assertEquals("1.61 km", distance.format(1609.344, true))
        // 70 kg times about 2.2046 is 154.32, shown to one decimal.
        assertEquals("154.3 lbs", weight.format(70.0, true))
        signedIn = user(MeasurementSystem.METRIC)
        assertEquals("70.0 kg", weight.format(70.0, true))
    }

    @Test
    fun beforeSignInTheUserBeingCreatedChoosesTheUnits() {
        val distance = inject(DistanceFormat())
        creation.setUser(user(MeasurementSystem.IMPERIAL))
        // With no one signed in, the user being created picks the units: 5000 m is about 3.107
        // miles, shown as 3.11.
        assertEquals("3.11 miles", distance.formatLongWithCompleteLabel(5000.0))
        creation.setUser(null)
        assertEquals("5.00 kilometers", distance.formatLongWithCompleteLabel(5000.0))
    }

    @Test
    fun durationsRollOverToHours() {
        val duration = inject(DurationFormat())
        assertEquals("02:05", duration.formatShort(125))
        assertEquals("1:02:05", duration.formatShort(3725))
        // 400,000 s is 111:06:40, so the capped form stops at 99:59:59; formatText drops the 5
        // seconds of 3725 s.
        assertEquals("99:59:59", duration.formatShortCapped(400_000))
        assertEquals("1h 2m", duration.formatText(3725))
    }
}
