/*
 * Suspending reads and writes of the stored notification settings. The list is read, inserted or
 * deleted as a whole, while a setting is updated one at a time.
 */
package unnamed

import com.velvadex.android.dal.notificationsettings.NotificationSettingEntity

/**
 * Room DAO of the notification settings database (NotificationSettingsDao_Impl).
 */
interface NotificationSettingsDao {
    suspend fun getAllSettings(): List<NotificationSettingEntity>

    suspend fun insertAllSettings(settings: List<NotificationSettingEntity>)

    suspend fun updateSetting(setting: NotificationSettingEntity)

    suspend fun deleteAllSettings()
}
