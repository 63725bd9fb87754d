/*
 * Builds each dependency AppComponent hands out, starting from the Application used as the
 * Context. The Wearable message, capability and data clients are obtained for that context, and
 * WearRemoteManager is built on all three. The SensorManager comes from the context's system
 * services, and HeartRateSensor is built on it together with the remote manager. Each method is
 * called by one factory class, which resolves its arguments from providers first.
 */
package app.di

import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import app.wear.messaging.WearRemoteManager
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import wear.sensor.HeartRateSensor
import wear.units.ActivityTypeManager
import wear.units.UserManager

/**
 * Makes what AppComponent hands out: the Wearable clients, the phone connection, the heart-rate
 * sensor and the managers.
 */
class AppModule {

    fun provideContext(application: Application): Context = application

    fun provideMessageClient(context: Context): MessageClient = Wearable.getMessageClient(context)

    fun provideCapabilityClient(context: Context): CapabilityClient = Wearable.getCapabilityClient(context)

    fun provideDataClient(context: Context): DataClient = Wearable.getDataClient(context)

    fun provideWearRemoteManager(messageClient: MessageClient, capabilityClient: CapabilityClient, dataClient: DataClient) =
        WearRemoteManager(messageClient, capabilityClient, dataClient)

    fun provideSensorManager(context: Context) = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun provideHeartRateSensor(sensorManager: SensorManager, wearRemoteManager: WearRemoteManager) =
        HeartRateSensor(sensorManager, wearRemoteManager)

    /**
     * New instances on every call, but ActivityTypeManager and UserManager keep their state in
     * companion objects, so every instance sees the same type and units.
     */
    fun provideActivityTypeManager() = ActivityTypeManager()

    fun provideUserManager() = UserManager()
}
