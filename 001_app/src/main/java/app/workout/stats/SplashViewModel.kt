package app.workout.stats

import androidx.lifecycle.ViewModel

/**
 * The splash screen's view model; the splash only shows while MainActivity checks the connection.
 */
class SplashViewModel : ViewModel()
