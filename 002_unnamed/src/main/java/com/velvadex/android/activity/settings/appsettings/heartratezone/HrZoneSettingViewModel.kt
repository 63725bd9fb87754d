/*
 * Loads a user's heart-rate zones and decides whether they follow the age-based maximum, exposing
 * both zones and the age switch through observable fields. fetchHrZones starts the flow. On the
 * first call it falls back to age-derived zones and checks a stored per-user switch state; when no
 * state is stored, it compares the zones with derived ones instead. The user is captured once at
 * construction and shared by the max-HR, birthday and save methods. updateUser reports failures
 * back through onSaved.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone

import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.settings.appsettings.SettingsRepository
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.user.UserAgeUtil
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.heartrate.HeartRateZone
import com.ua.zenvenix.heartrate.HeartRateZones
import com.ua.zenvenix.heartrate.HeartRateZonesImpl
import com.ua.zenvenix.heartrate.HeartRateZonesManagerImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityTypeException
import unnamed.BaseViewModel
import unnamed.HeartRateZonesManager
import unnamed.HrZonesSettingsStorage
import unnamed.SaveCallback2
import unnamed.UserManager2
import unnamed.e48
import unnamed.i27

class HrZoneSettingViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val userManager: UserManager2,
    private val heartRateZonesManager: HeartRateZonesManager,
    private val exceptionHandler: UaExceptionHandler,
    private val hrZonesSettingsStorage: HrZonesSettingsStorage
) : BaseViewModel(), SaveCallback2<User> {

    private val mutableHrZones = e48<HeartRateZones?>()

    val heartRateZones: i27<HeartRateZones?> = mutableHrZones

    private val mutableUseAge = e48<Boolean?>()

    val useAge: i27<Boolean?> = mutableUseAge

    /**
     * Fixed at construction, so later changes to the current user are not picked up here.
     */
    private val user: User?


    init {
        // The casts in this class require the injected manager to be UserManagerImpl; any other
        // implementation makes them throw ClassCastException.
        user = (userManager as UserManagerImpl).getCurrentUser()
    }

    private fun checkAndUpdateAgeSwitch(zones: HeartRateZones) {
        var hrZones = zones

        // The block runs for each emitted switch state. hrZones outlives each run, so once it is
        // swapped for age-derived zones, later emissions start from those.
        viewModelScope.launch {
            hrZonesSettingsStorage.getAgeSwitchState((userManager as UserManagerImpl).getCurrentUserRef().id).collect {
                if (it == null) {
                    updateAgeSwitch((zones as HeartRateZonesImpl).zones)
                } else {
                    mutableUseAge.m(it)
                }

                // Requires at least one zone.
                val firstZone = (hrZones as HeartRateZonesImpl).zones[0]

                // A first zone starting at 0 is replaced by the age-derived zones when age is used
                if (firstZone.start == 0 && useAge.e() == true) {
                    hrZones = getHrZonesByAge(getMaxHrByAge())
                }

                mutableHrZones.m(hrZones)
            }
        }
    }

    private fun updateAgeSwitch(zones: List<HeartRateZone>) {
        // There must be at least as many derived zones as given ones, since the loop indexes both
        // lists alike.
        val derivedZones = (heartRateZonesManager as HeartRateZonesManagerImpl).calculateHeartRateZones(getMaxHrByAge()).zones


        var useAge = true

        // Zones count as age-based only if each matches its derived zone. The exception is a first
        // zone starting at 0, which need only match the derived end. Any mismatch sets false and
        // stops the loop.
        for (i in zones.indices) {
            if (i == 0) {
                if ((zones[i].start != 0 && zones[i].start != derivedZones[i].start) || zones[i].end != derivedZones[i].end) {
                    useAge = false
                    break
                }
            } else if (zones[i].start != derivedZones[i].start || zones[i].end != derivedZones[i].end) {
                useAge = false
                break
            }
        }

        mutableUseAge.p(useAge)
    }


    fun fetchHrZones(isInitialFetch: Boolean) {
        viewModelScope.launch {
            val zones = settingsRepository.fetchHrZones()
            // Only the first fetch substitutes age-derived zones for a null result and runs the
            // switch check; later fetches publish the result as is, null included.
            if (isInitialFetch) {
                val zonesToSet = zones ?: getHrZonesByAge(getMaxHrByAge())
                checkAndUpdateAgeSwitch(zonesToSet)
            } else {
                mutableHrZones.m(zones)
            }
        }
    }

    /**
     * Changes only the in-memory value; storeAgeSwitchState is what persists it under the current
     * user's id.
     */
    fun onAgeSwitchToggled(isChecked: Boolean) {
        mutableUseAge.p(isChecked)
    }

    fun storeAgeSwitchState(state: Boolean) {
        viewModelScope.launch {
            hrZonesSettingsStorage.saveAgeSwitchSate((userManager as UserManagerImpl).getCurrentUserRef().id, state)
        }
    }

    fun getHrZonesByAge(maxHr: Int): HeartRateZones {
        return (heartRateZonesManager as HeartRateZonesManagerImpl).calculateHeartRateZones(maxHr)
    }

    fun getMaxHrByAge(): Int {
        val age = UserAgeUtil.getUserAge(user)
        // Age 25 gives 208 − 17.5 = 190.5, which toInt truncates to 190.
        val max = 208.0 - 0.7 * age
        return max.toInt()
    }

    fun getUserBirthday(): LocalDate? = (user as UserImpl?)?.birthdate

    /**
     * Does nothing when no current user was found at construction.
     */
    fun setUserBirthday(localDate: LocalDate) {
        (user as UserImpl?)?.updatBirthdate(localDate)
    }

    /**
     * Passes this view model as the callback, so the outcome arrives in onSaved.
     */
    fun updateUser() {
        (userManager as UserManagerImpl).updateUser(user, this)
    }

    /**
     * Only failures are acted on; a save without an exception does nothing here.
     */
    override fun onSaved(entity: User, e: ActivityTypeException?) {
        e?.run {  exceptionHandler.handleException(HrZoneSettingViewModel::class.java, "Error Saving User", this) }
    }

    fun saveHrZonesToServer(heartRateZones: HeartRateZones) {
        viewModelScope.launch {
            settingsRepository.updateHrZones(heartRateZones)
        }
    }
}
