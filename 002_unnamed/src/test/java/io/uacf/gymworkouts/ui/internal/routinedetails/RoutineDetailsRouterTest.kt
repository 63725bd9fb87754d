/*
 * Checks that RoutineDetailsRouter.createIntent picks the target activity by RoutineEntryPoint and
 * passes the entry point on under "key_routine_details_mode". Before the test, SDK init params are
 * installed with a local service address and proxy stubs in every interface slot.
 * BRAND_ROUTINE_DETAILS must open PlansRoutineDetailsActivity, and ROUTINE_DETAILS must open
 * RoutineDetailsActivity.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import androidx.test.core.app.ApplicationProvider
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlansRoutineDetailsActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FitnessSessionServiceSdk
import unnamed.RoutineEntryPoint
import unnamed.SdkHolder
import unnamed.SdkInitParams

/** The router's job: a brand routine opens the plans screen, every other routine the details screen. */
@RunWith(RobolectricTestRunner::class)
class RoutineDetailsRouterTest {
    /**
     * The proxy answers by return type: false, 0 and 0.0 for primitive boolean, int and double.
     * For an enum type it returns the first declared constant; for example, a method returning
     * PrivacyLevel gets that enum's first value. For any other type enumConstants is null, so the
     * call returns null.
     */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Double.TYPE -> 0.0
                else -> method.returnType.enumConstants?.first()
            }
        } as T

    @Before
    fun setUpSdk() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        SdkHolder.setInitParams(SdkInitParams(null, context, stub(), FitnessSessionServiceSdk("http://localhost/"),
            stub(), stub(), UacfStyleProvider(), emptyMap(), stub(), stub()))
    }

    @Test
    fun brandRoutinesGoToThePlansScreenAndOthersToDetails() {
        val router = RoutineDetailsRouter(ApplicationProvider.getApplicationContext())

        // The brand intent keeps the same entry point as a serializable extra, so the plans screen
        // can read the mode.
        val brand = router.createIntent(RoutineEntryPoint.BRAND_ROUTINE_DETAILS)
        assertEquals(PlansRoutineDetailsActivity::class.java.name, brand.component?.className)
        assertEquals(RoutineEntryPoint.BRAND_ROUTINE_DETAILS, brand.getSerializableExtra("key_routine_details_mode"))

        val own = router.createIntent(RoutineEntryPoint.ROUTINE_DETAILS)
        assertEquals(RoutineDetailsActivity::class.java.name, own.component?.className)
        assertEquals(RoutineEntryPoint.ROUTINE_DETAILS, own.getSerializableExtra("key_routine_details_mode"))
    }
}
