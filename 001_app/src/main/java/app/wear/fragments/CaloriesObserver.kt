package app.wear.fragments

import app.model.summary.Calories
import l.j.p

class CaloriesObserver<T>(private val fragment: RecordFragment) : p<Calories> {
    override fun a(calories: Calories?) {
        // Passes calorie updates to all workout listeners; a null value throws on the non-null
        // assertion.
        fragment.workoutListeners.forEach { it.onCalories(calories!!) }
    }
}
