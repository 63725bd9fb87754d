/*
 * Plain mutable holder for a host activity, an analytics manager and a fitness session template,
 * with no logic of its own.
 */
package com.velvadex.android.workout.model

import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate

class WorkoutDetailRecoverCoachModel {
    /**
     * Both nullable fields start null, so readers must null-check; reading template before
     * assignment throws UninitializedPropertyAccessException.
     */
    var hostActivity: HostActivity? = null

    var analytics: AnalyticsManager? = null

    // 用于提供 UACF 训练模板
    lateinit var template: UacfBrandFitnessSessionTemplate

}
