/*
 * A source of five kinds of stat target for a fitness session segment, where each getter may
 * return null. getTargets gathers the targets that are present into one list.
 */
package unnamed;

import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfActiveTimeStatTarget;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfDistanceStatTarget;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfLoadStatTarget;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfSpeedStatTarget;
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfStatTarget;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface StatTargetProvider {
    UacfActiveTimeStatTarget getActiveTimeTarget();

    UacfDistanceStatTarget getDistanceTarget();

    UacfLoadStatTarget getLoadTarget();

    UacfRepetitionsStatTarget getRepetitionsTarget();

    UacfSpeedStatTarget getSpeedTarget();

    default List<UacfStatTarget> getTargets() {
        // The order is fixed as active time, distance, speed, load and repetitions, with nulls
        // dropped, so a provider with no targets yields an empty list.
        return CollectionsKt.listOfNotNull(new UacfStatTarget[]{getActiveTimeTarget(), getDistanceTarget(), getSpeedTarget(), getLoadTarget(), getRepetitionsTarget()});
    }
}
