/*
 * Holds the user's selected gear as GearSettings persisted through the datasource, and tracks the
 * connected gear's device address as LiveData that feeds a connection-state stream. initialize
 * loads the saved settings; until then gearSettings is a fresh GearSettings. Selecting by serial
 * number runs a background task that pages through the current user's gear until a serial matches.
 * It then records the ids and address through updateGearSettings and, if the gear has an address,
 * sets the connected address.
 */
package com.velvadex.android.gear

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dal.settings.gear.GearSettings
import com.velvadex.android.dal.settings.gear.GearSettingsDatasource
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceWrapper
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.gear.GearImpl
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearImpl
import com.ua.zenvenix.gear.user.UserGearListRef
import com.ua.zenvenix.gear.user.UserGearRef
import com.ua.zenvenix.user.UserManagerImpl
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ActivityTypeException
import unnamed.BaseWorkTask
import unnamed.CachePolicy
import com.ua.dalnelia.ConnectionState
import com.ua.dalnelia.ui.connection.ConnectionStateProvider
import unnamed.DispatcherProvider
import com.ua.zenvenix.gear.GearManager
import com.ua.zenvenix.gear.GearManagerImpl
import unnamed.GearSelectionCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ua.zenvenix.premium.user.UserManager
import androidx.lifecycle.switchMap

