package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment

/**
 * Only AppComponent (injectRoutineDetailsPanel) names this class, and GymWorkoutsComponentImpl
 * fills it as RoutineDetailsHeaderFragment with the base fragment's style provider alone; no file
 * says more of it, so it holds no more than that parameter needs.
 */
abstract class RoutineDetailsPanel : ViewModelAppBarFragment<RoutineDetailsViewModel>()
