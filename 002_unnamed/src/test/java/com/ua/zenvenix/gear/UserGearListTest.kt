/*
 * Two Robolectric tests sign a fresh account up and in against a locally started web API. Each
 * then builds the user gear entity manager over a network store and drives it through
 * GearManagerImpl. The server and a single-thread executor are shared by the accounts and the
 * entity manager, and tearDown stops both after every test. The first test creates two gear items
 * and reads the user's list back. The second creates two, reads one of them by its server id, and
 * checks that the id 999 raises ActivityTypeException.
 */
package com.ua.zenvenix.gear

import androidx.test.core.app.ApplicationProvider
import com.ua.zenvenix.gear.user.UserGearEntityManager
import com.ua.zenvenix.gear.user.UserGearImpl
import com.ua.zenvenix.gear.user.UserGearJsonParser
import com.ua.zenvenix.gear.user.UserGearJsonWriter
import com.ua.zenvenix.gear.user.UserGearListJsonParser
import com.ua.zenvenix.gear.user.UserGearListRef
import com.ua.zenvenix.gear.user.UserGearNetworkStore
import com.ua.zenvenix.gear.user.UserGearRef
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.ActivityStoryMapper
import unnamed.ActivityTypeException
import unnamed.BaseUrlBuilder
import unnamed.CachePolicy

/**
 * The shoe home's gear read (PopulateShoeHomeTask) against the local web API (stubs/phone-server): a signed-in
 * user's gear, saved with its shoe's device address, comes back through the SDK's gear manager in the user's list.
 */
@RunWith(RobolectricTestRunner::class)
class UserGearListTest {

    /**
     * Started when each test instance is made, and JUnit makes a new instance for every test
     * method, so each test gets its own server; tearDown stops it.
     */
    private val server = PhoneServer.start()
    /**
     * One worker thread serves both the accounts and the gear entity manager; shutdownNow in
     * tearDown drops queued work and interrupts any running task so no thread outlives the test.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    @Test
    fun aSignedInUsersShoeGearIsListedWithItsDeviceAddress() {
        // Accounts are kept under the name gear_test; the login below must succeed before any gear
        // call, as the network store signs its requests through this same authentication manager.
        val accounts = LocalAccounts(ApplicationProvider.getApplicationContext(), executor, "gear_test")
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        val userManager = accounts.userManager
        assertTrue(UserLoginProcess(accounts.authenticationManager, userManager).process("runner@example.com", "s3cret").isSuccess)

        // The user gear repository as the SDK's provider builds it, the gear manager over it.
        val userGear = UserGearEntityManager(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            UserGearNetworkStore(OkHttpClient(), accounts.authenticationManager, BaseUrlBuilder(), UserGearListJsonParser(),
                UserGearJsonParser(), UserGearJsonWriter()), executor)
        // Created in this order, one with a device address and one without; the assertion below
        // expects the list in that same order, so the second entry's address is null.
        userGear.create(UserGearImpl().apply { deviceAddress = "00:11:22:33:44:55" })
        userGear.create(UserGearImpl())

        // The list ref names the signed-in user, and the assertion expects exactly the two items
        // created above, in creation order.
        val page = GearManagerImpl(userGear).fetchUserGearList(
            UserGearListRef.getBuilder().setUser(userManager.currentUserRef).build(), CachePolicy.NETWORK_ELSE_CACHE)

        // Entries are cast to UserGearImpl to read deviceAddress, so an entry of any other type
        // fails the test with a ClassCastException rather than a mismatch.
        assertEquals(listOf("00:11:22:33:44:55", null), page.all.map { (it as UserGearImpl).deviceAddress })
    }

    /** The selected gear's read by its id (SelectedGearManager.getUserGearForUserGearId); an id the server does not keep fails. */
    @Test
    fun aUsersGearIsReadByItsIdAndAnUnknownIdFails() {
        val accounts = LocalAccounts(ApplicationProvider.getApplicationContext(), executor, "gear_test")
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        assertTrue(UserLoginProcess(accounts.authenticationManager, accounts.userManager).process("runner@example.com", "s3cret").isSuccess)
        val userGear = UserGearEntityManager(ActivityStoryMapper(CachePolicy.NETWORK_ONLY, -1L), null, null,
            UserGearNetworkStore(OkHttpClient(), accounts.authenticationManager, BaseUrlBuilder(), UserGearListJsonParser(),
                UserGearJsonParser(), UserGearJsonWriter()), executor)
        userGear.create(UserGearImpl())
        // Only the second created item is kept; the first one exists so the read by id has to pick
        // the right gear out of two, not the only one.
        val shoe = userGear.create(UserGearImpl().apply { deviceAddress = "00:11:22:33:44:55" }) as UserGearImpl
        val gearManager = GearManagerImpl(userGear)

        // The ref carries only the id the server gave on creation, not the created object itself.
        val read = gearManager.fetchUserGear(UserGearRef.getBuilder().setId(shoe.ref.id).build()) as UserGearImpl

        assertEquals(shoe.ref.id, read.ref.id)
        assertEquals("00:11:22:33:44:55", read.deviceAddress)
        // An unknown id surfaces from the synchronous fetch as ActivityTypeException, not as a
        // null result.
        assertThrows(ActivityTypeException::class.java) {
            gearManager.fetchUserGear(UserGearRef.getBuilder().setId("999").build())
        }
    }
}
