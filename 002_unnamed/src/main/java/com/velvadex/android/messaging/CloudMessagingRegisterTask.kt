package com.velvadex.android.messaging

import com.velvadex.android.auth.login.RegisterNotificationsProcess
import javax.inject.Inject
import javax.inject.Provider
import unnamed.BaseWorkTask
import unnamed.DispatcherProvider

/**
 * Work task that runs the notification registration process off the caller, passing along whatever
 * location was set beforehand.
 */
class CloudMessagingRegisterTask @Inject constructor(
    dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Void?, Void?>(dispatcherProvider) {

    @Inject
    lateinit var registerNotificationsProcessProvider: Provider<RegisterNotificationsProcess>

    /**
     * Must be set before the task runs; a null location is passed through to the process
     * unchanged.
     */
    private var location: String? = null

    fun setLocation(location: String?) {
        this.location = location
    }

    override fun onError(e: Exception) {
        // No particular follow-up work to do when the job is finished
        clear()
    }

    override suspend fun doWork(input: Void?): Void? {
        // A fresh process instance is taken from the provider on each run.
        registerNotificationsProcessProvider.get().process(location)
        return null
    }

    override fun onSuccess(output: Void?) {
        // No particular follow-up work to do when the job is finished
        clear()
    }
}
