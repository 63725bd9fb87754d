package com.velvadex.android.graphs.line

import javax.inject.Inject

/**
 * The workout graphs' helper that the workout details screen and the splits graph hold (built by
 * LineGraphHelper_Factory through this no-argument constructor). The graph building that
 * LineGraphFragment calls (init, getConfigs) and the fields LineGraphHelper_MembersInjector sets
 * come in with those files.
 */
class LineGraphHelper @Inject constructor()
