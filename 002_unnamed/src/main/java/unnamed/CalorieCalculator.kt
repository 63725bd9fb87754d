package unnamed

/** Estimates the energy a workout burns. */
interface CalorieCalculator

/** The calculator that session templates estimate their calories with. */
object CalorieCalculatorHolder {
    val calculator: Lazy<CalorieCalculator> = lazy { com.velvadex.core.calories.DefaultCalorieCalculator() }
}
