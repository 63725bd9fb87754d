package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Keeps, per heart rate device address, whether the app connects to that device by itself when a
 * scan finds it. The app module provides it (HrDeviceStateStorageImpl); the device wrapper reads it
 * before an automatic connect and the heart rate connect screen writes it from its switch.
 */
interface HrDeviceStateStorage {

    suspend fun getAutoConnectState(address: String): Flow<Boolean>

    suspend fun saveAutoConnectState(address: String?, state: Boolean)
}
