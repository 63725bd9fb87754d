/*
 * Builds the gym workouts row data and view holders for a plan's routine from hand-made SDK models
 * and checks what they show. One imperial formatter and an all-false rollout stub feed
 * ActivityViewHolderData, whose title, stat lines, instructions, rounds border and video ids are
 * read directly. SectionHeaderViewHolder and PlanTitleAndNotesViewHolder are bound onto freshly
 * inflated layouts, and their text and visibility are read back from the views. The squat segment
 * and its three-round circuit are shared across tests.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate.BrandTemplateVideoCollection
import io.uacf.fitnesssession.internal.model.activity.ActivityMedia
import io.uacf.fitnesssession.internal.model.activity.ActivityVideoCollection
import io.uacf.fitnesssession.sdk.model.activity.UacfActivityName
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTemplateImages
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTemplateSummary
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.internal.util.MeasurementSystem
import io.uacf.gymworkouts.ui.internal.util.WeightFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rows of a plan's routine: its title, its section headers and its activities. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class PlanRoutineRowsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val system = MeasurementSystem.IMPERIAL
    private val durationFormat = DurationFormat2(context, system)
    private val formatter = GymWorkoutsFormatter2(context, WeightFormat(context, system), durationFormat,
        GymWorkoutsDistanceFormat(context, system), PaceSpeedFormat2(context, system), system)
    /**
     * Every rollout flag answers false, so the rows follow the paths taken when those features are
     * off.
     */
    private val rollout = object : GymWorkoutsRolloutManager {
        override fun shouldShowRecommendedRoutines() = false
        override fun shouldShowRecommendedLogWorkoutFlow() = false
        override fun shouldShowEditDuration() = false
        override fun shouldShowExerciseVideos() = false
    }

    private val squat = UacfFitnessSessionActivity("squat", names = listOf(UacfActivityName("Squat", true)))
    /**
     * Ten repetitions and a zero load; the circuit below reuses this same segment as its child.
     */
    private val squatSet = UacfTemplateSegment("s1", null, null, null, "squat", squat,
        listOf(UacfRepetitionsStatTarget(10), UacfLoadStatTarget(0f)))
    /**
     * A ROUND rule with count 3 is what makes the header read "3 rounds" and the activity row show
     * its rounds border.
     */
    private val circuit = UacfTemplateIterationGroup("c1", "Circuit", null, null, squatSet,
        IterationRule(SegmentIterationType.ROUND, 3))

    /**
     * Inflating against a throwaway FrameLayout with attachToRoot false lets the layout's root
     * params resolve without adding the view anywhere.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun activityRowsNameRestsSidesAndRounds() {
        // The list of enclosing groups decides the instructions and the rounds border: the circuit
        // here, the both-sides group and then none below.
        val set = ActivityViewHolderData(squatSet, listOf(circuit), formatter, rollout)
        assertEquals("Squat", set.getTitle(context))
        // The load target has no value, so only the repetitions make the line.
        assertEquals(listOf("10 reps"), set.getStatTargetLines())
        assertEquals(View.VISIBLE, set.roundsBorderVisibility)

        val lunge = UacfTemplateSegment("l1", null, null, null, "lunge", null, null)
        // A BOTH_SIDES rule yields the "Both sides" instruction and, unlike a round rule, hides
        // the rounds border.
        val sides = UacfTemplateIterationGroup("b1", null, null, null, lunge, IterationRule(SegmentIterationType.BOTH_SIDES, 2))
        val side = ActivityViewHolderData(lunge, listOf(sides), formatter, rollout)
        assertEquals("Both sides", side.getInstructions(context))
        assertEquals(View.GONE, side.roundsBorderVisibility)

        // This activity carries only a fixed key and no names, yet the row still titles it as a
        // rest built from its time target.
        val restActivity = UacfFitnessSessionActivity(KeyBuilder.createKey(UacfFitnessSessionActivity, "e3b7e8fd-af82-4b84-b7e8-fdaf82db8442"))
        val rest = UacfTemplateSegment("r1", null, null, null, restActivity.id, restActivity, listOf(UacfActiveTimeStatTarget(29.6f)))
        val restRow = ActivityViewHolderData(rest, emptyList(), formatter, rollout)
        // 29.6 s shows as 30, and a rest row has no stat lines at all, null rather than an empty
        // list.
        assertEquals("30 sec rest", restRow.getTitle(context))
        assertNull(restRow.getStatTargetLines())
    }

    @Test
    fun activityRowOfAnExerciseWithoutVideosHasNoVideo() {
        // Empty video lists, not missing media, still leave both video ids null.
        val plank = UacfFitnessSessionActivity("plank", names = listOf(UacfActivityName("Plank", true)),
            media = ActivityMedia(ActivityVideoCollection(emptyList(), emptyList())))
        val row = ActivityViewHolderData(UacfTemplateSegment("p1", null, null, null, "plank", plank,
            listOf(UacfActiveTimeStatTarget(30f))), emptyList(), formatter, rollout)
        assertEquals("Plank", row.getTitle(context))
        assertNull(row.videoId)
        assertNull(row.activityVideoId)
    }

    @Test
    fun sectionHeaderShowsTheRounds() {
        val view = inflate(R.layout.plan_section_header)
        // Bound at position 1, the header shows the group name in upper case and the round count
        // spelled out, while the divider row stays hidden.
        SectionHeaderViewHolder(view, null).bind(SectionHeaderItem(circuit), 1)

        assertEquals("CIRCUIT", view.findViewById<TextView>(R.id.sectionName).text.toString())
        assertEquals("3 rounds", view.findViewById<TextView>(R.id.sectionRounds).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.headerDividers).visibility)
    }

    @Test
    fun premiumOverviewIsHiddenFromFreeUsers() {
        // Builds the same template each time except for its paid access levels, with the circuit
        // as the only child and the root group's text shown as the instructions.
        fun template(paid: List<PaidAccessLevel>) = UacfBrandFitnessSessionTemplate("t1", "2026-01-01", "2026-01-01",
            UacfBrandTemplateImages(null), BrandTemplateVideoCollection(null, null, null),
            UacfBrandTemplateSummary("Leg Day", "Legs", "Squats for strong legs", null), "Barbell", 1800, paid,
            UacfTemplateSegmentGroup("root", null, "Rest a minute between rounds", null, listOf(circuit)))
        fun bind(paid: List<PaidAccessLevel>): View {
            val view = inflate(R.layout.plan_title_instructions_item)
            // The viewer is never premium and has no trial, so only the template's access levels
            // change between the two binds.
            val freeUser = object : UserProvider {
                override fun getUacfUserId() = "user-1"
                override fun getCurrentUserId() = "user-1"
                override fun isUserPremium() = false
                override fun isTrialAvailable() = false
            }
            PlanTitleAndNotesViewHolder(view, null, RoutineEntryPoint.BRAND_ROUTINE_DETAILS, durationFormat, freeUser)
                .bind(template(paid))
            return view
        }

        // With no paid levels, the title, instructions and overview are all shown.
        val free = bind(emptyList())
        assertEquals("Leg Day", free.findViewById<TextView>(R.id.planName).text.toString())
        assertEquals("Rest a minute between rounds", free.findViewById<TextView>(R.id.workoutInstructions).text.toString())
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.routineOverview).visibility)

        // A PREMIUM level on the template, seen by this free user, hides both the overview and the
        // instructions.
        val premium = bind(listOf(PaidAccessLevel.PREMIUM))
        assertEquals(View.GONE, premium.findViewById<View>(R.id.routineOverview).visibility)
        assertEquals(View.GONE, premium.findViewById<View>(R.id.workoutInstructions).visibility)
    }
}
