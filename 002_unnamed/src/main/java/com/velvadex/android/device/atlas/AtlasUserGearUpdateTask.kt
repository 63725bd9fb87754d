/*
 * Loads the user gear whose id is the shoe's serial number, sets its name to the shoe size, saves
 * it through the gear manager and reports the outcome to the callback. Every failure in doWork
 * stores a cause in the exception field and returns null. onSuccess then reads that field: it
 * calls onUserGearUpdated for a non-null result and onUpdateFailed otherwise. This shared field
 * means doWork must run before onSuccess. Both onSuccess and onError finish by calling clear().
 */
package com.velvadex.android.device.atlas

import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearImpl
import com.ua.zenvenix.gear.user.UserGearRef

import unnamed.ActivityTypeException
import unnamed.BaseWorkTask
import unnamed.Checks
import unnamed.DispatcherProvider
import com.ua.zenvenix.gear.GearManager
import unnamed.GearManagerApi
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3
import unnamed.UserGearUpdateCallback

class AtlasUserGearUpdateTask(
    private val atlasShoeData: AtlasShoeData?,
    private val userGearManager: GearManager?,
    private val callback: UserGearUpdateCallback?,
    dispatcherProvider: DispatcherProvider
) : BaseWorkTask<Unit, UserGear?>(dispatcherProvider) {

    companion object {

        private val TAG = "AtlasUserGearUpdateTask"
    }

    private var exception: Exception? = null

    override suspend fun doWork(input: Unit?): UserGear? {
        // Without a callback no one can receive the result, so the task calls Checks.fail and
        // returns null without recording an exception.
        callback ?: run {
            Checks.fail("null callback")
            return null
        }

        val atlasShoeData = this.atlasShoeData
        val userGearManager = this.userGearManager

        if (atlasShoeData == null || userGearManager == null) {
            exception = IllegalArgumentException("one or more null args")
            return null
        }

        if (atlasShoeData.serialNumber == null) {
            exception = IllegalArgumentException("invalid atlas data")
            return null
        }

        // The reference id is the shoe's serial number, which was checked for null just above.
        val builder = UserGearRef.getBuilder()
        builder.setId(atlasShoeData.serialNumber)
        val ref = builder.build()

        val userGear = try {
            Logger3.logInfo(listOf(UaLogTags.NETWORK), TAG, "fetching user gear for id: %s", ref.getId())
            (userGearManager as GearManagerApi).fetchUserGear(ref)
        } catch (fetchException: ActivityTypeException) {
            exception = fetchException
            return null
        }

        if (userGear == null) {
            exception = IllegalStateException("null UserGear for id: ${atlasShoeData.serialNumber}")
            return null
        }

        (userGear as UserGearImpl).setName(atlasShoeData.size)

        // The return value of updateUserGear becomes the task result. An ActivityTypeException
        // gives null and is kept for onSuccess to report.
        return try {
            Logger3.logInfo(
                listOf(UaLogTags.NETWORK), TAG, "updating user gear for id: %s",
                userGear.getRef().getId()
            )
            (userGearManager as GearManagerApi).updateUserGear(userGear.getRef(), userGear)
        } catch (updateException: ActivityTypeException) {
            exception = updateException
            null
        }
    }

    override fun onSuccess(result: UserGear?) {
        val callback = this.callback
        if (result != null) {
            callback?.onUserGearUpdated(result)
        } else {
            // The generic exception covers a null result with no stored cause, for example when
            // updateUserGear returns null without throwing.
            callback?.onUpdateFailed(exception ?: Exception("user gear was null"))
        }
        clear()
    }

    override fun onError(e: Exception) {
        // Passes on the given exception directly and ignores any cause stored by doWork.
        this.callback?.onUpdateFailed(e)
        clear()
    }
}
