package com.velvadex.android.workout.coaching

import java.util.ArrayList
import unnamed.CoachingModel
import unnamed.ModelSparseArray
import unnamed.get

class FormCoachingUIObject {
    /**
     * Keys may be sparse, so entries are walked by index rather than key.
     */
    val formCoachingModelList = ModelSparseArray<CoachingModel>(null)

    /**
     * The result follows the array's key order and skips null values.
     */
    fun getModelList(): List<CoachingModel> {
        if (formCoachingModelList.size() == 0) return emptyList()
        val list = ArrayList<CoachingModel>()
        for (i in 0 until formCoachingModelList.size()) {
            val key = formCoachingModelList.keyAt(i)
            formCoachingModelList[key]?.let { coachingModel ->
                list.add(coachingModel)
            }
        }
        return list
    }
}
