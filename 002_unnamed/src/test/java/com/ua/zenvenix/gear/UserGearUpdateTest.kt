/*
 * One Robolectric test signs an account in against the local web API and builds the gear manager
 * over a network-backed user gear entity manager. It then walks one shoe's gear through create,
 * update, read and delete. The update is checked by reading the gear back by its id. The delete
 * reports through a callback, so the test polls for it while running the main looper, then checks
 * that a read of the same id fails.
 */
package com.ua.zenvenix.gear

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.gear.user.UserGearEntityManager
import com.ua.zenvenix.gear.user.UserGearImpl
import com.ua.zenvenix.gear.user.UserGearJsonParser
import com.ua.zenvenix.gear.user.UserGearJsonWriter
import com.ua.zenvenix.gear.user.UserGearListJsonParser
import com.ua.zenvenix.gear.user.UserGearNetworkStore
import com.ua.zenvenix.gear.user.UserGearRef
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.ActivityTypeException
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy
import unnamed.GearManagerApi

/**
 * A shoe's gear kept up to date through the SDK's gear manager as the shoe classes call it (AtlasShoeManagerImpl's
 * retire and delete, AtlasUserGearUpdateTask), against the local web API: the retired flag and name are saved, and a
 * deleted gear is gone.
 */
@RunWith(RobolectricTestRunner::class)
class UserGearUpdateTest {

    /**
     * Made per test instance, so each test method gets a fresh server; tearDown stops it along
     * with the executor.
     */
    private val server = PhoneServer.start()
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    @Test
    fun aRetiredShoesGearIsSavedAndADeletedOneIsGone() {
        val accounts = LocalAccounts(ApplicationProvider.getApplicationContext(), executor, "gear_test")
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        assertTrue(UserLoginProcess(accounts.authenticationManager, accounts.userManager).process("runner@example.com", "s3cret").isSuccess)
        val gearManager: GearManagerApi = GearManagerImpl(UserGearEntityManager(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            UserGearNetworkStore(OkHttpClient(), accounts.authenticationManager, BaseUrlBuilder(), UserGearListJsonParser(),
                UserGearJsonParser(), UserGearJsonWriter()), executor))
        // newUserGear gives the empty gear object the manager works with; createUserGear returns
        // the saved gear, whose ref carries the id the server gave it.
        val shoe = gearManager.createUserGear((gearManager.newUserGear() as UserGearImpl).apply { deviceAddress = "00:11:22:33:44:55" }) as UserGearImpl
        // A fresh ref holding only the id, so the reads below do not depend on the object returned
        // by create.
        val ref = UserGearRef.getBuilder().setId(shoe.ref.id).build()

        shoe.setRetired(true)
        shoe.setName("Race day")
        // Sent under the gear's own ref; the read-back below also checks that the device address
        // set at creation survives the update unchanged.
        gearManager.updateUserGear(shoe.ref, shoe)

        val read = gearManager.fetchUserGear(ref) as UserGearImpl
        assertEquals(true, read.retired)
        assertEquals("Race day", read.name)
        assertEquals("00:11:22:33:44:55", read.deviceAddress)

        // Written by the delete callback and watched by the polling loop below.
        var deleted = false
        var deleteError: ActivityTypeException? = null
        // The callback receives an exception or null; both are recorded so the assertions can tell
        // a failed delete from one that never called back.
        gearManager.deleteUserGear(ref) { _, e -> deleted = true; deleteError = e }
        // Waits up to 5 seconds in 20 ms steps; under Robolectric the test runs on the main
        // thread, so idling the main looper each round lets a callback posted there run.
        val deadline = System.currentTimeMillis() + 5000
        while (!deleted && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // False here means no callback arrived within the 5 seconds.
        assertTrue(deleted)
        assertNull(deleteError)
        assertThrows(ActivityTypeException::class.java) { gearManager.fetchUserGear(ref) }
    }
}
