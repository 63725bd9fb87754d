/*
 * Turns status updates from the set-password task into the view model's request state and its
 * completion callback. RUNNING only posts LOADING. SUCCESS posts SUCCESS and then calls
 * onRequestFinished(true).
 */
package io.uacf.thumbprint.ui.internal.password;

import android.util.Log;

import unnamed.TaskListener;
import unnamed.TaskResult;

class PasswordRequestListener implements TaskListener<Boolean> {
    final PasswordViewModel viewModel;

    public PasswordRequestListener(PasswordViewModel passwordViewModel) {
        viewModel = passwordViewModel;
    }

    @Override
    public final void onTaskUpdate(TaskResult taskResult) {
        // Using postValue instead of setValue lets these updates come from a worker thread.
        switch (taskResult.getStatus()) {
            case RUNNING:
                PasswordViewModel.getState(viewModel).postValue(PasswordViewModel.RequestState.LOADING);
                return;
            case SUCCESS:
                PasswordViewModel.getState(viewModel).postValue(PasswordViewModel.RequestState.SUCCESS);
                viewModel.onRequestFinished(true);
                return;
            // Every status other than RUNNING or SUCCESS counts as failure: the error is logged,
            // FAILED is posted, and onRequestFinished(false) is called.
            default:
                Log.e("PasswordViewModel", "request failed", taskResult.getError());
                PasswordViewModel.getState(viewModel).postValue(PasswordViewModel.RequestState.FAILED);
                viewModel.onRequestFinished(false);
                return;
        }
    }
}
