package com.velvadex.android.stats.record

import javax.inject.Inject
import unnamed.collectLatestIn

/**
 * Stat card Item for the workout's total steps, from the studio's run steps flow.
 */
class StepsStatItem @Inject constructor() : RecordStatItem() {

    override fun clearStats() {
        value = "0"
        statView?.updateView(this)
    }

    override fun getLabel(): String {
        return statType?.let { context.getString(it.nameResourceId) } ?: ""
    }

    override fun registerStatFlows() {
        coreStudioDataEmitter.runStepsFlow.collectLatestIn(scope) { steps ->
            value = steps.toString()
            statView?.updateView(this)
        }
    }
}
