package unnamed

/**
 * The two answers of the gym workouts privacy message: keep the routine's privacy, or update it
 * to the workout's.
 */
interface OnGymWorkoutsPrivacyMessageDialogClickListener {
    fun onNoThanksClicked()
    fun onUpdateClicked()
}
