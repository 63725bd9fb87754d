package com.velvadex.android.device.atlas.shoehome

import android.bluetooth.BluetoothAdapter
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.zenvenix.EntityListRef
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearImpl
import com.ua.zenvenix.gear.user.UserGearListRef
import com.ua.zenvenix.user.UserManagerImpl
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasDeviceRestoreTask
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.BaseWorkTask
import unnamed.CachePolicy
import com.ua.zenvenix.actigraphy.datasource.DataSourceManager
import unnamed.DispatcherProvider
import com.ua.zenvenix.gear.GearManager
import com.ua.zenvenix.gear.GearManagerImpl
import unnamed.UserManager2

/**
 * Fills the shoe home from the signed-in user's saved shoe gear (the user gear that carries a
 * shoe's device address): shoes whose device the device manager does not remember yet are restored
 * into it, then each becomes an AtlasShoeData in the shoe manager. Run at start-up and after login.
 */
class PopulateShoeHomeTask @Inject constructor(
    dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Void, List<AtlasShoeData>>(dispatcherProvider) {

    @Inject lateinit var userManager: UserManager2
    @Inject lateinit var gearManager: GearManager
    @Inject lateinit var atlasShoeManager: AtlasShoeManagerImpl
    @Inject lateinit var deviceManagerWrapper: DeviceManagerWrapper
    @Inject lateinit var dataSourceManager: DataSourceManager

    override suspend fun doWork(input: Void?): List<AtlasShoeData> {
        val userRef = (userManager as UserManagerImpl).currentUserRef ?: return emptyList()
        val shoeGear = ArrayList<UserGear>()
        var cursor: EntityListRef<UserGear>? = UserGearListRef.getBuilder().setUser(userRef).build()
        // Pages through all of the user's gear; only gear paired with a shoe has a device address.
        try {
            while (cursor != null) {
                val page = (gearManager as GearManagerImpl).fetchUserGearList(cursor, CachePolicy.NETWORK_ELSE_CACHE) ?: break
                page.getAll()?.filterTo(shoeGear) { atlasShoeManager.isValidUserGear(it) }
                cursor = page.nextPage
            }
        } catch (exception: Exception) {
            MmfLogger.error(PopulateShoeHomeTask::class.java, "Error fetching the user's shoe gear", exception)
        }

        val unknownDevices = shoeGear.filter {
            deviceManagerWrapper.getRememberedAtlasDevice((it as UserGearImpl).deviceAddress) == null
        }
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (unknownDevices.isNotEmpty() && bluetoothAdapter != null) {
            AtlasDeviceRestoreTask(bluetoothAdapter, deviceManagerWrapper.baseDeviceManager, dispatcherProvider)
                .execute(unknownDevices)
        }

        val shoes = shoeGear.mapNotNull { atlasShoeManager.createAtlasShoe(it) }
        // A fresh map: the shoe home is ready (isReady) even when the user has no shoe.
        atlasShoeManager.createMap()
        shoes.forEach { atlasShoeManager.updateAtlasShoe(it) }
        return shoes
    }

    override fun onSuccess(result: List<AtlasShoeData>?) {
        atlasShoeManager.onShoeLoadingComplete()
        super.onSuccess(result)
    }
}
