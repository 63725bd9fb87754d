/*
 * Network client that gives NetworkOperatorState IdentityApiConsumer as its API consumer class,
 * passing context and config through unchanged.
 */
package unnamed

import android.content.Context
import io.uacf.identity.internal.api.IdentityApiConsumer

class IdentityNetworkClient(context: Context, networkOperatorParams: ApiConfig) : NetworkOperatorState(context, networkOperatorParams) {

    override fun apiConsumerClass(): Class<IdentityApiConsumer> {
        return IdentityApiConsumer::class.java
    }

    companion object {
        private const val JWT_KEY_USE = "sig"
    }
}
