package com.velvadex.android.activity.trainingplan.calendar

import javax.inject.Inject

/**
 * The training plan calendar's date helper that the plan tab (TrainingTabFragment) is given
 * through injection; the tab calls none of its members.
 */
class LocalDateUtil @Inject constructor()
