package com.velvadex.android.device.shoehome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeWorkoutCallback
import com.ua.zenvenix.MeasurementSystem
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl
import com.velvadex.android.device.atlas.shoehome.AtlasShoeWorkoutManagerImpl
import unnamed.UserManager2

/**
 * The shoe home screen's shoes: the pager's list (active shoes first, then retired ones, each in
 * the shoe manager's paired-date order) with the shoe to open, and each page's synced stats and
 * latest workout.
 */
class ShoeHomeViewModel(
    private val shoeManager: AtlasShoeManagerImpl,
    private val workoutManager: AtlasShoeWorkoutManagerImpl,
    private val userManager: UserManager2
) : ViewModel() {

    /** The pager's shoes by device address, the page to open (-1: none matched) and the counts analytics reads. */
    class ShoeList(
        val deviceAddresses: List<String>,
        val selectedIndex: Int,
        val activeShoeCount: Int,
        val retiredShoeCount: Int
    )

    /** A page's sync result: the shoe with its synced stats and latest workout, or the error. */
    class ShoeSync(val shoe: AtlasShoeData?, val latestWorkout: AtlasShoeWorkout?, val error: Exception?)

    private val shoeList = MutableLiveData<ShoeList>()
    private val shoeStats = HashMap<String, MutableLiveData<ShoeSync>>()
    private val shoeWorkouts = HashMap<String, MutableLiveData<ShoeSync>>()

    fun shoeList(): LiveData<ShoeList> = shoeList

    val isMetric: Boolean
        get() = userManager.currentUser?.displayMeasurementSystem == MeasurementSystem.METRIC

    fun getShoe(deviceAddress: String): AtlasShoeData? = shoeManager.getAtlasShoe(deviceAddress)

    /**
     * Lists the user's shoes; the shoe to open is [selectedUserGearId], else the default shoe, else
     * the most recently synced active shoe.
     */
    fun loadShoes(selectedUserGearId: String?) {
        val shoes = shoeManager.atlasShoeData
        val selectedId = selectedUserGearId ?: shoes.firstOrNull { it.isDefault }?.userGearId
        shoeList.value = sortShoes(shoes, selectedId)
    }

    fun shoeStats(deviceAddress: String): LiveData<ShoeSync> = shoeStats.getOrPut(deviceAddress) { MutableLiveData() }

    fun shoeWorkouts(deviceAddress: String): LiveData<ShoeSync> = shoeWorkouts.getOrPut(deviceAddress) { MutableLiveData() }

    /** Asks the shoe for its stats and fetches its workouts; the results come through [shoeStats] and [shoeWorkouts]. */
    fun syncShoe(shoe: AtlasShoeData) {
        val address = shoe.deviceAddress ?: return
        val stats = shoeStats.getOrPut(address) { MutableLiveData() }
        val workouts = shoeWorkouts.getOrPut(address) { MutableLiveData() }
        workoutManager.registerAtlasShoeWorkoutCallback(address, object : AtlasShoeWorkoutCallback {
            override fun onShoeStatsRetrieved(atlasShoeData: AtlasShoeData?, e: Exception?) {
                stats.postValue(ShoeSync(atlasShoeData ?: shoe, null, e))
            }

            override fun onShoeWorkoutsRetrieved(atlasShoeData: AtlasShoeData?, atlasShoeWorkouts: List<AtlasShoeWorkout>?, e: Exception?) {
                // The workouts come newest first.
                workouts.postValue(ShoeSync(atlasShoeData ?: shoe, atlasShoeWorkouts?.firstOrNull(), e))
            }
        })
        workoutManager.syncStatsForAtlasShoe(shoe)
        workoutManager.syncWorkoutsForAtlasShoe(shoe, true)
    }

    internal fun sortShoes(shoes: List<AtlasShoeData>, selectedUserGearId: String?): ShoeList {
        val (retired, active) = shoes.partition { it.isRetired }
        val sorted = active + retired
        val openId = selectedUserGearId ?: active.maxByOrNull { it.lastSyncDate?.time ?: Long.MIN_VALUE }?.userGearId
        val selectedIndex = if (openId == null) -1 else sorted.indexOfFirst { it.userGearId == openId }
        return ShoeList(sorted.map { it.deviceAddress ?: "" }, selectedIndex, active.size, retired.size)
    }
}
