package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Keeps, per user, whether the heart rate zones follow the user's age (HrZonesSettingsStorageImpl).
 */
interface HrZonesSettingsStorage {
    suspend fun getAgeSwitchState(userId: String): Flow<Boolean?>

    suspend fun saveAgeSwitchSate(userId: String?, state: Boolean)
}
