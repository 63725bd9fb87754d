package app.workout.stats

import javax.inject.Provider

class ErrorViewModelFactory : Provider<ErrorViewModel> {
    override fun get(): ErrorViewModel = ErrorViewModel()

    object InstanceHolder {
        @JvmField
        val INSTANCE = ErrorViewModelFactory()
    }
}
