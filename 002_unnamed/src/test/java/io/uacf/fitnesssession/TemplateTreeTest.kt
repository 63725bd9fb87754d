/*
 * Checks the routine template tree. Server TemplateSegmentTypeTO nodes are wrapped first in
 * TemplateSegmentGroup and then in UacfTemplateSegmentGroup, which is expected to type each node
 * as a segment, group or iteration group by the kind word in its id. The tests then check the
 * display name fallback and that a brand routine keeps its tree and premium flag through a Parcel.
 * They also check that replacing a segment nested in an iteration and a group keeps it in place.
 */
package io.uacf.fitnesssession

import android.os.Parcel
import io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate.BrandTemplateVideoCollection
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.activity.UacfActivityName
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BrandEquipment
import unnamed.BrandFitnessSessionTemplate
import unnamed.BrandTemplateImageURLs
import unnamed.BrandTemplateSummary
import unnamed.PaidAccessLevel
import unnamed.SegmentIterationType
import unnamed.TemplateSegmentGroup
import unnamed.TemplateSegmentTypeTO

@RunWith(RobolectricTestRunner::class)
class TemplateTreeTest {

    /**
     * This is the only activity in these trees, and its primary name "Squat" is what an unnamed
     * group falls back to.
     */
    private val squat = UacfFitnessSessionActivity("squat", names = listOf(UacfActivityName("Squat", true)))

    /**
     * Segment ids carry the segment-template kind, as groups and iteration groups carry theirs in
     * serverTree.
     */
    private fun segment(id: String) =
            TemplateSegmentTypeTO("underarmour:fitness-session-segment-template:$id", activityId = "squat", activity = squat)

    // A server tree: a segment and a two-sided iteration over a second segment, under an unnamed group.
    private fun serverTree() = TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:root",
            childrenSegmentGroup = listOf(
                    segment("a"),
                    TemplateSegmentTypeTO("underarmour:fitness-session-iteration-group-template:it", childTO = segment("b"),
                            iterationRule = IterationRule(SegmentIterationType.BOTH_SIDES, 2))))

    @Test
    fun serverTemplateTreeIsTypedByTheEntityKindItsIdsName() {
        val tree = UacfTemplateSegmentGroup(TemplateSegmentGroup(serverTree()))

        // Destructuring needs at least two children, and the order given in the server tree is
        // kept.
        val (first, second) = tree.childrenSegmentGroup
        assertTrue(first is UacfTemplateSegment)
        // An iteration group holds one child, taken from childTO, and its repeat count comes from
        // the IterationRule.
        val iteration = second as UacfTemplateIterationGroup
        assertEquals("underarmour:fitness-session-segment-template:b", iteration.child.id)
        assertEquals(2, iteration.iterationRule.repeatCount)
        // An unnamed group is shown under its first segment's activity name.
        assertEquals("Squat", tree.getDisplayName())
    }

    @Test
    fun premiumBrandRoutineKeepsItsTreeAndPaywallFlagThroughAParcel() {
        // The PREMIUM entry in the access level list is what read.isPremium is expected to
        // reflect; the tree is the same serverTree as above.
        val brandRoutine = UacfBrandFitnessSessionTemplate(BrandFitnessSessionTemplate("brand", "2020-01-01", "2020-01-02",
                BrandEquipment("Dumbbells"), BrandTemplateImageURLs("https://example.invalid/art.png"), null,
                BrandTemplateSummary("Legs", "Leg day", "A leg routine", null), 900, listOf(PaidAccessLevel.PREMIUM),
                TemplateSegmentGroup(serverTree())))

        val parcel = Parcel.obtain()
        brandRoutine.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The parcel was rewound, so the whole routine is read back from the start.
        val read = UacfBrandFitnessSessionTemplate.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(brandRoutine, read)
        assertTrue(read.isPremium)
        // Flattening gives a and then b, with the iteration's child appearing once.
        assertEquals(listOf("underarmour:fitness-session-segment-template:a", "underarmour:fitness-session-segment-template:b"),
                read.segmentTree.getFlattenedSegments().map { it.id })
    }

    @Test
    fun aSegmentInARoundOfAGroupIsReplacedWhereItStands() {
        // Three rounds of a group of two segments, under the root group.
        val tree = UacfTemplateSegmentGroup(TemplateSegmentGroup(TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:root",
                childrenSegmentGroup = listOf(
                        TemplateSegmentTypeTO("underarmour:fitness-session-iteration-group-template:rounds",
                                childTO = TemplateSegmentTypeTO("underarmour:fitness-session-segment-group-template:circuit",
                                        childrenSegmentGroup = listOf(segment("b"), segment("c"))),
                                iterationRule = IterationRule(SegmentIterationType.ROUND, 3))))))
        // The lookup has to descend through the rounds iteration and the circuit group to reach b.
        val b = tree.findSegmentById("underarmour:fitness-session-segment-template:b")!!

        // The copy keeps b's id, so the later lookup by that id finds the replacement.
        tree.replaceSegment(b.copy(instructions = "Go deeper"))

        assertEquals("Go deeper", tree.findSegmentById(b.id)!!.instructions)
        // b stays ahead of c, so the segment was replaced where it stood, and the three rounds do
        // not repeat segments in the flattened list.
        assertEquals(listOf("underarmour:fitness-session-segment-template:b", "underarmour:fitness-session-segment-template:c"),
                tree.getFlattenedSegments().map { it.id })
    }
}
