/*
 * Builds the modal error dialog shown when saving privacy consents fails. onCreateDialogSafe
 * checks network reachability and whether a current user exists, and those two flags choose the
 * title, the message and whether a Skip button appears. The Retry button gets whatever listener
 * setMyOnRetryClickListener stored when the dialog is built, so callers set it before the dialog
 * is created. Skip closes the dialog, sends the host activity to its default home and records the
 * skip in DataPrivacyConsentsStorage.
 */
package com.velvadex.android.activity.dataprivacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsStorage;
import com.ua.zenvenix.user.UserManagerImpl;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import androidx.appcompat.app.AlertDialog;
import com.velvadex.android.config.BaseDialogFragment;
import unnamed.SdkInitializer;
import unnamed.UserManager2;

public class PrivacyConsentSaveFailureAlertDialogFragment extends BaseDialogFragment {

    private DialogInterface.OnClickListener myOnRetryClickListener;
    @Inject
    UserManager2 userManager;

    @Inject
    public PrivacyConsentSaveFailureAlertDialogFragment() {
    }


    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Treats an ActivityTypeException from checkNetworkConnected as offline and logs it at debug
     * level; any call that returns normally counts as connected.
     */
    private boolean isConnectedToNetwork(){

        try {
            SdkInitializer.checkNetworkConnected(getContext());
        } catch (ActivityTypeException e) {
            MmfLogger.debug("PrivacyConsentSaveFailureAlertDialogFragment " + e.toString());
            return false;
        }

        return true;
    }

    /**
     * Maps the two flags to one of four messages: offline and logged in gives noInternet, offline
     * and logged out gives network_error_message, online and logged in gives
     * these_settings_were_not_saved, and online and logged out gives
     * account_creation_error_message.
     */
    public int getErrorMessageString(boolean loggedIn, boolean networkAvailable){

        if (!networkAvailable) {
            if (loggedIn) {
                return R.string.noInternet;
            }
            return R.string.network_error_message;
        }

        if (loggedIn) {
            return R.string.these_settings_were_not_saved;
        }

        return R.string.account_creation_error_message;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {

        boolean networkAvailable = isConnectedToNetwork();

        // Relies on the injected manager being a UserManagerImpl; any other UserManager2 type
        // throws ClassCastException here. A null current user counts as logged out.
        boolean loggedIn = ((UserManagerImpl) userManager).getCurrentUser() != null;

        // Skip is offered only when both hold; for example, a logged-out user who is online sees
        // only Retry.
        boolean skipEnabled = loggedIn && networkAvailable;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.UaDialog), 0);

        alertDialogBuilder.setTitle(networkAvailable ? R.string.error_dialog_title
                                                    : R.string.network_error_dialog_title);
        alertDialogBuilder.setMessage(getErrorMessageString(loggedIn , networkAvailable));

        alertDialogBuilder.setPositiveButton(
                R.string.retry,
                myOnRetryClickListener);

        if (skipEnabled) {
            alertDialogBuilder.setNegativeButton(
                    R.string.skip_text,
                    new MySkipDialogListener());
        }

        Dialog d = alertDialogBuilder.create();
        // A tap outside the dialog does not dismiss it, so the user has to answer through a
        // button.
        d.setCanceledOnTouchOutside(false);

        return d;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public PrivacyConsentSaveFailureAlertDialogFragment setMyOnRetryClickListener(DialogInterface.OnClickListener myOnRetryClickListener) {
        this.myOnRetryClickListener=myOnRetryClickListener;
        return this;
    }

    public class MySkipDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int pos) {
            // Dismisses first, then shows the home screen, then marks the consents as skipped in
            // storage.
            dialog.dismiss();
            getHostActivity().showDefaultHome();
            //user has chosen to delay the Tos
            DataPrivacyConsentsStorage.getInstance().userSkippedConsentsTrue();
        }
    }
}
