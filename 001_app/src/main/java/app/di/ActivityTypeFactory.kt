package app.di

import android.hardware.SensorManager
import app.wear.messaging.WearRemoteManager
import javax.inject.Provider
import wear.sensor.HeartRateSensor

/**
 * Provides the heart-rate sensor, which reports to the current workout listener and the phone.
 */
class ActivityTypeFactory(private val module: AppModule,
                          private val sensorManager: Provider<SensorManager>,
                          private val wearRemoteManager: Provider<WearRemoteManager>) : Provider<HeartRateSensor> {
    override fun get(): HeartRateSensor = module.provideHeartRateSensor(sensorManager.get(), wearRemoteManager.get())
}
