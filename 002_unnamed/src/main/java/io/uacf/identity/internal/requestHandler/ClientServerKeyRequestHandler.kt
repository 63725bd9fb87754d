/*
 * Supplies server and client key material for identity calls, reading the cache first and the
 * network second. decodeUserId gets the server key from CacheRequestHandler, fetching and caching
 * it on a miss. It then decodes the cached user token's idToken with that key and turns the sub
 * claim into a numeric user id. fetchAndCacheClientKeys follows the same cache-then-fetch path for
 * client key info. Neither method refreshes a key that is already cached.
 */
package io.uacf.identity.internal.requestHandler

import android.content.Context

import com.fennora.core.mapping.UacfGsonFactory

import com.fennora.identity.sdk.model.UacfApiException
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.identity.internal.model.ClientKeyInfo
import io.uacf.identity.internal.model.DecodedIdToken
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.identity.internal.networkOperators.ClientServerKeyNetworkOperator
import io.uacf.identity.internal.util.JWTUtility

class ClientServerKeyRequestHandler(private val networkOperatorParams: NetworkOperatorParams,
                                    private val appId: UacfAppId) {

    @Throws(UacfApiException::class)
    fun decodeUserId(context: Context): Long {
        // The cached server key is used as is. A missing one triggers a fetch.
        var serverKey = CacheRequestHandler.getCachedServerKey(context, appId)
        if (serverKey == null) {
            // The thread check runs only on the fetch path here, so a cache hit skips it.
            RequestHandlerFactory.validateCallerThread()
            val operator = ClientServerKeyNetworkOperator(context, networkOperatorParams)
            serverKey = operator.fetchServerKeys()
            CacheRequestHandler.cacheServerKey(context, serverKey, appId)
        }
        if (null != serverKey) {
            val userToken = CacheRequestHandler.getCachedUserToken(context, appId)
            // If the user token or its idToken is missing, decodedToken is null and no JWT decode
            // is tried.
            val decodedToken = userToken?.idToken?.let {
                JWTUtility.decode(it, serverKey)
            }
            val decodedIdToken = UacfGsonFactory.newInstance().fromJson(decodedToken, DecodedIdToken::class.java)
            if (null != decodedIdToken && null != decodedIdToken.sub) {
                // For example, a sub of "42" gives 42L. A sub that is not a decimal long makes
                // parseLong throw NumberFormatException rather than the UacfApiException below.
                return java.lang.Long.parseLong(decodedIdToken.sub!!)
            }
        }
        throw UacfApiException("failed_to_decode_user_id", "Failed to decode userId from idToken value")
    }

    fun fetchAndCacheClientKeys(context: Context): ClientKeyInfo {
        // This check runs on every call, even when the client key info is already cached.
        RequestHandlerFactory.validateCallerThread()
        var clientKeyInfo = CacheRequestHandler.getCachedClientKeyInfo(context, appId)
        if (clientKeyInfo == null) {
            val operator = ClientServerKeyNetworkOperator(context, networkOperatorParams)
            clientKeyInfo = operator.fetchClientKeys()
            CacheRequestHandler.cacheClientKeyInfo(context, clientKeyInfo, appId)
        }
        return clientKeyInfo
    }
}
