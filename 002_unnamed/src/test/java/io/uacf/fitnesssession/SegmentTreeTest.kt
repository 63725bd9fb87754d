/*
 * Checks that the server's segment tree converts into the SDK's typed tree, and that an SDK tree
 * survives a Parcel and converts into a transfer object. The segment and group helpers build
 * server nodes, and every segment carries one repetitions target of 12. The sdkTree helper builds
 * an SDK tree directly, with an iteration group in it. Conversion is expected to drop children
 * that are neither segment nor group, to flatten segments depth-first and to turn stat strings
 * into typed stats.
 */
package io.uacf.fitnesssession

import android.os.Parcel
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.Stat
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTarget
import io.uacf.fitnesssession.internal.model.fitnesssession.segment.StatTargetData
import io.uacf.fitnesssession.internal.model.sessiontemplate.segment.IterationRule
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfIterationGroup
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionStat
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegment
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSegmentGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.EmptyHolder
import unnamed.Segment
import unnamed.SegmentGroup
import unnamed.SegmentIterationType
import unnamed.SegmentTypeTO

@RunWith(RobolectricTestRunner::class)
class SegmentTreeTest {

    /**
     * Each segment gets the same server target, field "repetitions.repetitions" with value "12",
     * which the first test expects back as UacfRepetitionsStatTarget(12); stats stay null unless
     * given.
     */
    private fun segment(id: String, stats: List<Stat>? = null) = Segment(id, null, "squat", null, null, null,
            listOf(StatTarget("repetitions.repetitions", StatTargetData("value", "12"))), null, null, null, stats)

    /**
     * Children are taken as EmptyHolder, so segments, groups and a bare EmptyHolder can all be
     * passed here.
     */
    private fun group(id: String, vararg children: EmptyHolder) =
            SegmentGroup(id, null, null, null, null, null, null, null, children.toList())

    /**
     * Shape: segment a, then an iteration over b and c, done on both sides twice.
     */
    private fun sdkTree() = UacfSegmentGroup("root", null, null, null, childrenSegmentTypes = listOf(
            UacfSegment(segment("a")),
            UacfIterationGroup("it", null, null, null, iterationRuleTarget = IterationRule(SegmentIterationType.BOTH_SIDES, 2),
                    childrenSegmentTypes = listOf(UacfSegment(segment("b")), UacfSegment(segment("c"))))))

    @Test
    fun serverTreeBecomesSdkTreeWithSegmentsDepthFirst() {
        val tree = UacfSegmentGroup(group("root",
                segment("a", listOf(Stat("repetitions.repetitions", "8"))),
                group("inner", segment("b")),
                EmptyHolder()))

        // Three children were given, and the bare EmptyHolder is the one dropped.
        assertEquals(2, tree.childrenSegmentTypes.size)
        // Depth-first order puts a from the root first, then b from the inner group.
        assertEquals(listOf("a", "b"), tree.segments.map { it.id })
        val first = tree.segments[0]
        assertEquals(listOf(UacfRepetitionStat(8)), first.stats)
        assertEquals(listOf(UacfRepetitionsStatTarget(12)), first.statTargets)
    }

    @Test
    fun anUnknownStatFieldFailsTheSegment() {
        // A stat field with no matching SDK stat makes the whole segment conversion throw, instead
        // of skipping that stat.
        val failure = runCatching { UacfSegment(segment("a", listOf(Stat("heart_rate.heart_rate", "1")))) }.exceptionOrNull()
        assertEquals(NoSuchElementException::class.java, failure?.javaClass)
    }

    @Test
    fun iterationGroupsAreFlattenedAndKeptThroughParcelAndTransferObject() {
        val tree = sdkTree()
        // The iteration group's b and c each appear once, after a, whatever its repeat count of 2.
        assertEquals(listOf("a", "b", "c"), tree.segments.map { it.id })

        val parcel = Parcel.obtain()
        tree.writeToParcel(parcel, 0)
        // Reading starts from the data position, so it must be rewound to 0 after writing.
        parcel.setDataPosition(0)
        assertEquals(tree, UacfSegmentGroup.CREATOR.createFromParcel(parcel))
        parcel.recycle()

        val to = SegmentTypeTO(tree)
        // Index 1 is the iteration group, which keeps its rule and its children, while segment a
        // at index 0 has no children list at all.
        val iteration = to.childrenSegmentGroup!![1]
        assertEquals(IterationRule(SegmentIterationType.BOTH_SIDES, 2), iteration.iterationRuleTarget)
        assertEquals(listOf("b", "c"), iteration.childrenSegmentGroup!!.map { it.id })
        assertNull(to.childrenSegmentGroup!![0].childrenSegmentGroup)
    }
}
