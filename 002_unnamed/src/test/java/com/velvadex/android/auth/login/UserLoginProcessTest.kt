/*
 * Checks UserLoginProcess against the local PhoneServer. Before each test the server is started,
 * LocalAccounts is built with a single-thread executor and the preferences "login_test", and one
 * account is signed up. A precondition then confirms there is no current user. The success case
 * compares the MMF account link's domainUserId with the current user's id and with the saved
 * mmdk_user_id. The failure case checks the NOT_AUTHENTICATED code and that nothing was signed in.
 * tearDown stops both the server and the executor.
 */
package com.velvadex.android.auth.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.velvadex.android.auth.AuthenticationManager
import com.velvadex.android.auth.LocalAccounts
import io.uacf.identity.sdk.UacfIdentitySdkManager
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.ActivityTypeException
import unnamed.UserManagerImpl

/**
 * The sign-in step against the local web API (stubs/phone-server): an account signed up through the identity SDK signs in
 * through the app's AuthenticationManager and becomes the SDK user manager's current user (saved for the next start); a wrong
 * password is a failed result.
 */
@RunWith(RobolectricTestRunner::class)
class UserLoginProcessTest {

    private lateinit var server: PhoneServer
    /**
     * This executor is handed to UserManagerImpl through LocalAccounts, and shutdownNow in
     * tearDown ends its thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var authenticationManager: AuthenticationManager
    private lateinit var userManager: UserManagerImpl

    @Before
    fun setUp() {
        // The server must be up before LocalAccounts and signUp run, because the sign-up goes
        // through it.
        server = PhoneServer.start()
        val accounts = LocalAccounts(context, executor, "login_test")
        accounts.signUp("runner@example.com", "s3cret", "Ann")
        authenticationManager = accounts.authenticationManager
        userManager = accounts.userManager
        // Signing up leaves no current user, so any user found after process() came from the
        // sign-in.
        assertNull(userManager.currentUser)
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    @Test
    fun theRightPasswordSignsInAndMakesTheAccountsZenvenixUserTheCurrentUser() {
        val result = UserLoginProcess(authenticationManager, userManager).process("runner@example.com", "s3cret")

        assertTrue(result.isSuccess)
        assertTrue(authenticationManager.isAuthenticated())
        // single fails if the cached identity user has no MMF link or more than one, so this also
        // checks that the sign-up produced exactly one.
        val link = UacfIdentitySdkManager.getUserIdentitySdk().getCachedUser()!!.userAccountLinks.single { it.domain == UacfUserAccountDomain.MMF }
        assertEquals(link.domainUserId, userManager.currentUser!!.ref.id)
        // The id is also persisted under mmdk_user_id in the preferences passed to LocalAccounts,
        // so the next start can restore the user.
        assertEquals(link.domainUserId, context.getSharedPreferences("login_test", Context.MODE_PRIVATE).getString("mmdk_user_id", null))
    }

    @Test
    fun aWrongPasswordIsAFailedResultAndNobodyIsSignedIn() {
        val result = UserLoginProcess(authenticationManager, userManager).process("runner@example.com", "guess")

        assertFalse(result.isSuccess)
        // A failed result carries a non-null uaException, which !! relies on.
        assertEquals(ActivityTypeException.ErrorCode.NOT_AUTHENTICATED, result.uaException!!.code)
        assertFalse(authenticationManager.isAuthenticated())
        assertNull(userManager.currentUser)
    }
}
