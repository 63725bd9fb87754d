/*
 * Stateless; InstanceHolder.INSTANCE is one shared factory, a static field to Java through
 * @JvmField.
 */
package app.workout.stats

import javax.inject.Provider

class SplashViewModelFactory : Provider<SplashViewModel> {
    override fun get(): SplashViewModel = SplashViewModel()

    object InstanceHolder {
        @JvmField
        val INSTANCE = SplashViewModelFactory()
    }
}
