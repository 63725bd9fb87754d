/*
 * Builds a template in memory with two helpers. target makes a plain "value" stat target, and
 * segment makes a leaf segment template whose activity carries its upper-cased name. The template
 * holds squat segment a and an iteration group around lunge segment b with a BOTH_SIDES rule of 2.
 * The tests check the template's estimates, that the built session expands the group into two b
 * segments with distinct ids pointing back at the template, and that a blank owner makes building
 * fail.
 */
package io.uacf.fitnesssession

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTargetData
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.activity.UacfActivityName
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FetchException
import unnamed.FitnessSessionBuilder
import unnamed.FitnessSessionTemplate
import unnamed.SegmentIterationType
import unnamed.TemplateSegmentGroup
import unnamed.TemplateSegmentTypeTO

/** A routine's estimates come from the session that FitnessSessionBuilder builds out of its template. */
@RunWith(RobolectricTestRunner::class)
class RoutineTemplateEstimateTest {

    private fun target(field: String, value: String) = StatTarget(field, StatTargetData("value", value))

    /**
     * The id follows the segment-template prefix; the built segments' templateId keeps it after
     * the last colon.
     */
    private fun segment(id: String, activity: String, vararg targets: StatTarget) =
            TemplateSegmentTypeTO("underarmour:fitness-session-segment-template:$id", activityId = activity,
                    activity = UacfFitnessSessionActivity(activity, names = listOf(UacfActivityName(activity.uppercase(), true))),
                    statTargets = targets.toList())

    // A squat set, then a lunge set done on both sides (repeated twice).
    private val template = UacfFitnessSessionTemplate(FitnessSessionTemplate("t1", null, null, null, null, "u1", "FRIENDS",
            TemplateSegmentGroup(TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:root", name = "Legs",
                    childrenSegmentGroup = listOf(
                            segment("a", "squat", target("repetitions.repetitions", "10"), target("load.load", "20")),
                            TemplateSegmentTypeTO("underarmour:fitness-session-iteration-group-template:it",
                                    childTO = segment("b", "lunge", target("active_time.active_time", "30")),
                                    iterationRule = IterationRule(SegmentIterationType.BOTH_SIDES, 2)))))))

    /**
     * The duration works out as 50 + 2x30 + 2x60 = 230 s. The calories come to 8.4 per minute over
     * 3.83 minutes, about 32.2, reported as 32.
     */
    @Test
    fun routineEstimatesRunThroughTheSessionBuiltFromIt() {
        // 10 repetitions at 5 s, two lunge sets of 30 s, and 60 s between each of the three sets.
        assertEquals(230.0, template.estimateDuration(), 0.0)
        // MET 6 x 3.5 x 80 kg / 200 per minute, for 230 s.
        assertEquals(32, template.estimateCalories(80.0))
        // Names come from the helper's upper-cased activity names, joined in segment order with a
        // comma and space; LUNGE appears once although the group repeats it.
        assertEquals("SQUAT, LUNGE", template.getActivityNames())
    }

    @Test
    fun loggedSessionPointsBackAtTheTemplateAndItsSegments() {
        // loadFromTemplate receives the template and owner "u1" before buildSession runs.
        val session = FitnessSessionBuilder().apply { loadFromTemplate(template, "u1") }.buildSession()

        assertEquals("t1", session.templateId)
        // Segment b appears twice, once per repetition of the group, each pointing back at
        // template segment b.
        assertEquals(listOf("a", "b", "b"), session.segmentTree.segments.map { it.templateId!!.substringAfterLast(':') })
        // Every built segment gets a key of its own.
        assertEquals(3, session.segmentTree.segments.map { it.id }.toSet().size)
        // Only the prefix is checked, since the rest of the context id isn't fixed.
        assertTrue(session.contextIds.single().startsWith("underarmour:workout-context:"))
    }

    @Test
    fun aSessionWithoutAnOwnerIsNotBuilt() {
        // An owner of a single space counts as missing, so a blank id is rejected, not just an
        // empty one.
        val builder = FitnessSessionBuilder().apply { loadFromTemplate(template, " ") }

        // Comparing the exact class means a subclass, any other error, or no error at all fails
        // the check.
        assertEquals(FetchException::class.java, runCatching { builder.buildSession() }.exceptionOrNull()?.javaClass)
    }
}
