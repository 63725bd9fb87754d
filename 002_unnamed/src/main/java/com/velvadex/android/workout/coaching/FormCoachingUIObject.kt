/*
 * Holds coaching modules in a SparseArrayCompat keyed by int; getModelList copies them into a new
 * list in ascending key order and skips any null values.
 */
package com.velvadex.android.workout.coaching

import androidx.collection.SparseArrayCompat
import java.util.ArrayList
import unnamed.ModuleModel

class FormCoachingUIObject {
    val formCoachingModelList = SparseArrayCompat<ModuleModel>()

    fun getModelList(): List<ModuleModel> {
        if (formCoachingModelList.size() == 0) return emptyList()
        val list = ArrayList<ModuleModel>()
        for (i in 0 until formCoachingModelList.size()) {
            val key = formCoachingModelList.keyAt(i)
            formCoachingModelList[key]?.let { coachingModel ->
                list.add(coachingModel)
            }
        }
        return list
    }
}
