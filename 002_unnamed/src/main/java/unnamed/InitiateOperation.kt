/*
 * Network operator state for the initiate operation; it supplies IdentityApiConsumer as its
 * consumer class and otherwise uses NetworkOperatorState's behaviour.
 */
package unnamed

import android.content.Context
import io.uacf.identity.internal.api.IdentityApiConsumer

internal class InitiateOperation(
    context: Context,
    networkOperatorParams: ApiConfig
) : NetworkOperatorState(context, networkOperatorParams) {

    companion object {
        const val OPERATION_INITIATE = "initiate"
    }

    override fun getConsumerClass(): Class<*> {
        return IdentityApiConsumer::class.java
    }

}
