/*
 * Lets code that runs before an activity's own Hilt injection reach dependencies through an entry
 * point installed in the singleton component. from() resolves that entry point and wraps it in
 * Dependencies, whose properties query the entry point again on every access.
 */
package com.velvadex.android.config

import android.content.Context
import com.velvadex.android.commands.deeplink.BranchManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Provides access to dependencies that need to be injected before the required Hilt
 * injector is called by the host activity.
 */
object HiltEarlyInjectionHelper {
    /**
     * Resolves through the application context, so any Context works, including an activity that
     * has not been injected yet.
     */
    fun from(context: Context): Dependencies {
        val hostActivityDependenciesEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            HiltEarlyInjectionHelper.HostActivityDependenciesEntryPoint::class.java,
        )
        return Dependencies(hostActivityDependenciesEntryPoint)
    }

    class Dependencies(
        private val entryPoint: HiltEarlyInjectionHelper.HostActivityDependenciesEntryPoint
    ) {
        val branchManager: BranchManager
            get() = entryPoint.branchManager()

        val applicationLifecycle: ApplicationLifecycle
            get() = entryPoint.applicationLifecycle()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HostActivityDependenciesEntryPoint {
        fun branchManager(): BranchManager
        fun applicationLifecycle(): ApplicationLifecycle
    }
}
