package com.velvadex.android.workout.adapter

/**
 * One card of the workout detail list (WorkoutDetailRecyclerAdapter): its view type, its fixed
 * place in the list and the model its view holder binds. The adapter sorts its modules by
 * position, so cards keep their order whatever order they are added in.
 */
abstract class WorkoutDetailModule<M> : Comparable<WorkoutDetailModule<*>> {

    var model: M? = null
        private set

    protected abstract val type: Int

    protected abstract val position: Int

    fun updateModel(model: M) {
        this.model = model
    }

    override fun compareTo(other: WorkoutDetailModule<*>): Int = position.compareTo(other.position)
}
