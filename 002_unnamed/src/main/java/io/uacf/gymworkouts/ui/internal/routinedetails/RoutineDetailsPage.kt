package io.uacf.gymworkouts.ui.internal.routinedetails

import android.view.MenuItem
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment

/**
 * The base of the routine details sections that inject nothing of their own (the exercise
 * instructions): AppComponent.injectRoutineDetailsPage fills only the base's style provider, as
 * GymWorkoutsComponentImpl's injectRoutineDetailsBaseFragment does.
 */
abstract class RoutineDetailsPage : ViewModelAppBarFragment<RoutineDetailsViewModel>() {

    protected fun setMenuItemEnabled(item: MenuItem?, enabled: Boolean) {
        item?.isEnabled = enabled
    }
}
