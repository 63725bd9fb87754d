package io.uacf.gymworkouts.ui.internal.routinedetails

/**
 * Only AppComponent (injectRoutineDetailsScreen) names this class; no file says what it holds or
 * does, so it is no more than that parameter's type.
 */
abstract class RoutineDetailsScreen
