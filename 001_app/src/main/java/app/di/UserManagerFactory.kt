/*
 * Hands out a UserManager per call through AppModule; all of them share the one companion-held
 * units setting.
 */
package app.di

import javax.inject.Provider
import wear.units.UserManager

class UserManagerFactory(private val module: AppModule) : Provider<UserManager> {
    override fun get(): UserManager = provideUserManager(module)

    companion object {
        @JvmStatic
        fun provideUserManager(module: AppModule): UserManager = module.provideUserManager()
    }
}
