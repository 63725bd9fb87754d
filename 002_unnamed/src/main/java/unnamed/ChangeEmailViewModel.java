/*
 * Backs a change-email and verify-email flow. The constructor seeds currentEmail and the
 * confirmation state from the SDK's cached user. The input methods validate the two typed
 * addresses and publish validation and button events, and submitNewEmail runs the update on the
 * single-thread taskDisposer. startPolling reloads the user every five seconds until the primary
 * email is verified or 50 attempts pass. Background work only posts to LiveData, and onCleared
 * stops polling and shuts down both executors.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.fennora.identity.sdk.model.UacfApiException;

import io.uacf.core.interfaces.UacfClientEventsCallback;

import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfVerifierIdentitySdk;
import io.uacf.identity.sdk.model.UacfEmail;
import io.uacf.identity.sdk.model.UacfProfileEmails;
import io.uacf.identity.sdk.model.UacfUser;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public class ChangeEmailViewModel extends BaseAndroidViewModel {

  private static final String TAG = "EmailViewModel";
  /**
   * A request failing with this status code maps to TOO_MANY_TRIES; every other UacfApiException
   * maps to FAILED.
   */
  private static final int TWO_MINUTES_ERROR_CODE = 429;
  private UacfClientEventsCallback clientEventsCallback;

  private UacfUserIdentitySdk userIdentitySdk;
  private UacfVerifierIdentitySdk verifierIdentitySdk;
  private MutableLiveData<ChangeEmailState> currentState;
  private EventLiveData<String> showBottomBarMessage;
  MutableLiveData<String> currentEmail;
  MutableLiveData<String> pendingEmail;
  /**
   * True only when the cached user's primary email was verified at construction; polling never
   * updates it.
   */
  boolean isUserVerified;
  private ExecutorService taskDisposer;

  private EventLiveData<State> currentChangeEmailState =
      new EventLiveData<>();

  private EventLiveData<Pair<Boolean, Boolean>> isNewEmailValidEvent = new EventLiveData<>();
  private EventLiveData<Boolean> isRetypedEmailValidEvent = new EventLiveData<>();
  private EventLiveData<Boolean> changeEmailButtonEvent = new EventLiveData<>();

  private String newEmail = "";
  private String retypeEmail = "";

  /**
   * Zero until the first successful send, so the first resend click always passes the ten-second
   * check in onLinkClick.
   */
  private long sentVerificationEmailTimestamp;
  private static final int POLLING_INTERVAL_IN_SECONDS = 5;
  private static final int MAX_POLLING_ATTEMPTS = 50;
  private ScheduledExecutorService pollingExecutor;
  private ScheduledFuture<?> pollingTask;
  /**
   * Reset to zero by each startPolling and incremented only on the polling thread.
   */
  private int pollingAttempts;

  /**
   * Outcome of a submit, published through currentChangeEmailState; the confirmation status uses
   * ChangeEmailState instead.
   */
  public enum State {
    FAILED, SUCCESS, NETWORK_ERROR,
    IN_PROGRESS, TOO_MANY_TRIES, SAME_EMAIL_ERROR
  }

  public ChangeEmailViewModel(Application application,
      UacfUserIdentitySdk userIdentitySdk,
      UacfVerifierIdentitySdk verifierIdentitySdk,
      UacfClientEventsCallback clientEventsCallback) {
    super(application);
    this.userIdentitySdk = userIdentitySdk;
    this.verifierIdentitySdk = verifierIdentitySdk;
    // Without a callback reportEvent drops the events.
    this.clientEventsCallback = clientEventsCallback;
    taskDisposer = Executors.newSingleThreadExecutor();
    currentState = new MutableLiveData<>();
    currentEmail = new MutableLiveData<>();
    pendingEmail = new MutableLiveData<>();
    UacfUser user = userIdentitySdk.getCachedUser();

    if (user != null && user.getProfileEmails() != null) {
      UacfProfileEmails profileEmails = user.getProfileEmails();
      // Look up the primary email address.
      UacfEmail email = null;
      if (profileEmails != null) {
        Iterator iterator = profileEmails.getEmails().iterator();
        while (iterator.hasNext()) {
          UacfEmail candidate = (UacfEmail) iterator.next();
          if (candidate.getPrimary()) {
            email = candidate;
            break;
          }
        }
      }
      if (email != null) {
        if (email.getVerified()) {
          isUserVerified = true;
          currentState.setValue(ChangeEmailState.EMAIL_CONFIRMED);
        } else {
          isUserVerified = false;
          currentState.setValue(ChangeEmailState.EMAIL_NOT_CONFIRMED);
        }
        currentEmail.setValue(email.getEmail());
      }
    }

    showBottomBarMessage = new EventLiveData<>();
  }

  /**
   * Takes both typed addresses and sends the change when the new one is valid.
   */
  public final void processEmail(String newEmail, String retypeEmail) {
    this.newEmail = newEmail;
    this.retypeEmail = retypeEmail;
    // The retyped address is stored, but submitNewEmail does not compare it; only the new address
    // is validated there.
    submitNewEmail();
  }

  public final void submitNewEmail() {
    ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(
        Context.CONNECTIVITY_SERVICE);
    // A null active network counts as offline and yields NETWORK_ERROR without checking the typed
    // addresses.
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    boolean isConnected = activeNetwork != null &&
        activeNetwork.isConnectedOrConnecting();
    if (isConnected) {
      String oldEmail = currentEmail.getValue();
      // A null current email never equals the typed one, so the same-address check only applies
      // once currentEmail has a value.
      if (newEmail.equals(oldEmail)) {
        currentChangeEmailState.setValue(State.SAME_EMAIL_ERROR);
        reportEvent(new EmailErrorEvent(StatusCode.ERROR,
            "Email same as current"), "update_email_tapped");
        return;
      }
      // An invalid address returns without publishing any state, so observers see nothing for it.
      if (EmailValidator.isValid(newEmail)) {
        // Runs on a background thread and posts the result to the UI thread; onCleared shuts
        // taskDisposer down.
        final EmailUpdateTask task = new EmailUpdateTask(verifierIdentitySdk, newEmail);
        // IN_PROGRESS is set on the calling thread before the request is queued, so it precedes
        // the SUCCESS or failure value posted later.
        currentChangeEmailState.setValue(State.IN_PROGRESS);
        taskDisposer.execute(() -> {
          try {
            task.call();
            currentChangeEmailState.postValue(State.SUCCESS);
          } catch (UacfApiException e) {
            Log.e(TAG, "Request Failed", e);
            currentChangeEmailState.postValue(e.getStatusCode() == TWO_MINUTES_ERROR_CODE
                ? State.TOO_MANY_TRIES : State.FAILED);
          }
        });
      }
    } else {
      currentChangeEmailState.setValue(State.NETWORK_ERROR);
    }
  }

  public final LiveData<ChangeEmailState> getCurrentStateData() {
    return currentState;
  }

  public final EventLiveData<String> getShowBottomBarMessage() {
    return showBottomBarMessage;
  }

  public final boolean isRetypedEmailValid() {
    // Equality is exact String.equals, so two addresses that differ only in letter case do not
    // match.
    return EmailValidator.isValid(retypeEmail) && retypeEmail.equals(newEmail);
  }

  public final void observeCanSubmit(LifecycleOwner lifecycleOwner,
      Observer<Boolean> observer) {
    changeEmailButtonEvent.observe(lifecycleOwner, observer);
  }

  public final void observeChangeEmailState(LifecycleOwner lifecycleOwner,
      Observer<State> observer) {
    currentChangeEmailState.observe(lifecycleOwner, observer);
  }

  public final void observeNewEmailValidation(LifecycleOwner lifecycleOwner,
      Observer<Pair<Boolean, Boolean>> observer) {
    isNewEmailValidEvent.observe(lifecycleOwner, observer);
  }

  public final void observeRetypeEmailCheck(LifecycleOwner lifecycleOwner,
      Observer<Boolean> observer) {
    isRetypedEmailValidEvent.observe(lifecycleOwner, observer);
  }

  @Override
  public final void onCleared() {
    // Polling is cancelled before its executor is shut down; shutdownNow then interrupts any
    // running task and drops queued ones on both executors.
    stopPolling();
    if (pollingExecutor != null) {
      pollingExecutor.shutdownNow();
    }
    taskDisposer.shutdownNow();
    super.onCleared();
  }

  public final void reportEvent(Object event, String eventName) {
    if (this.clientEventsCallback != null) {
      // Each event is stamped with the time it is reported.
      clientEventsCallback.reportEvent(eventName, event, new Date());
    }
  }

  public final void emitEmailVerificationScreenViewedEvent(EmailVerificationEvent event, String eventName) {
    reportEvent(event, eventName);
  }

  /** The user's email was confirmed while the verify screen showed. */
  public final void verified() {
    reportEvent(new ScreenEvent(AccountActionType.VERIFY_EMAIL, ScreenEvent.VerificationStatus.VERIFIED),
        "screen_closed");
  }

  public final void sendVerificationEmail() {
    taskDisposer.execute(() -> {
      try {
        verifierIdentitySdk.sendVerificationEmail();
        // The timestamp only moves after a successful send, so after a failed send the next resend
        // click retries at once.
        sentVerificationEmailTimestamp = System.currentTimeMillis();
      } catch (UacfApiException e) {
        Log.e(TAG, "Request Failed", e);
      }
    });
  }

  /** The resend link of the verify screen. */
  public final void onLinkClick() {
    reportEvent(new ResendEvent(AccountActionType.VERIFY_EMAIL,
            ResendEvent.ResendType.RESEND),
        "link_clicked");
    // The window is 10 * 1000 ms: a click 4 s after the last successful send skips the request,
    // yet the sent message below still shows.
    if (System.currentTimeMillis() - sentVerificationEmailTimestamp > 10 * 1000) {
      sendVerificationEmail();
    }

    showBottomBarMessage.setValue(getApplication()
        .getResources().getString(StringIds.emailVerification_verificationEmailSent));
  }

  public final void verifyNewEmail(String newEmail, Boolean forceValidation) {
    this.newEmail = newEmail;

    boolean isEmailValid = EmailValidator.isValid(newEmail);
    boolean isRetypedValid = isRetypedEmailValid();

    // forceValidation is unboxed and must not be null. When forced, the pair is (isEmailValid,
    // true); otherwise it is (true, isEmailValid). An invalid address therefore gives (false,
    // true) when forced and (true, false) when not.
    if (forceValidation) {
      isNewEmailValidEvent.setValue(new Pair<>(isEmailValid, true));
    } else {
      if (isEmailValid) {
        isNewEmailValidEvent.setValue(new Pair<>(true, true));
      } else {
        isNewEmailValidEvent.setValue(new Pair<>(true, false));
      }
    }
    isRetypedEmailValidEvent.setValue(isRetypedValid);
    // The button event is true only when the new address is valid and the retyped one is valid and
    // identical.
    changeEmailButtonEvent.setValue(isEmailValid && isRetypedValid);
  }

  public final void onRetypeEmailChanged(String retypedEmail) {
    this.retypeEmail = retypedEmail;
    isRetypedEmailValidEvent.setValue(isRetypedEmailValid());
    changeEmailButtonEvent.setValue(
        EmailValidator.isValid(newEmail) && isRetypedEmailValid());
  }

  public final void startPolling() {
    // Does nothing once the email is confirmed. Otherwise any running poll is cancelled before a
    // new one starts, so only one schedule is active.
    if (currentState.getValue() == ChangeEmailState.EMAIL_CONFIRMED) {
      return;
    }
    final UserIdentityCallable task = new UserIdentityCallable(userIdentitySdk);
    pollingAttempts = 0;
    if (pollingExecutor == null) {
      pollingExecutor = Executors.newSingleThreadScheduledExecutor();
    }
    stopPolling();
    // Fixed delay: the first run is immediate and each next one starts five seconds after the
    // previous run finishes. Fifty attempts therefore take at least 245 s plus request time, and
    // the 51st run cancels the task.
    pollingTask = pollingExecutor.scheduleWithFixedDelay(() -> {
      if (++pollingAttempts > MAX_POLLING_ATTEMPTS) {
        stopPolling();
        return;
      }
      try {
        // Failed calls still count as attempts; the loop only logs and waits for the next run.
        onUserPolled((UacfUser) task.call());
      } catch (UacfApiException e) {
        Log.e(TAG, "Request Failed", e);
      }
    }, 0, POLLING_INTERVAL_IN_SECONDS, TimeUnit.SECONDS);
  }

  /**
   * Runs on the polling thread, hence postValue. A null user or profile leaves the state
   * unchanged.
   */
  private void onUserPolled(UacfUser user) {
    UacfProfileEmails profileEmails = user != null ? user.getProfileEmails() : null;
    if (profileEmails == null) {
      return;
    }
    UacfEmail primaryEmail = null;
    for (UacfEmail candidate : profileEmails.getEmails()) {
      if (candidate.getPrimary()) {
        primaryEmail = candidate;
        break;
      }
    }
    if (primaryEmail != null) {
      currentEmail.postValue(primaryEmail.getEmail());
    }
    // A verified primary email ends polling and marks EMAIL_CONFIRMED. An unverified or missing
    // primary posts EMAIL_NOT_CONFIRMED, and polling continues.
    if (primaryEmail != null && primaryEmail.getVerified()) {
      stopPolling();
      currentState.postValue(ChangeEmailState.EMAIL_CONFIRMED);
    } else {
      currentState.postValue(ChangeEmailState.EMAIL_NOT_CONFIRMED);
    }
  }

  public final void stopPolling() {
    if (pollingTask != null) {
      // cancel(false) lets a request that is already running finish. The future is kept, and
      // cancelling it again has no effect.
      pollingTask.cancel(false);
    }
  }
}