@Singleton
class SelectedGearManager @Inject constructor(
    private val gearSettingsDatasource: GearSettingsDatasource,
    private val userManager: UserManager,
    private val gearManager: GearManager,
    private val deviceManagerWrapper: DeviceManagerWrapper,
    private val connectionStateProvider: ConnectionStateProvider,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * In-memory copy of the saved settings. The clear and select methods change this same object
     * in place, then hand it to updateGearSettings to save.
     */
    var gearSettings: GearSettings = GearSettings()
        private set
    /**
     * Null means no connected gear. This LiveData is never replaced, so the switchMap built from
     * it keeps working.
     */
    private var connectedGearDeviceAddress: MutableLiveData<String?> = MutableLiveData()
    /**
     * The state follows the address the LiveData holds; a cleared address keeps the last state.
     */
    private var connectedGearConnectionState: LiveData<ConnectionState> =
        connectedGearDeviceAddress.switchMap { address -> address?.let { connectionStateProvider.connectionState(it) } }

    /**
     * Overload that passes no callback.
     */
    fun setSelectedGearFromSerialNumber(serialNumber: String?) {
        setSelectedGearFromSerialNumber(serialNumber, null)
    }

    fun getUserGearForSerialNumber(serialNumber: String?, cachePolicy: CachePolicy): UserGear? {
        return getUserGearForSerialNumber(serialNumber, userManager, gearManager, cachePolicy)
    }

    /**
     * Uses the same cache policy as the selection task.
     */
    fun getUserGearForSerialNumber(serialNumber: String?): UserGear? {
        return getUserGearForSerialNumber(
            serialNumber,
            userManager,
            gearManager,
            CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE
        )
    }

    /**
     * The callers all pass in the injected managers. The casts to UserManagerImpl and
     * GearManagerImpl throw ClassCastException for any other implementation.
     */
    private fun getUserGearForSerialNumber(
        serialNumber: String?,
        userManager: UserManager,
        gearManager: GearManager,
        cachePolicy: CachePolicy
    ): UserGear? {
        if (serialNumber == null || serialNumber.isEmpty()) {
            MmfLogger.error(SelectedGearManager::class.java, "Cannot get userGear for null or empty serial number")
            return null
        }
        var userGear: UserGear? = null
        // First page for the current user. The loop ends when a match is found or when nextPage is
        // null.
        var cursor: EntityListRef<UserGear>? = UserGearListRef.getBuilder()
            .setUser((userManager as UserManagerImpl).currentUserRef).build()
        // Page through the user's gear until the serial number is found
        while (userGear == null && cursor != null) {
            try {
                val userGearList = (gearManager as GearManagerImpl).fetchUserGearList(cursor, cachePolicy)
                // A null page stops the search and returns null, and no later pages are tried.
                if (userGearList == null) {
                    MmfLogger.error(SelectedGearManager::class.java, "Fetched User Gear List Is Null")
                    return null
                }
                userGear = searchUserGearListForSerialNumber(userGearList, serialNumber)
                if (userGear == null) {
                    // For example, if the gear is on page 2, searching page 1 returns null and the
                    // cursor moves to page 1's nextPage. Page 2 then yields the match, which ends
                    // the loop.
                    cursor = userGearList.nextPage
                }
            } catch (exception: ActivityTypeException) {
                MmfLogger.error("Error Fetching User Gear", exception)
                break
            }
        }
        return userGear
    }


    /**
     * It is an inner class so that doWork can use the manager's dependencies and update its
     * selection.
     */
    inner class SetSelectedGearTask(callback: GearSelectionCallback?) : BaseWorkTask<String, UserGear>(dispatcherProvider) {
        /**
         * When no gear matches, the current selection is left as it is.
         */
        override suspend fun doWork(input: String?): UserGear? {
            if (input == null || input.isEmpty()) {
                MmfLogger.error(SelectedGearManager::class.java, "Serial Number must be passed")
                return null
            }
            val userGear = getUserGearForSerialNumber(
                input,
                userManager,
                gearManager,
                CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE
            )
            if (userGear != null) setSelectedGearFromUserGear(userGear)
            return userGear
        }

        override fun onError(exception: Exception) {
            MmfLogger.error(SelectedGearManager::class.java, "Failed to set selected gear", exception)
        }

        override fun onSuccess(result: UserGear?) {
        }
    }

    fun clearConnectedGear() {
        // Clears the value on the existing LiveData, so observers and the connection state
        // mapping see the change; posted, since logout calls this off the main thread.
        connectedGearDeviceAddress.postValue(null)
    }

    /**
     * Only the saved selection is cleared here. The connected address is left alone;
     * clearConnectedGear resets that.
     */
    fun clearSelectedGear() {
        val gearSettings = this.gearSettings
        gearSettings.gearId = null
        gearSettings.userGearId = null
        gearSettings.gearThumbnailUrl = null
        gearSettings.gearDeviceAddress = null
        updateGearSettings(gearSettings)
    }

    /**
     * Null when no device address is selected.
     */
    val selectedAtlasDeviceWrapper: AtlasDeviceWrapper?
        get() = selectedGearDeviceAddress?.let { address ->
            deviceManagerWrapper.getRememberedAtlasDevice(address)
        }

    val selectedGearDeviceAddress: String?
        get() = gearSettings.gearDeviceAddress

    val selectedGearUserGearId: String?
        get() = gearSettings.userGearId

    fun getUserGearForUserGearId(userGearId: String?): UserGear? {
        if (userGearId == null || userGearId.isEmpty()) {
            MmfLogger.error(SelectedGearManager::class.java, "Cannot fetch null or empty user gear id")
            return null
        }
        val userGearRef = UserGearRef.getBuilder().setId(userGearId).build()
        try {
            return (gearManager as GearManagerImpl).fetchUserGear(userGearRef)
        } catch (exception: ActivityTypeException) {
            MmfLogger.error("Error Fetching User Gear", exception)
        }
        return null
    }

    fun initialize() {
        // The !! throws if refresh returns null, and the previous settings are then kept.
        gearSettings = gearSettingsDatasource.refresh()!!
    }

    /**
     * This reads the current value. A null posted by clearConnectedGear shows up here only once it
     * has been delivered on the main thread.
     */
    fun isConnectedGearSet(): Boolean {
        return connectedGearDeviceAddress.value != null
    }

    val isSelectedGearAtlas: Boolean
        get() = deviceManagerWrapper.isAtlasShoeDeviceAddress(selectedGearDeviceAddress)

    /**
     * Scans one page in order and returns the first entry whose serial equals the given one
     * exactly. Entries with a null serial are skipped, and the method returns null if getAll
     * returns null.
     */
    fun searchUserGearListForSerialNumber(
        userGearList: EntityList<UserGear>,
        serialNumber: String
    ): UserGear? {
        val userGearIterable = userGearList.getAll()
        if (userGearIterable != null) {
            for (userGear in userGearIterable) {
                val userGearImpl = userGear as UserGearImpl
                val gearSerialNumber = userGearImpl.serialNumber
                if (gearSerialNumber != null && gearSerialNumber == serialNumber) {
                    return userGearImpl
                }
            }
        }
        return null
    }

    /**
     * Returns the same LiveData on every call, so all observers share one mapping.
     */
    fun selectedGearConnectionState(): LiveData<ConnectionState> = connectedGearConnectionState

    /**
     * LiveData's value setter must run on the main thread, unlike the postValue used when
     * clearing.
     */
    fun setConnectedGear(deviceAddress: String) {
        connectedGearDeviceAddress.value = deviceAddress
    }

    fun setSelectedGearFromSerialNumber(
        serialNumber: String?,
        callback: GearSelectionCallback?
    ) {
        // Null or empty serials get through to here; the task's doWork rejects them.
        SetSelectedGearTask(callback).execute(serialNumber)
    }

    fun setSelectedGearFromUserGear(userGear: UserGear) {
        val gearSettings = this.gearSettings
        val userGearImpl = userGear as UserGearImpl
        // A null deviceAddress clears the stored address. The connected address is updated only
        // when the new address is non-null, so any earlier connected gear is kept otherwise.
        gearSettings.userGearId = userGearImpl.ref.id
        gearSettings.gearId = (userGearImpl.gear as GearImpl).ref.id
        gearSettings.gearDeviceAddress = userGearImpl.deviceAddress
        updateGearSettings(gearSettings)
        userGearImpl.deviceAddress?.also { setConnectedGear(it) }
    }

    /**
     * The in-memory reference is replaced first and then saved, and every selection change goes
     * through here.
     */
    fun updateGearSettings(gearSettings: GearSettings) {
        this.gearSettings = gearSettings
        gearSettingsDatasource.save(gearSettings)
    }
}
