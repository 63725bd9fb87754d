/*
 * Keeps the current settings entity in data and leaves storage to subclasses through refreshData,
 * provideDefaultData and insert. refresh must run before data is read, since data stays
 * uninitialised until it is assigned. Both refresh and save log storage failures instead of
 * throwing them.
 */
package unnamed

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.settings.SettingsRoomEntity

abstract class SettingsRepository {

    lateinit var data : SettingsRoomEntity

    abstract fun refreshData() : SettingsRoomEntity?

    abstract fun provideDefaultData() : SettingsRoomEntity

    abstract fun insert(data : SettingsRoomEntity)

    fun refresh() : SettingsRoomEntity {
        // A non-null stored entity becomes data; otherwise the default becomes data and is written
        // back, so later refreshes can find it.
        refreshData().apply {
            if (this != null) {
                data = this
            } else {
                data = provideDefaultData()
                // A failed insert is only logged, so data still holds the default even when
                // nothing was persisted.
                try {
                    insert(data)
                } catch (e: Exception) {
                    MmfLogger.error(SettingsRepository::class.java ,"Error when inserting data to settings db", LogTag.SETTING, LogTag.DATABASE)
                }
            }
        }
        return data
    }

    fun save(data : SettingsRoomEntity) {
        // Timestamps are updated before the write, and this method does not replace the cached
        // data field.
        data.updateCreateAndUpdateDate()
        try {
            MmfLogger.debug(SettingsRepository::class.java ,"Setting updated: $data", LogTag.SETTING, LogTag.DATABASE)
            insert(data)
        } catch (e: Exception) {
            MmfLogger.error(SettingsRepository::class.java ,"Error when inserting entity to settings db", LogTag.SETTING, LogTag.DATABASE)
        }
    }

}
