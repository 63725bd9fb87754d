/*
 * Robolectric tests that put a BrandTemplateSelection into RoutineDetailsCache, start
 * PlansRoutineDetailsActivity with plan data and an entry mode in its intent, and count the rows
 * of the fragment's recycler view. setUpSdk installs SdkHolder params before each test, and
 * clearSelection empties the cached selection after it. The open helper needs a fixed order: fill
 * the cache, build and set up the activity, idle the main looper, then fetch the fragment from
 * R.id.content. The two routine builders each wrap the segments under test in a root segment
 * group.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails.plans

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.uacf.fitnesssession.sdk.model.activity.UacfActivityName
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.BrandEquipment
import unnamed.BrandFitnessSessionTemplate
import unnamed.BrandTemplateImageURLs
import unnamed.BrandTemplateSummary
import unnamed.FitnessSessionServiceSdk
import unnamed.FitnessSessionTemplateBuilder
import unnamed.PaidAccessLevel
import unnamed.RoutineEntryPoint
import unnamed.SdkHolder
import unnamed.SdkInitParams
import unnamed.TemplateSegmentGroup
import unnamed.TemplateSegmentTypeTO

/** The plans screen's job: opened for a plan's routine, it lists that routine; a locked premium routine shows only its title and the blur row. */
@RunWith(RobolectricTestRunner::class)
class PlansRoutineDetailsActivityTest {
    /**
     * Builds a JDK dynamic proxy for interface T, since Proxy can only implement interfaces, where
     * every method answers by its return type: false, 0 or 0.0 for those primitives, the first
     * constant for an enum type, and null for anything else, including void methods.
     */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                // The proxy must return boxed values of the right type for primitive return types,
                // so each of these gets its zero value.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Double.TYPE -> 0.0
                else -> method.returnType.enumConstants?.first()
            }
        } as T

    @Before
    fun setUpSdk() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Each stub() call takes its interface type from its position in SdkInitParams. The third
        // stub is the UserProvider, so isUserPremium answers false and every test here runs as a
        // free user. The fitness session service gets a localhost base address.
        SdkHolder.setInitParams(SdkInitParams(null, context, stub(), FitnessSessionServiceSdk("http://localhost/"),
            stub(), stub(), UacfStyleProvider(), emptyMap(), stub(), stub()))
    }

    @After
    fun clearSelection() {
        // The cached selection outlives a single test, so it is emptied here so that no routine
        // carries over into the next test.
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = null
    }

    /**
     * One activity object is shared by every squat segment below, so all of them carry the
     * activity id "squat".
     */
    private val squat = UacfFitnessSessionActivity("squat", names = listOf(UacfActivityName("Squat", true)))

    // A named group holding one squat, then a squat of its own.
    private fun brandRoutine(vararg access: PaidAccessLevel) = UacfBrandFitnessSessionTemplate(BrandFitnessSessionTemplate("brand",
        "2020-01-01", "2020-01-02", BrandEquipment("Dumbbells"), BrandTemplateImageURLs("https://example.invalid/art.png"), null,
        BrandTemplateSummary("Legs", "Leg day", "A leg routine", null), 900, access.toList(),
        TemplateSegmentGroup(TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:root", childrenSegmentGroup = listOf(
            TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:warmup", name = "Warm up", childrenSegmentGroup = listOf(
                TemplateSegmentTypeTO("underarmour:fitness-session-segment-template:a", activityId = "squat", activity = squat))),
            TemplateSegmentTypeTO("underarmour:fitness-session-segment-template:b", activityId = "squat", activity = squat))))))

    /**
     * The selection goes into the cache before the activity is built, so it is already there when
     * the screen starts. setup() takes the activity through create, start and resume, and idling
     * the main looper runs posted work so the list is filled before rows are counted.
     */
    private fun open(mode: RoutineEntryPoint, plan: WorkoutPlanData?, routine: UacfBrandFitnessSessionTemplate): PlanRoutineDetailsFragment {
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = BrandTemplateSelection(FitnessSessionTemplateBuilder(), routine)
        // The plan data goes in under the activity's own constant and the mode under a literal
        // key. The mode is an enum and travels as a Serializable extra.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlansRoutineDetailsActivity::class.java)
            .putExtra(PlansRoutineDetailsActivity.WORKOUT_PLAN_DATA, plan)
            .putExtra("key_routine_details_mode", mode)
        val activity = Robolectric.buildActivity(PlansRoutineDetailsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // This cast throws ClassCastException if R.id.content holds any other kind of fragment.
        return activity.supportFragmentManager.findFragmentById(R.id.content) as PlanRoutineDetailsFragment
    }

    @Test
    fun opensThePlansRoutineWithItsPlanData() {
        val plan = WorkoutPlanData(templateId = null, routineId = "r1", planId = "p1", startTime = 1L)
        val routine = brandRoutine()
        val fragment = open(RoutineEntryPoint.PLAN_ROUTINE_DETAILS, plan, routine)

        // The plan from the intent must reach the fragment's arguments unchanged, under the same
        // key.
        assertEquals(plan, fragment.requireArguments().getParcelable<WorkoutPlanData>(PlansRoutineDetailsActivity.WORKOUT_PLAN_DATA))
        assertEquals(routine, fragment.viewModel.brandRoutineTemplate.value)
        // Title, the named group's header, and one row for each squat.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.planRoutineDetailsRecyclerView)
        // Compare aRepeatedSquatIsOneRow, where two adjacent root-level squats make one row. Here
        // the squat inside "Warm up" and the squat after the group make two rows, so 1 + 1 + 2 =
        // 4.
        assertEquals(4, list.adapter?.itemCount)
    }

    @Test
    fun aRecreatedScreenShowsThePlansRoutineOnce() {
        // The activity is driven by hand rather than through open, because the test needs the
        // controller to recreate it.
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = BrandTemplateSelection(FitnessSessionTemplateBuilder(), brandRoutine())
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlansRoutineDetailsActivity::class.java)
            .putExtra(PlansRoutineDetailsActivity.WORKOUT_PLAN_DATA, WorkoutPlanData(templateId = null, routineId = "r1", planId = "p1", startTime = 1L))
            .putExtra("key_routine_details_mode", RoutineEntryPoint.PLAN_ROUTINE_DETAILS)
        val controller = Robolectric.buildActivity(PlansRoutineDetailsActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()

        // recreate destroys the activity and rebuilds it from its saved state, and the fragment
        // manager restores the fragment it held. The assertion catches the activity adding a
        // second fragment on top of the restored one.
        controller.recreate()
        ShadowLooper.idleMainLooper()

        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<PlanRoutineDetailsFragment>().size)
    }

    @Test
    fun aPremiumBrandRoutineShowsAFreeUserOnlyItsTitleAndTheBlurRow() {
        // Brand entry mode with no plan data and PREMIUM access, for the free user the stubs give.
        val fragment = open(RoutineEntryPoint.BRAND_ROUTINE_DETAILS, null, brandRoutine(PaidAccessLevel.PREMIUM))

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.planRoutineDetailsRecyclerView)
        // The same routine gave 4 rows when unlocked. Locked, it is cut to the title and the blur
        // row.
        assertEquals(2, list.adapter?.itemCount)
    }

    /**
     * Same template as brandRoutine, but with no access levels and with the caller's segments as
     * the root's children.
     */
    private fun routineOf(vararg children: TemplateSegmentTypeTO) = UacfBrandFitnessSessionTemplate(BrandFitnessSessionTemplate("brand",
        "2020-01-01", "2020-01-02", BrandEquipment("Dumbbells"), BrandTemplateImageURLs("https://example.invalid/art.png"), null,
        BrandTemplateSummary("Legs", "Leg day", "A leg routine", null), 900, emptyList(),
        TemplateSegmentGroup(TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:root", childrenSegmentGroup = children.toList()))))

    /**
     * Opens in plan mode without plan data. Returns null if the list has no adapter.
     */
    private fun rowsOf(routine: UacfBrandFitnessSessionTemplate) = open(RoutineEntryPoint.PLAN_ROUTINE_DETAILS, null, routine)
        .requireView().findViewById<RecyclerView>(R.id.planRoutineDetailsRecyclerView).adapter?.itemCount

    @Test
    fun aRepeatedSquatIsOneRow() {
        // Title and one squat row, which lists the second squat's sets.
        assertEquals(2, rowsOf(routineOf(
            TemplateSegmentTypeTO("underarmour:fitness-session-segment-template:a", activityId = "squat", activity = squat),
            TemplateSegmentTypeTO("underarmour:fitness-session-segment-template:b", activityId = "squat", activity = squat))))
    }

    @Test
    fun aRoutineWithoutExercisesShowsItsTitleAndGroup() {
        // The group has no children, so it shows only its header: title plus group header is 2.
        assertEquals(2, rowsOf(routineOf(
            TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:warmup", name = "Warm up"))))
    }
}
