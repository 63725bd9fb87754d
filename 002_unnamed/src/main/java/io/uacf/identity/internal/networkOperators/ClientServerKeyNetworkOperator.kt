/*
 * Fetches the signing keys used to check JWT signatures: one method returns this client's key
 * entry, the other the server's key detail. Each builds a basic-auth consumer from the current
 * client config and runs one call synchronously. It then keeps the first listed entry whose use is
 * a signature.
 */
package io.uacf.identity.internal.networkOperators

import android.content.Context
import com.fennora.core.util.Enumerable
import com.fennora.core.util.ReturningFunction1
import com.fennora.core.util.Strings
import com.fennora.identity.sdk.model.UacfApiException
import io.uacf.identity.internal.api.IdentityApiConsumer
import io.uacf.identity.internal.model.ClientKeyInfo
import io.uacf.identity.internal.model.JWTKeyDetail
import io.uacf.identity.internal.model.NetworkOperatorParams
import com.fennora.identity.internal.api.UacfRetrofitHelper

/**
 * Retrieves server and client keys necessary for JWT signature validation.
 */
internal class ClientServerKeyNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) : BaseNetworkOperator(context, networkOperatorParams) {
    companion object {
        /**
         * Compared case-insensitively with each key's use field, so "SIG" matches as well.
         */
        private const val JWT_KEY_USE = "sig"
    }

    override fun getConsumerClass(): Class<*> {
        return IdentityApiConsumer::class.java
    }

    /**
     * Retrieves the client keys.
     */
    @Throws(UacfApiException::class)
    fun fetchClientKeys(): ClientKeyInfo {
        val consumer = getConsumerWithDefaultFieldsAndBasicAuthUsingCurrentClientConfig() as IdentityApiConsumer
        val clientKeys = UacfRetrofitHelper.execute(consumer.fetchClientKeys())
        // Keeps the first entry whose clientId equals this operator's clientId and whose key is
        // non-null with use sig. The null check comes before key.use is read. With no match, the
        // result is whatever Enumerable.firstOrDefault yields.
        return Enumerable.firstOrDefault(clientKeys.keys, ReturningFunction1<Boolean, ClientKeyInfo> { clientKeyInfo ->
            Strings.equals(clientKeyInfo.clientId, clientId) && clientKeyInfo.key != null && Strings.equalsIgnoreCase(clientKeyInfo.key.use, JWT_KEY_USE)
        })
    }

    /**
     * Retrieves the server keys.
     */
    @Throws(UacfApiException::class)
    fun fetchServerKeys(): JWTKeyDetail {
        val consumer = getConsumerWithDefaultFieldsAndBasicAuthUsingCurrentClientConfig() as IdentityApiConsumer
        val jwtKeysInfo = UacfRetrofitHelper.execute(consumer.fetchServerKeys())
        // Null entries in the server key list are skipped before their use field is read, and the
        // first entry with use sig wins.
        return Enumerable.firstOrDefault(jwtKeysInfo.getKeys(), ReturningFunction1<Boolean, JWTKeyDetail> { jwtKeyDetail -> jwtKeyDetail != null && Strings.equalsIgnoreCase(jwtKeyDetail.use, JWT_KEY_USE) })
    }
}
