/*
 * The view model keeps the typed password and runs SetPasswordTask on a shared background
 * executor. It publishes RUNNING, then SUCCESS or FAILED, through PasswordRequestListener into the
 * state LiveData. Events go to the client events callback when one is set.
 */
package io.uacf.thumbprint.ui.internal.password;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.uacf.core.interfaces.UacfClientEventsCallback;
import io.uacf.identity.sdk.UacfPasswordIdentitySdk;
import unnamed.BaseAndroidViewModel;
import unnamed.TaskResult;

/**
 * The change-password screen's state: the password typed so far, and the request that sets it
 * through the password identity SDK.
 */
public class PasswordViewModel extends BaseAndroidViewModel {
    public enum RequestState { LOADING, SUCCESS, FAILED }

    /**
     * Static and single-threaded, so requests from every instance run one at a time, in the order
     * they were submitted.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final UacfPasswordIdentitySdk passwordIdentitySdk;
    private final UacfClientEventsCallback clientEventsCallback;
    /**
     * Holds no value until the first submit.
     */
    private final MutableLiveData<RequestState> state = new MutableLiveData<>();
    /**
     * Empty until onPasswordChanged is called, so a submit before any typing sends "".
     */
    private String password = "";

    public PasswordViewModel(Application application, UacfPasswordIdentitySdk passwordIdentitySdk,
                             UacfClientEventsCallback clientEventsCallback) {
        super(application);
        this.passwordIdentitySdk = passwordIdentitySdk;
        this.clientEventsCallback = clientEventsCallback;
    }

    /**
     * Gives code in this package the writable state behind the read-only getState().
     */
    static MutableLiveData<RequestState> getState(PasswordViewModel viewModel) {
        return viewModel.state;
    }

    public LiveData<RequestState> getState() {
        return state;
    }

    public void onPasswordChanged(String password) {
        this.password = password;
    }

    public void onPasswordFocusLost() {
        reportEvent("password_field_left");
    }

    /**
     * Sets the typed password on a background thread; the listener publishes each step as a
     * RequestState.
     */
    public void submit() {
        final PasswordRequestListener listener = new PasswordRequestListener(this);
        // The task captures the password as it is at submit time; typing afterwards does not
        // change this request.
        final SetPasswordTask task = new SetPasswordTask(passwordIdentitySdk, password);
        // RUNNING is reported on the caller's thread before any background work starts.
        listener.onTaskUpdate(new TaskResult<Boolean>(TaskResult.Status.RUNNING, null, null));
        EXECUTOR.execute(() -> {
            TaskResult<Boolean> result;
            try {
                // Any exception from the task becomes a FAILED result that carries the exception,
                // rather than escaping the executor.
                result = new TaskResult<>(TaskResult.Status.SUCCESS, task.call(), null);
            } catch (Exception e) {
                result = new TaskResult<>(TaskResult.Status.FAILED, null, e);
            }
            // Called on the executor's thread, not the caller's.
            listener.onTaskUpdate(result);
        });
    }

    void onRequestFinished(boolean succeeded) {
        reportEvent(succeeded ? "password_changed" : "password_change_failed");
    }

    void onSessionEnded(long elapsedMs) {
        // With no callback, nothing is reported.
        if (clientEventsCallback != null) {
            clientEventsCallback.reportEvent("change_password_viewed", elapsedMs);
        }
    }

    private void reportEvent(String eventName) {
        if (clientEventsCallback != null) {
            clientEventsCallback.reportEvent(eventName, null);
        }
    }
}
