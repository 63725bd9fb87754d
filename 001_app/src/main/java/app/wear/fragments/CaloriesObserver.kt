package app.wear.fragments

import app.model.summary.Calories
import androidx.lifecycle.Observer

class CaloriesObserver<T>(private val fragment: RecordFragment) : Observer<Calories> {
    override fun onChanged(calories: Calories) {
        // Passes calorie updates to all workout listeners.
        fragment.workoutListeners.forEach { it.onCalories(calories) }
    }
}
