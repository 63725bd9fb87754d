/*
 * Tests sign-up account creation against the local PhoneServer, with a real UserCreateProcess. The
 * process and its DataPrivacyConsentsManager are wired by hand through the generated members
 * injectors, which share one authentication manager, one user manager and one
 * UserCreationModelManager. Each test starts its own server and tears it down with the executor.
 * The tests call process() and then read the user back from the server through userManager.
 */
package com.velvadex.android.registration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager_MembersInjector
import com.velvadex.android.dataprivacy.OptionalConsentStore
import com.velvadex.android.sync.engine.SyncDataEmitter
import com.ua.zenvenix.user.UserImpl
import io.uacf.consentservices.sdk.HttpConsentServiceSdk
import io.uacf.identity.sdk.UacfIdentitySdkManager
import java.util.concurrent.Executors
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phoneserver.PhoneServer
import unnamed.CachePolicy
import unnamed.DefaultDispatcherProvider
import unnamed.UserManagerImpl

/**
 * The sign-up's account creation against the local web API (stubs/phone-server): a new email makes
 * the account, signs in with it, and saves the entered time zone and language on its user; an
 * email that already has an account signs in with its password, and is refused (email in use) with another.
 */
@RunWith(RobolectricTestRunner::class)
class UserCreateProcessTest {

    private lateinit var server: PhoneServer
    /**
     * Single thread handed to LocalAccounts; shut down after each test.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var userManager: UserManagerImpl
    private lateinit var process: UserCreateProcess

    @Before
    fun setUp() {
        server = PhoneServer.start()
        // Accounts built under the name "signup_test", supplying both the authentication and user
        // managers that the process and the consents share.
        val accounts = LocalAccounts(context, executor, "signup_test")
        val authenticationManager = accounts.authenticationManager
        userManager = accounts.userManager

        val modelManager = UserCreationModelManager()
        process = UserCreateProcess_Factory.newInstance()
        UserCreateProcess_MembersInjector.injectUserManager(process, userManager)
        UserCreateProcess_MembersInjector.injectAuthManager(process, authenticationManager)
        UserCreateProcess_MembersInjector.injectSystemDataEmitter(process, SyncDataEmitter(DefaultDispatcherProvider()))
        // Provider builds a new login process on each get, over the same two managers.
        UserCreateProcess_MembersInjector.injectUserLoginProcessProvider(process, Provider { UserLoginProcess(authenticationManager, userManager) })
        // The local web API's consent service answers DE, a region with no rules of its own, by its data file's regions.
        val consents = DataPrivacyConsentsManager()
        // The consents manager gets its own OptionalConsentStore instance, separate from the one
        // given to the process later.
        DataPrivacyConsentsManager_MembersInjector.injectOptionalConsentStore(consents, OptionalConsentStore(context))
        DataPrivacyConsentsManager_MembersInjector.injectUserManager(consents, userManager)
        // Consent SDK points at the local server's base URL, so consent calls hit the stubbed
        // service.
        DataPrivacyConsentsManager_MembersInjector.injectConsentSdk(consents, HttpConsentServiceSdk(server.baseUrl()))
        DataPrivacyConsentsManager_MembersInjector.injectUserCreationModelManager(consents, modelManager)
        UserCreateProcess_MembersInjector.injectDataPrivacyConsentsManager(process, consents)
        UserCreateProcess_MembersInjector.injectUserCreationModelManager(process, modelManager)
        UserCreateProcess_MembersInjector.injectOptionalConsentStore(process, OptionalConsentStore(context))
    }

    @After
    fun tearDown() {
        server.stop()
        executor.shutdownNow()
    }

    /**
     * Entered sign-up values; a fresh user each call, so one attempt's changes can't carry into
     * the next.
     */
    private fun newUser() = UserImpl().apply {
        firstName = "Bea"
        timeZone = "Europe/Berlin"
        preferredLanguage = "de"
    }

    @Test
    fun aNewEmailMakesTheAccountSignsInAndSavesTheEnteredTimeZone() {
        val result = process.process(newUser(), "bea@example.com", "s3cret", "DE")

        assertTrue(result.isSuccess)
        assertNotNull(result.createdUser)
        // NETWORK_ONLY reads the user back from the server, so the asserts check what was saved,
        // not a local copy.
        val current = userManager.fetchUser(userManager.currentUserRef, CachePolicy.NETWORK_ONLY, false)
        assertEquals("Europe/Berlin", current.timeZone)
        assertEquals("de", current.preferredLanguage)
    }

    @Test
    fun anEmailThatHasAnAccountSignsInWithItsPasswordAndRefusesAnother() {
        assertTrue(process.process(newUser(), "bea@example.com", "s3cret", "DE").isSuccess)
        // The id of the account just made, compared after signing in again.
        val account = userManager.currentUserRef.id
        UacfIdentitySdkManager.getUserSessionIdentitySdk().logout()
        // Both the identity SDK session and the user manager are signed out, so the next attempt
        // starts with no one signed in.
        userManager.logout()

        val wrongPassword = process.process(newUser(), "bea@example.com", "other", "DE")
        assertFalse(wrongPassword.isSuccess)
        // Wrong password: refused, and the result flags the email as already in use.
        assertTrue(wrongPassword.isEmailInUse)

        val again = process.process(newUser(), "bea@example.com", "s3cret", "DE")
        assertTrue(again.isSuccess)
        // Right password: signs in to the same account instead of making a second one.
        assertEquals(account, userManager.currentUserRef.id)
    }
}
