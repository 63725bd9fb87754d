package com.velvadex.android.stats.record

import com.velvadex.android.activity.format.CadenceFormat
import com.velvadex.android.stats.StatType
import com.ua.zenvenix.activitytype.ActivityType
import javax.inject.Inject
import unnamed.CadenceDataEmitter
import unnamed.collectLatestIn

/**
 * Stat card Item for the current or average cadence; both flows are collected and each only
 * writes the value when it matches this item's type.
 */
class CadenceStatItem @Inject constructor() : RecordStatItem() {

    @Inject
    lateinit var cadenceDataEmitter: CadenceDataEmitter

    @Inject
    lateinit var cadenceFormat: CadenceFormat

    private var activityType: ActivityType? = null

    fun init(statType: StatType?, recordEquipped: Boolean, activityType: ActivityType?) {
        super.init(statType, recordEquipped)
        this.activityType = activityType
    }

    override fun clearStats() {
        updateView(0.0)
    }

    override fun getLabel(): String {
        return statType?.let { context.getString(it.nameResourceId) } ?: ""
    }

    override fun registerStatFlows() {
        cadenceDataEmitter.runCadenceFlow.collectLatestIn(scope) { cadence ->
            if (statType == StatType.CADENCE_CUR) {
                updateView(cadence)
            }
        }
        cadenceDataEmitter.cadenceAvg.collectLatestIn(scope) { cadence ->
            if (statType == StatType.CADENCE_AVG) {
                updateView(cadence)
            }
        }
    }

    private fun updateView(cadence: Double) {
        value = cadenceFormat.format(cadence, activityType, false)
        statView?.updateView(this)
    }
}
