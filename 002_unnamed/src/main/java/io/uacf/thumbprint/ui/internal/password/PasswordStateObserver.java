/*
 * Drives the password fragment's UI from the view model's request state. LOADING shows the
 * progress indicator. SUCCESS finishes the host activity. Any other value, including null, hides
 * the indicator and shows a generic error dialog with an OK button.
 */
package io.uacf.thumbprint.ui.internal.password;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import unnamed.DismissClickListener;
import unnamed.StringIds;

public final class PasswordStateObserver implements Observer {
    public final PasswordFragment fragment;

    public PasswordStateObserver(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only RequestState values are expected from the observed LiveData, and any other type
        // throws ClassCastException.
        PasswordViewModel.RequestState state = (PasswordViewModel.RequestState) obj;
        PasswordFragment passwordFragment = this.fragment;
        Activity activity;
        if (state == PasswordViewModel.RequestState.LOADING) {
            passwordFragment.showLoading(true);
        } else if (state == PasswordViewModel.RequestState.SUCCESS) {
            activity = passwordFragment.getActivity();
            // getActivity returns null once the fragment is detached, and then nothing is
            // finished.
            if (activity != null) {
                activity.finish();
            }
        } else {
            // failed or missing state: show a generic error dialog
            passwordFragment.showLoading(false);
            activity = passwordFragment.getActivity();
            // The dialog needs an activity context, so it is not shown when the fragment has no
            // activity.
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(passwordFragment.getString(StringIds.error_unknownErrorTryAgainLater));
                builder.setPositiveButton(StringIds.action_ok, new DismissClickListener((byte) 5)).show();
            }
        }
    }
}
