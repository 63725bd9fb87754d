/*
 * A module item that reports a fixed type of 4 and a fixed position of 4.
 */
package com.velvadex.android.activity.trainingplan.inprogress

import unnamed.ModuleItem

class TrainingPlanInProgressFooterModule : ModuleItem() {

    override fun getType(): Int {
        return 4
    }

    override fun getPosition(): Int {
        return 4
    }
}
