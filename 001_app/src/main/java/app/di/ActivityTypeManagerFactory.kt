/*
 * Hands out an ActivityTypeManager per call through AppModule; every instance reads the same
 * shared current activity type.
 */
package app.di

import javax.inject.Provider
import wear.units.ActivityTypeManager

class ActivityTypeManagerFactory(private val module: AppModule) : Provider<ActivityTypeManager> {
    override fun get(): ActivityTypeManager = provideActivityTypeManager(module)

    companion object {
        @JvmStatic
        fun provideActivityTypeManager(module: AppModule): ActivityTypeManager = module.provideActivityTypeManager()
    }
}
