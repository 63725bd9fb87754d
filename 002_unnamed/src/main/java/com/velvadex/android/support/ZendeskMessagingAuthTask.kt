/*
 * Runs as a background work task that signs the current user in to the Zendesk Messaging SDK in
 * two network steps and reports the result through one registered MessagingAuthCallback. doWork
 * fetches a bearer token, exchanges it for a messaging JWT and passes the JWT to loginUser, whose
 * success and failure lambdas report later. A failed exchange reports false at once. onSuccess
 * reports false when no bearer token was obtained, and onError reports false when doWork throws.
 * addCallback has to be called before the task runs, because every report is skipped while
 * callback is null.
 */
package com.velvadex.android.support

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.rollout.RolloutManager
import javax.inject.Inject
import retrofit2.Response
import unnamed.BaseWorkTask
import io.uacf.identity.sdk.UacfIdentitySdkManager
import unnamed.DispatcherProvider
import unnamed.MessagingAuthCallback
import unnamed.UserManager2
import unnamed.ZendeskAuthManager
import unnamed.ZendeskMessagingToken
import zendesk.android.Zendesk

/**
 * Zendesk Messaging JWT authentication task.
 * Fetches a bearer token for the current user, exchanges it for a Zendesk Messaging JWT
 * and logs the user in to the Zendesk Messaging SDK with it.
 */
class ZendeskMessagingAuthTask @Inject constructor(
    dispatchersProvider: DispatcherProvider
) : BaseWorkTask<Void?, Response<ZendeskMessagingToken>?>(dispatchersProvider) {

    @Inject
    lateinit var zendeskAuthManager: ZendeskAuthManager

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var userManager: UserManager2

    /**
     * Only one callback is held; a second addCallback call replaces the first.
     */
    private var callback: MessagingAuthCallback? = null

    override suspend fun doWork(input: Void?): Response<ZendeskMessagingToken>? {
        val currentUser = UacfIdentitySdkManager.getUserIdentitySdk().getCurrentUser()
        rolloutManager.context
        // Retrofit's body() is null for a non-2xx response, so a failed token request takes the
        // null branch below.
        val jfeBearerToken = zendeskAuthManager.fetchBearerToken(
            currentUser,
            userManager
        ).body()

        return if (jfeBearerToken != null) {
            val retrofitResponse = zendeskAuthManager.exchangeMessagingJwt(jfeBearerToken)
            // Both checks are needed: a 2xx response can still carry a body with no jwt.
            if (retrofitResponse.isSuccessful && retrofitResponse.body()?.jwt != null) {
                // Log in to the Zendesk Messaging SDK with the JWT
                Zendesk.instance.loginUser(
                    retrofitResponse.body()?.jwt ?: "",
                    { result ->
                        MmfLogger.info(ZendeskMessagingAuthTask::class.java, "Zendesk Messaging auth success")
                        // These lambdas may run after doWork and onSuccess have returned, so the
                        // result can reach the callback after the task has finished.
                        callback?.onAuthenticationResult(true)
                    },
                    { error: Throwable ->
                        MmfLogger.error(ZendeskMessagingAuthTask::class.java, "Zendesk Messaging auth failed", error)
                        callback?.onAuthenticationResult(false)
                    }
                )
            } else {
                MmfLogger.error(ZendeskMessagingAuthTask::class.java, "Messaging JWT exchange failed: ${retrofitResponse.code()}")
                callback?.onAuthenticationResult(false)
            }
            // The returned response is non-null, so onSuccess does not report a second time for
            // this path.
            retrofitResponse
        } else {
            // A missing bearer token returns null, which onSuccess reports as false.
            null
        }
    }

    override fun onSuccess(output: Response<ZendeskMessagingToken>?) {
        clear()
        if (output == null) callback?.onAuthenticationResult(false)
    }

    override fun onError(exception: Exception) {
        clear()
        MmfLogger.error(ZendeskMessagingAuthTask::class.java, "Error retrieving Zendesk jwt auth token : " + exception.message)
        callback?.onAuthenticationResult(false)
    }

    /**
     * Returns the task itself so that registering the callback and starting the task can be
     * chained.
     */
    fun addCallback(zendeskMessagingAuthCallback: MessagingAuthCallback): ZendeskMessagingAuthTask {
        this.callback = zendeskMessagingAuthCallback
        return this
    }
}
