package com.velvadex.android.gymworkouts.sdk

import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.net.json.ApiGsonFactory
import com.ua.zenvenix.user.UserImpl
import com.velvadex.android.R
import com.velvadex.android.config.BaseApplication
import io.uacf.gymworkouts.ui.common.SdkModule
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle.TextStyleKind
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FitnessSessionServiceSdk
import unnamed.GymWorkoutsLauncher
import unnamed.PrivacyLevel
import unnamed.SdkHolder
import com.ua.zenvenix.user.SignedInUserManager
import unnamed.UserProvider

/**
 * The app hands the gym workouts module the signed-in user's preferences when it initialises it.
 */
@RunWith(RobolectricTestRunner::class)
class GymWorkoutsTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    private inline fun <reified T> stub(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T

    private fun user(json: String) = ApiGsonFactory.createGson(false).fromJson(json, UserImpl::class.java)

    private fun preferences(user: UserImpl?) = CurrentUserPreferences().apply { userManager = SignedInUserManager { user } }

    private fun gymWorkouts(user: UserImpl?) = GymWorkouts(app, stub<UserProvider> { if (it == "getCurrentUserId") "7" else null },
        FitnessSessionServiceSdk("http://localhost/"), stub(), stub(), preferences(user), stub())

    private val metricRunner = user("""{"display_measurement_system":"metric","weight":72.5,
        "_links":{"self":[{"href":"/v7.2/user/7/","id":"7"}],"privacy":[{"href":"/v7.2/privacy_option/1/","id":"1"}]}}""")

    @Test
    fun theModuleWorksInTheSignedInUsersUnitsAndPrivacy() {
        gymWorkouts(metricRunner).initialize()

        val params = SdkHolder.uacfGymWorkoutsUiSdkInitParams
        assertEquals(MeasurementSystem.METRIC, params.gymWorkoutsCurrentUserPreferences.getDisplayMeasurementSystem())
        assertEquals(PrivacyLevel.FRIENDS, params.gymWorkoutsCurrentUserPreferences.getDefaultSessionPrivacy())
        assertEquals(72.5, params.gymWorkoutsCurrentUserPreferences.getUserWeight(), 0.0)
        assertTrue(SdkModule().provideWeightFormat().format(72.5).startsWith("72.5"))
        assertTrue((params.configs[GymWorkoutsLauncher.ScreenType.ROUTINE_DETAILS] as RoutineDetailsConfig).isUserLoggedIn!!)
        // The screens' text styles are read from the app's styles.
        assertEquals(R.font.barlow_condensed_bold, params.styleProvider.getTextStyle(TextStyleKind.ACTIVITY_SEARCH_CANCEL)!!.fontResId)
        assertEquals(true, params.styleProvider.getTextStyle(TextStyleKind.ACTIVITY_SEARCH_CANCEL)!!.textAllCaps)
    }

    @Test
    fun withoutAUserOrItsSettingsTheDefaultsHold() {
        val nobody = preferences(null)
        assertEquals(PrivacyLevel.PRIVATE, nobody.getDefaultSessionPrivacy())
        assertEquals(MeasurementSystem.IMPERIAL, nobody.getDisplayMeasurementSystem())
        assertEquals(0.0, nobody.getUserWeight(), 0.0)

        val publicUser = preferences(user("""{"display_measurement_system":"hybrid","_links":{"privacy":[{"href":"/v7.2/privacy_option/3/","id":"3"}]}}"""))
        assertEquals(PrivacyLevel.PUBLIC, publicUser.getDefaultSessionPrivacy())
        assertEquals(MeasurementSystem.HYBRID, publicUser.getDisplayMeasurementSystem())
        assertEquals(0.0, publicUser.getUserWeight(), 0.0)
    }

    @Test
    fun initializingIfNeededKeepsTheParamsAlreadySet() {
        gymWorkouts(metricRunner).initialize()
        val params = SdkHolder.uacfGymWorkoutsUiSdkInitParams

        gymWorkouts(null).initializeIfNeeded()

        assertSame(params, SdkHolder.uacfGymWorkoutsUiSdkInitParams)
    }
}
