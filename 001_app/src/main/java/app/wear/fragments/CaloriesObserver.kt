package app.wear.fragments

import app.model.summary.Calories
import androidx.lifecycle.Observer

class CaloriesObserver<T>(private val fragment: RecordFragment) : Observer<Calories> {
    override fun onChanged(calories: Calories) {
        // Passes calorie updates to all workout listeners; a null value throws on the non-null
        // assertion.
        fragment.workoutListeners.forEach { it.onCalories(calories) }
    }
}
