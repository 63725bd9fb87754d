/*
 * Parses a sample API reply with plain Gson, turns the DTO into an entity and then into the SDK
 * session, and checks the name, the flattened segment order, the group's repeat count and the
 * derived duration and load. The session is then converted back to a DTO and also round-tripped
 * through a Parcel.
 */
package io.uacf.fitnesssession

import android.os.Parcel
import com.google.gson.Gson
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfIterationGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FitnessSessionContainer
import unnamed.FitnessSessionDto
import unnamed.FitnessSessionEntity

/** A session as the API sends it becomes the SDK session whose estimates the screens show. */
@RunWith(RobolectricTestRunner::class)
class FitnessSessionReplyTest {

    /**
     * Squat segment a sets 10 repetitions at load 20, so the total load is 10 x 20 = 200. Lunge
     * segment b sits inside ROUND group "it" with count 2.
     */
    private val reply = """{"fitness_session": {"id": "s1", "owner_id": "u1", "privacy": "PRIVATE", "contexts": ["c1"],
        "segment_tree": {"id": "root", "name": "Legs", "children": [
          {"id": "a", "activity_id": "squat", "stat_targets": [
            {"field": "repetitions.repetitions", "target": {"type": "value", "value": "10"}},
            {"field": "load.load", "target": {"type": "value", "value": "20"}}]},
          {"id": "it", "iteration_rule_target": {"type": "ROUND", "count": 2}, "children": [
            {"id": "b", "activity_id": "lunge", "stat_targets": [
              {"field": "active_time.active_time", "target": {"type": "value", "value": "30"}}]}]}]}}}"""

    @Test
    fun serverSessionBecomesSdkSessionWithItsEstimates() {
        val dto = Gson().fromJson(reply, FitnessSessionContainer::class.java).fitnessSession
        val session = UacfFitnessSession(FitnessSessionEntity(dto))

        assertEquals("Legs", session.name)
        // segments lists only the leaf segments in order, so the group itself is skipped and b
        // appears once despite the count of 2.
        assertEquals(listOf("a", "b"), session.segmentTree.segments.map { it.id })
        // childrenSegmentTypes keeps the tree's direct children, so index 1 is the group.
        assertEquals(2, (session.segmentTree.childrenSegmentTypes[1] as UacfIterationGroup).iterationRuleTarget.repeatCount)
        // 10 repetitions at 5 s, 30 s of active time, and 60 s between the two segments.
        assertEquals(140.0, session.duration, 0.0)
        assertEquals(200.0, session.computeTotalLoad(), 0.0)
        // Sent back, the tree keeps its shape.
        val sent = FitnessSessionDto(session).segmentTree.childrenSegmentGroup!!
        // The group comes back under its own id rather than flattened into its child.
        assertEquals(listOf("a", "it"), sent.map { it.id })
        // The parsed and the resent iteration targets compare equal, so the rule and count survive
        // the conversion.
        assertEquals(dto.segmentTree.childrenSegmentGroup!![1].iterationRuleTarget, sent[1].iterationRuleTarget)
    }

    @Test
    fun sessionCrossesAParcelWhole() {
        val session = UacfFitnessSession(FitnessSessionEntity(Gson().fromJson(reply, FitnessSessionContainer::class.java).fitnessSession))
        val parcel = Parcel.obtain()
        session.writeToParcel(parcel, 0)
        // Rewinding to position 0 lets the creator read from where writing began.
        parcel.setDataPosition(0)

        // The check relies on equals comparing the whole session's contents.
        assertEquals(session, UacfFitnessSession.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
