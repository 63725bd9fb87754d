/*
 * Holds a RoutineDetailsFragment as a StateCallback implementation.
 */
package unnamed

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment

class RoutineDetailsCallback(
    internal val fragment: RoutineDetailsFragment
) : StateCallback
