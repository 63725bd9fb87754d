/*
 * Builds the dependency graph when the process starts and keeps the injector and the user and
 * activity-type managers it provides. It then copies those managers into WearListenerService's
 * shared fields so incoming watch messages can use them. Until onCreate runs, the lateinit fields
 * are unset and the service's null checks skip unit and activity-type handling.
 */
package com.velvadex.android

import android.app.Application
import app.di.ActivityLifecycleTracker
import app.di.AppComponent
import app.di.AppComponentBase
import app.di.AppModule
import app.di.ActivityTypeManagerFactory
import app.di.UserManagerFactory
import wear.units.ActivityTypeManager
import wear.units.UserManager
import com.velvadex.android.remote.WearListenerService
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

class BaseApplication: Application(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var userManager : UserManager
    lateinit var activityTypeManager: ActivityTypeManager
    lateinit var appComponent: AppComponentBase

    override fun onCreate() {
        super.onCreate()

        val component = AppComponent(AppModule(), this, null)
        appComponent = component

        androidInjector = component.getMainActivityInjectors()
        userManager = UserManagerFactory.provideUserManager(component.appModule)
        activityTypeManager = ActivityTypeManagerFactory.provideActivityTypeManager(component.appModule)

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        // These static assignments are the only link the service gets to the managers, so they
        // must follow the provider calls above.
        WearListenerService.userManager = userManager
        WearListenerService.activityTypeManager = activityTypeManager
    }

    /**
     * Dagger asks for this injector, and reading it before onCreate throws because the property is
     * lateinit.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
