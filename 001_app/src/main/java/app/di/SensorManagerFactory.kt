/*
 * Returns the system SensorManager for the context resolved on each get, via AppModule.
 */
package app.di

import android.content.Context
import android.hardware.SensorManager
import javax.inject.Provider

class SensorManagerFactory(private val module: AppModule, private val context: Provider<Context>) : Provider<SensorManager> {
    override fun get(): SensorManager = module.provideSensorManager(context.get())
}
