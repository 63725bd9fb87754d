/*
 * Builds the error dialog shown after saving consents fails. onCreateDialogSafe works out two
 * flags, connectivity and whether a current user exists, and uses them to pick the title and
 * message. Retry uses myOnRetryClickListener. Skip appears only for an existing user who is
 * connected; it dismisses the dialog, shows the default home screen and records that consents were
 * skipped.
 */
package com.velvadex.android.activity.dataprivacy

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import com.velvadex.android.R
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage
import com.ua.zenvenix.user.UserManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityTypeException
import unnamed.BaseDialogFragment
import unnamed.DialogBuilder
import unnamed.SdkInitializer
import com.ua.zenvenix.premium.user.UserManager

/**
 * Dialog shown when saving the data privacy consents failed.
 * It offers a "Retry" button and, for an existing user with a network connection,
 * a "Skip" button that brings the user to the default home screen.
 */
@AndroidEntryPoint
class DataPrivacyConsentSaveFailureAlertDialogFragment @Inject constructor() : BaseDialogFragment() {
    private val TAG = DataPrivacyConsentSaveFailureAlertDialogFragment::class.java.simpleName

    /**
     * Read only when the dialog is built, so it must be assigned before onCreateDialogSafe runs;
     * setting it later does not change the Retry button.
     */
    var myOnRetryClickListener: DialogInterface.OnClickListener? = null

    @Inject
    lateinit var userManager: UserManager;

    /**
     * Returns a string resource id. When offline, an existing user gets noInternet and a new user
     * gets network_error_message. When online, an existing user gets these_settings_were_not_saved
     * and a new user gets account_creation_error_message.
     */
    fun getErrorMessageString(existingUser : Boolean, isConnectedToNetwork : Boolean) = when
    {
        ! isConnectedToNetwork -> if (existingUser) R.string.noInternet
                                     else             R.string.network_error_message
        existingUser -> R.string.these_settings_were_not_saved
        else -> R.string.account_creation_error_message
    }

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        val isConnectedToNetwork = isConnectedToNetwork()
        // The cast requires the injected UserManager to be a UserManagerImpl, otherwise a
        // ClassCastException is thrown. A non-null current user counts as an existing user.
        val existingUser = (userManager as UserManagerImpl).getCurrentUser() != null
        val showSkipButton = existingUser && isConnectedToNetwork

        val dialogBuilder = DialogBuilder(ContextThemeWrapper(activity, R.style.UaDialog), 0)
                .setTitle(if (isConnectedToNetwork) R.string.error_dialog_title else R.string.network_error_dialog_title)
                .setMessage(getErrorMessageString(existingUser, isConnectedToNetwork))
                .setPositiveButton(R.string.retry, myOnRetryClickListener)

        if (showSkipButton) {
            dialogBuilder.setNegativeButton(R.string.skip_text,
                    DialogInterface.OnClickListener { di, i -> onSkipClicked(this, di, i) })
        }

        val dialog = dialogBuilder.create()
        // disable canceling dialog by touching outside of it
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Connectivity is inferred from SDK initialization. Success returns true, and an
     * ActivityTypeException is logged and returns false. Any other exception propagates out of
     * dialog creation.
     */
    private fun isConnectedToNetwork(): Boolean {
        try {
            SdkInitializer.initialize(context)
            return true
        } catch (ATE: ActivityTypeException) {
            MmfLogger.debug(DataPrivacyConsentSaveFailureAlertDialogFragment::class.java, "$TAG $ATE")
            return false
        }
    }

    companion object {
        @JvmStatic
        fun onSkipClicked(
                fragment: DataPrivacyConsentSaveFailureAlertDialogFragment,
                di: DialogInterface,
                i: Int) {
            di.dismiss()
            // Runs after dismissing, and the skipped-consents flag is stored only after the
            // default home has been requested.
            fragment.hostActivity.showDefaultHome()
            DataPrivacyConsentsStorage.getInstance().userSkippedConsentsTrue()
        }
    }

    override fun getAnalyticsKey(): String? {
        return null
    }
}
