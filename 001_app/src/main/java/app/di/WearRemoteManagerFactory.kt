/*
 * Builds a WearRemoteManager on each get from the three Wearable clients, each resolved from its
 * own provider at that moment.
 */
package app.di

import app.wear.messaging.WearRemoteManager
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import javax.inject.Provider

class WearRemoteManagerFactory(private val module: AppModule,
                               private val messageClient: Provider<MessageClient>,
                               private val capabilityClient: Provider<CapabilityClient>,
                               private val dataClient: Provider<DataClient>) : Provider<WearRemoteManager> {
    /**
     * The clients are passed in message, capability, data order, matching AppModule's parameters.
     */
    override fun get(): WearRemoteManager =
        module.provideWearRemoteManager(messageClient.get(), capabilityClient.get(), dataClient.get())
}
