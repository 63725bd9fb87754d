/*
 * Fetches a bearer token for the signed-in identity and, when the response has a body, installs it
 * as a JWT identity on the classic support SDK. Runs as a BaseWorkTask that takes no input.
 * IOException and ActivityTypeException are logged and yield null, while other exceptions leave
 * doWork. Both completion hooks end in clear().
 */
package com.velvadex.android.support

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.rollout.RolloutManager

import java.io.IOException

import javax.inject.Inject

import retrofit2.Response

import unnamed.ActivityTypeException
import unnamed.BaseWorkTask
import io.uacf.identity.sdk.UacfIdentitySdkManager
import unnamed.DispatcherProvider
import unnamed.UserManager2
import unnamed.ZendeskAuthManager
import unnamed.ZendeskOpaqueToken

import zendesk.core.JwtIdentity
import zendesk.core.Zendesk

class ZendeskAuthTask
@Inject constructor(
    dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Void?, Response<ZendeskOpaqueToken>?>(dispatcherProvider) {

    @Inject
    lateinit var zendeskAuthManager: ZendeskAuthManager

    @Inject
    lateinit var rolloutManager: RolloutManager

    @Inject
    lateinit var userManager: UserManager2

    override suspend fun doWork(input: Void?): Response<ZendeskOpaqueToken>? {
        // Only these two exception types are caught, so an uninitialised lateinit or any other
        // exception propagates out of doWork.
        try {
            val currentUser = UacfIdentitySdkManager.getUserIdentitySdk().getCurrentUser()
            // Throws if the rollout manager was not injected
            rolloutManager.context
            val response = zendeskAuthManager.fetchBearerToken(currentUser, userManager)
            val zendeskAuthToken = response.body()
            // Retrofit gives a null body for a non-2xx response, so the identity is left unchanged
            // but the response is still returned for the caller to inspect.
            if (zendeskAuthToken != null) {
                val identity = JwtIdentity(zendeskAuthToken.token)
                Zendesk.INSTANCE.setIdentity(identity)
                return response
            }
            return response
        } catch (ie: IOException){
            MmfLogger.error(ZendeskAuthTask::class.java, "Error retrieving Zendesk auth token")
        } catch (afe: ActivityTypeException){
            MmfLogger.error(ZendeskAuthTask::class.java, "Error unknown environment - Zendesk auth url not set", afe)
        }
        // Reached only after one of the caught exceptions.
        return null
    }

    // Success and error both end in clear(); the output itself is not examined here.
    override fun onSuccess(output: Response<ZendeskOpaqueToken>?) {
        clear()
    }

    override fun onError(exception: Exception) {
        clear()
    }
}
