/*
 * Shows PrivacyConsentSaveFailureAlertDialogFragment over a plain HostActivity and checks its
 * title, message and buttons for a signed-out user, a signed-in user and an offline phone.
 * withAccounts starts a local PhoneServer and a one-thread executor and builds LocalAccounts on
 * them. It optionally signs up and logs in, runs the test body, and stops both afterwards. show
 * injects that LocalAccounts' user manager into the fragment before showing it, so the dialog
 * judges sign-in by the test's accounts. notSkipped clears the process-wide skip flag before each
 * test.
 */
package com.velvadex.android.activity.dataprivacy

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.auth.LocalAccounts
import com.velvadex.android.auth.login.UserLoginProcess
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phoneserver.PhoneServer

/**
 * The consent save's failure dialog, shown in the host screen with its base fields from the app's graph (config.BaseDialogFragment
 * through its Hilt base): what it says and offers follows sign-in and the network, and skipping goes home and remembers the skip.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyConsentSaveFailureAlertDialogFragmentTest {
    // The skip is kept for the running process (a static instance), which other tests' sandboxes share.
    @Before
    fun notSkipped() {
        // Writes the private field on the instance that getInstance returns, so a skip recorded by
        // an earlier test cannot decide the skip checks below.
        DataPrivacyConsentsStorage::class.java.getDeclaredField("userSkippedConsents")
            .apply { isAccessible = true }.setBoolean(DataPrivacyConsentsStorage.getInstance(), false)
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun show(accounts: LocalAccounts, onRetry: DialogInterface.OnClickListener?): AlertDialog {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The retry listener may be null; the tests that pass null never tap the positive button.
        val fragment = PrivacyConsentSaveFailureAlertDialogFragment().setMyOnRetryClickListener(onRetry)
        // The generated members injector sets the fragment's user manager by hand before show, so
        // the dialog sees this test's accounts.
        PrivacyConsentSaveFailureAlertDialogFragment_MembersInjector.injectUserManager(fragment, accounts.userManager)
        fragment.show(host.supportFragmentManager, "consent_failure")
        // Idling lets the fragment transaction run and the dialog be created, so fragment.dialog
        // is set when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.dialog as AlertDialog
    }

    /**
     * Both helpers throw if the view is missing, instead of comparing against a null text.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    private fun withAccounts(signedIn: Boolean, test: (LocalAccounts) -> Unit) {
        val server = PhoneServer.start()
        val executor = Executors.newSingleThreadExecutor()
        try {
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-8")
            // Built on the test's executor, which is shut down in finally after the server stops.
            val accounts = LocalAccounts(context, executor, "mmdk_user")
            if (signedIn) {
                accounts.signUp("consent@example.com", "s3cret", "Eve")
                // For the signed-in case, sign-up is followed by a login that must succeed.
                assertTrue(UserLoginProcess(accounts.authenticationManager, accounts.userManager).process("consent@example.com", "s3cret").isSuccess)
            }
            test(accounts)
        } finally {
            server.stop()
            executor.shutdownNow()
        }
    }

    @Test
    fun aSignedOutUserOnlineCanOnlyRetryTheAccountCreation() = withAccounts(signedIn = false) { accounts ->
        var retried = false
        val dialog = show(accounts) { _, _ -> retried = true }

        assertEquals(context.getString(R.string.error_dialog_title), dialog.title())
        assertEquals(context.getString(R.string.account_creation_error_message), dialog.message())
        // A signed-out user gets no negative button, so retrying is the only choice; the positive
        // button calls the listener given to show.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(retried)
    }

    @Test
    fun aSignedInUserSkipsTheConsentsAndGoesHome() = withAccounts(signedIn = true) { accounts ->
        val dialog = show(accounts, null)

        assertEquals(context.getString(R.string.these_settings_were_not_saved), dialog.message())
        // Checked before the tap, so the change in the flag comes from the skip itself.
        assertFalse(DataPrivacyConsentsStorage.getInstance().userSkippedConsents())
        // The negative button is the skip: it dismisses the dialog and records the skip in the
        // storage.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(DataPrivacyConsentsStorage.getInstance().userSkippedConsents())
    }

    @Test
    fun offlineTheDialogSaysThereIsNoConnectionAndOffersNoSkip() = withAccounts(signedIn = true) { accounts ->
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the phone look offline to the dialog, even though the server
        // still runs.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val dialog = show(accounts, null)

        assertEquals(context.getString(R.string.network_error_dialog_title), dialog.title())
        assertEquals(context.getString(R.string.noInternet), dialog.message())
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }
}
