/*
 * Wraps fitness session activities; the secondary constructor converts each source activity,
 * keeping their order.
 */
package unnamed

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity

data class UacfFitnessSessionActivityList(
    val uacfActivityList: List<UacfFitnessSessionActivity>
) {
    constructor(fitnessSessionActivityList: FitnessSessionActivityList) : this(
        fitnessSessionActivityList.activities.map {
            UacfFitnessSessionActivity(
                it
            )
        }
    )
}
