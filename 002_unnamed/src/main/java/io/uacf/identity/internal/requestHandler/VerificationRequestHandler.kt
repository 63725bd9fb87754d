/*
 * Wraps the account and email verification calls for one app id. Each public method first runs the
 * caller thread check from RequestHandlerFactory, then gets the user token from its token request
 * handler, then hands the work to a new VerificationNetworkOperator built from the stored params.
 * Methods that act on the user's email also load the cached user first and require it to have an
 * id. The two email change methods write the returned email container back onto that user and
 * cache it again. A null token always ends in UacfApiException "invalid_user_token" and no network
 * call is made.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.model.User
import io.uacf.identity.internal.networkOperators.VerificationNetworkOperator

internal class VerificationRequestHandler(
        private val networkOperatorParams: NetworkOperatorParams,
        private val appId: UacfAppId
) {
    /**
     * Fails with "invalid_user" when nothing is cached for appId and with "invalid_user_id" when
     * the cached user has no id. Callers rely on this check so that their later `user.userId as
     * Long` cast succeeds.
     */
    @Throws(UacfApiException::class)
    private fun checkAndReturnValidUser(context: Context): User {
        // check if user is valid
        val user = CacheRequestHandler.getCachedUser(context, appId) ?: throw UacfApiException("invalid_user", "No cached user exists")
        if (user.userId == null) {
            throw UacfApiException("invalid_user_id", "User id cannot be null")
        }
        return user
    }

    @Throws(UacfApiException::class)
    fun cancelEmailChange(context: Context) {
        RequestHandlerFactory.validateCallerThread()
        // The user is checked before the token is fetched, so a missing cached user is reported
        // ahead of a missing token.
        val user = checkAndReturnValidUser(context)

        val userToken = RequestHandlerFactory
                .tokenRequestHandler
                .getUserToken(context)

        if(userToken != null) {
            val verificationNetworkOperator = VerificationNetworkOperator(context, networkOperatorParams)
            // The operator's result replaces the user's email container, and the next line stores
            // the updated user so later cache reads see the cancelled change.
            user.profileEmailContainer = verificationNetworkOperator.cancelEmailChange(user.userId as Long, userToken)
            CacheRequestHandler.cacheUser(context, appId, user)
        } else throw UacfApiException("invalid_user_token", "User token is not valid")
    }

    @Throws(UacfApiException::class)
    fun confirmAccountVerification(context: Context, requestId: String, passcode: String) {
        RequestHandlerFactory.validateCallerThread()
        // This method needs no cached user, only a valid token; the request id and passcode go to
        // the operator unchanged.
        val userToken = RequestHandlerFactory
                .tokenRequestHandler
                .getUserToken(context)

        if(userToken != null)
            VerificationNetworkOperator(context, networkOperatorParams).confirmAccountVerification(requestId, passcode, userToken)
        else
            throw UacfApiException("invalid_user_token", "User token is not valid")
    }

    @Throws(UacfApiException::class)
    fun initiateAccountVerification(context: Context, phoneNumber: String): String {
        RequestHandlerFactory.validateCallerThread()
        val userToken = RequestHandlerFactory
                .tokenRequestHandler
                .getUserToken(context)

        if(userToken != null)
            // The string returned by the operator is passed straight back to the caller.
            return VerificationNetworkOperator(context, networkOperatorParams).initiateAccountVerification(phoneNumber, userToken)
        else
            throw UacfApiException("invalid_user_token", "User token is not valid")
    }

    @Throws(UacfApiException::class)
    fun sendChangeEmailRequest(context: Context, newEmailAddress: String) {
        RequestHandlerFactory.validateCallerThread()
        val user = checkAndReturnValidUser(context)

        val userToken = RequestHandlerFactory
                .tokenRequestHandler
                .getUserToken(context)
        if (userToken != null) {
            val signUpNetworkOperator = VerificationNetworkOperator(context, networkOperatorParams)
            // The app id's name is sent along with the new address. The returned container is
            // saved to the cache just as in cancelEmailChange.
            user.profileEmailContainer = signUpNetworkOperator.sendChangeEmailRequest(user.userId as Long, userToken, appId.name, newEmailAddress)
            CacheRequestHandler.cacheUser(context, appId, user)
        } else
            throw UacfApiException("invalid_user_token", "User token is not valid")

    }

    @Throws(UacfApiException::class)
    fun sendVerificationEmail(context: Context) {
        RequestHandlerFactory.validateCallerThread()

        // check if user is valid
        val user = checkAndReturnValidUser(context)

        val userToken = RequestHandlerFactory
                .tokenRequestHandler
                .getUserToken(context)
        if (userToken != null) {
            val signUpNetworkOperator = VerificationNetworkOperator(context, networkOperatorParams)
            // Unlike the email change methods, this call returns nothing, and the cached user is
            // left as it was.
            signUpNetworkOperator.sendVerificationEmail(user.userId as Long, appId.name, userToken)
        } else
            throw UacfApiException("invalid_user_token", "User token is not valid")
    }
}
