package app.model.summary

/**
 * Calories burned so far.
 */
data class Calories(var value: Int = 0)
