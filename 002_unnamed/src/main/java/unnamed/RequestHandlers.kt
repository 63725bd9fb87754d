/*
 * Holds process-wide request handlers that are all built from one config and app identifier. It
 * also offers a wrapper that retries an API call once, and a main-thread check. init must run
 * before any handler property is read, or the lateinit access throws.
 */
package unnamed

import android.content.Context
import android.os.Looper
import java.net.HttpURLConnection

object RequestHandlers {
    lateinit var passwordRequestHandler: PasswordRequestHandler
        private set
    lateinit var userRequestHandler: UserRequestHandler
        private set
    /**
     * This handler is private and is only assigned in init.
     */
    private lateinit var v2UserRequestHandler: V2UserRequestHandler
    lateinit var tokenRequestHandler: AuthTokenManager
        private set
    lateinit var clientServerKeyRequestHandler: ClientKeyRequestHandler
        private set
    lateinit var verificationRequestHandler: VerificationRequestHandler
        private set
    lateinit var userSessionRequestHandler: UserSessionRequestHandler
        private set

    /**
     * On a 401 or 403, the cached auth is cleared and the call runs once more. Any other status,
     * or a failure of the retry, propagates to the caller.
     */
    fun <T> executeWithReauth(context: Context, appIdentifier: AppIdentifier, apiCall: ApiCall<T>): T {
        return try {
            apiCall.execute()
        } catch (e: FetchException) {
            when (e.statusCode()) {
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    // clear cached auth and retry once
                    AuthCache.getCache(context, appIdentifier).clear()
                    apiCall.execute()
                }
                else -> {
                    throw e
                }
            }
        }
    }

    fun init(apiConfig: ApiConfig, appIdentifier: AppIdentifier) {
        passwordRequestHandler = PasswordRequestHandler(apiConfig, appIdentifier)
        userRequestHandler = UserRequestHandler(apiConfig, appIdentifier)
        v2UserRequestHandler = V2UserRequestHandler(apiConfig, appIdentifier)
        tokenRequestHandler = AuthTokenManager(apiConfig, appIdentifier)
        clientServerKeyRequestHandler = ClientKeyRequestHandler(apiConfig, appIdentifier)
        // This is the only handler built without apiConfig.
        userSessionRequestHandler = UserSessionRequestHandler(appIdentifier)
        verificationRequestHandler = VerificationRequestHandler(apiConfig, appIdentifier)
    }

    /**
     * Compares the current thread with the main looper's thread.
     */
    fun isMainThread(): Boolean { return Thread.currentThread() == Looper.getMainLooper().thread }
    fun assertNotMainThread() {
        if (isMainThread()) {
            // This only reports, so the caller keeps running and the method returns normally.
            ErrorLogger.report("This synchronous method should not be called on the main thread")
        }
    }
}
