/*
 * Keeps one shared set of request handlers for the identity SDK, built together from network
 * operator parameters and an app id, plus helpers for client-token retries, main-thread warnings
 * and background work. initialize must run before any handler property is read, because a lateinit
 * property throws until it is assigned, and calling it again replaces every handler.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context
import android.os.Looper

import com.fennora.core.util.CheckedReturningFunction0
import com.fennora.core.util.Ln

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams

import java.util.concurrent.Executors

internal object RequestHandlerFactory {


    /*
      dev service api handlers
     */

    interface UacfCall<T> : CheckedReturningFunction0<T, UacfApiException>
    /**
     * Each handler can be read from anywhere but only assigned inside initialize.
     */
    lateinit var passwordRequestHandler: PasswordRequestHandler
        private set
    lateinit var userRequestHandler: UserRequestHandler
        private set
    lateinit var v2UserRequestHandler: V2UserRequestHandler
        private set
    lateinit var tokenRequestHandler: TokenRequestHandler
        private set
    lateinit var clientServerKeyRequestHandler: ClientServerKeyRequestHandler
        private set
    lateinit var userSessionRequestHandler: UserSessionRequestHandler
        private set
    lateinit var verificationRequestHandler: VerificationRequestHandler
        private set

    // A UacfCall can fail if the user's client token is invalid.
    // This can be seen by either a 401 or 403 depending on the service.
    // This method will clear the cached client token, and try again if there is an error.
    @JvmStatic
    @Throws(UacfApiException::class)
    fun <T> handle401Or403ForClientTokenCall(context: Context, appId: UacfAppId, work: UacfCall<T>): T {
        try {
            return work.execute()
        } catch (uacfApiException: UacfApiException) {
            // Any other status is rethrown unchanged, so only these two codes lead to clearing the
            // token.
            if (uacfApiException.statusCode != 401 && uacfApiException.statusCode != 403) {
                throw uacfApiException
            }

            CacheRequestHandler.clearCachedClientToken(context, appId)
            // The call is retried just once, and a second failure goes straight to the caller
            // without clearing again.
            return work.execute()
        }
    }

    fun initialize(networkOperatorParams: NetworkOperatorParams, appId: UacfAppId) {
        passwordRequestHandler = PasswordRequestHandler(networkOperatorParams, appId)
        userRequestHandler = UserRequestHandler(networkOperatorParams, appId)
        v2UserRequestHandler = V2UserRequestHandler(networkOperatorParams, appId)
        tokenRequestHandler = TokenRequestHandler(networkOperatorParams, appId)
        clientServerKeyRequestHandler = ClientServerKeyRequestHandler(networkOperatorParams, appId)
        // The session handler is the only one built from the app id alone.
        userSessionRequestHandler = UserSessionRequestHandler(appId)
        verificationRequestHandler = VerificationRequestHandler(networkOperatorParams, appId)
    }

    /*
      Thread validation
    */
    fun validateCallerThread() {
        // This only logs a warning, and the caller still runs on the main thread.
        if (isCurrentThreadMainThread) {
            Ln.w("should_not_call_this_method_on_main_thread", "This synchronous method should not be called on the main thread")
        }
    }

    @JvmStatic
    fun async(function: () -> Unit) {
        // Each call gets its own new thread, so separate async calls have no guaranteed order.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            function()
        }
        // Shutdown still lets the queued task finish, then frees the thread.
        executor.shutdown()
    }

    /**
     * @return true if current calling context is UI (main) thread
     */
    val isCurrentThreadMainThread: Boolean
        get() = Thread.currentThread() == Looper.getMainLooper().thread

}
