package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.UacfVerifierIdentitySdk;
import io.uacf.identity.sdk.model.UacfEmail;
import io.uacf.identity.sdk.model.UacfProfileEmails;
import io.uacf.identity.sdk.model.UacfUser;

import java.util.Date;
import java.util.Iterator;

public class ChangeEmailViewModel extends BaseAndroidViewModel {

  private static final String TAG = "EmailViewModel";
  private static final int TWO_MINUTES_ERROR_CODE = 429;
  private ClientEventsCallback clientEventsCallback;

  private UacfUserIdentitySdk userIdentitySdk;
  private UacfVerifierIdentitySdk verifierIdentitySdk;
  private DefaultWrapper currentState;
  private EventLiveData<String> showBottomBarMessage;
  DefaultWrapper currentEmail;
  DefaultWrapper pendingEmail;
  boolean isUserVerified;
  private TaskQueue taskDisposer;

  private EventLiveData<ChangeEmailState> currentChangeEmailState =
      new EventLiveData<>();

  private EventLiveData<HeaderPair<Boolean, Boolean>> isNewEmailValidEvent = new EventLiveData<>();
  private EventLiveData<Boolean> isRetypedEmailValidEvent = new EventLiveData<>();
  private EventLiveData<Boolean> changeEmailButtonEvent = new EventLiveData<>();

  private String newEmail = "";
  private String retypeEmail = "";

  private long sentVerificationEmailTimestamp;
  private static final int POLLING_INTERVAL_IN_SECONDS = 5;
  private static final int MAX_POLLING_ATTEMPTS = 50;
  private Task2 pollingTask;

  public enum ChangeEmailState {
    FAILED, SUCCESS, NETWORK_ERROR,
    LOADING, MAXIMUM_ATTEMPTS_EXCEEDED_ERROR, CHANGE_TO_CURRENT_ERROR
  }

  public enum VerificationState {
    EMAIL_UNVERIFIED, EMAIL_VERIFIED
  }

  public ChangeEmailViewModel(Application application,
      UacfUserIdentitySdk userIdentitySdk,
      UacfVerifierIdentitySdk verifierIdentitySdk,
      AnalyticsBridge analyticsBridge) {
    super(application);
    this.userIdentitySdk = userIdentitySdk;
    this.verifierIdentitySdk = verifierIdentitySdk;
    // Events are reported only when the bridge implements ClientEventsCallback. Otherwise
    // reportEvent drops them.
    if (analyticsBridge instanceof ClientEventsCallback) {
      clientEventsCallback = (ClientEventsCallback) analyticsBridge;
    }
    taskDisposer = new TaskQueue();
    currentState = new DefaultWrapper();
    currentEmail = new DefaultWrapper();
    pendingEmail = new DefaultWrapper();
    // Only the first primary email sets the state and the current email. With no user, no profile
    // emails or no primary entry, both keep no value.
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
          currentState.setValue(VerificationState.EMAIL_VERIFIED);
        } else {
          isUserVerified = false;
          currentState.setValue(VerificationState.EMAIL_UNVERIFIED);
        }
        currentEmail.setValue(email.getEmail());
      }
    }

    showBottomBarMessage = new EventLiveData<>();
  }

  /**
   * Static accessors that expose private state outside this class.
   */
  public static EventLiveData getCurrentChangeEmailState(ChangeEmailViewModel viewModel) {
    return viewModel.currentChangeEmailState;
  }

  public static DefaultWrapper getCurrentState(ChangeEmailViewModel viewModel) {
    return viewModel.currentState;
  }

  public static Task2 getPollingTask(ChangeEmailViewModel viewModel) {
    return viewModel.pollingTask;
  }

  public static void setSentVerificationEmailTimestamp(ChangeEmailViewModel viewModel,
      long sentVerificationEmailTimestamp) {
    viewModel.sentVerificationEmailTimestamp = sentVerificationEmailTimestamp;
  }

  public final void submitNewEmail() {
    ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(
        Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    boolean isConnected = activeNetwork != null &&
        activeNetwork.isConnectedOrConnecting();
    // With no active or connecting network, only NETWORK_ERROR is posted and no request starts.
    if (isConnected) {
      String oldEmail = (String) currentEmail.getValue();
      // This check runs before format validation, so an address equal to the current one is
      // rejected and reported without any request.
      if (newEmail.equals(oldEmail)) {
        currentChangeEmailState.setValue(ChangeEmailViewModel.ChangeEmailState.CHANGE_TO_CURRENT_ERROR);
        reportEvent(new EmailErrorEvent(StatusCode.ERROR,
            "Email same as current"), "update_email_tapped");
        return;
      }
      // An invalid address does nothing: no state is posted and no request starts.
      if (EmailValidator.isValid(newEmail)) {
        // Runs on a background thread and delivers results on the UI thread. The task is added to
        // taskDisposer, whose runAll is called from onCleared.
        Task2 task = Task2.from(new EmailUpdateTask(verifierIdentitySdk, newEmail));
        task.subscribeOn(ExecutionThread.BACKGROUND_THREAD);
        task.observeOn(ExecutionThread.UI_THREAD);
        task.subscribe(new EmailUpdateCallback(this));
        taskDisposer.addTask(task);
      }
    } else {
      currentChangeEmailState.setValue(ChangeEmailState.NETWORK_ERROR);
    }
  }

  public final DefaultWrapper getCurrentStateData() {
    return currentState;
  }

  public final EventLiveData getShowBottomBarMessage() {
    return showBottomBarMessage;
  }

  public final boolean isRetypedEmailValid() {
    // The retyped address must be valid on its own and match newEmail exactly, including case.
    return EmailValidator.isValid(retypeEmail) && retypeEmail.equals(newEmail);
  }

  public final void observeChangeEmailButton(ChangeEmailFragment changeEmailFragment,
      ChangeEmailObserver changeEmailObserver) {
    changeEmailButtonEvent.observe(changeEmailFragment,
        changeEmailObserver);
  }

  public final void observeChangeEmailState(LifecycleOwner lifecycleOwner,
      Observer observer) {
    currentChangeEmailState.observe(lifecycleOwner, observer);
  }

  public final void observeNewEmailValid(ChangeEmailFragment changeEmailFragment,
      ChangeEmailObserver changeEmailObserver) {
    isNewEmailValidEvent.observe(changeEmailFragment,
        changeEmailObserver);
  }

  public final void observeRetypedEmailValid(ChangeEmailFragment changeEmailFragment,
      ChangeEmailObserver changeEmailObserver) {
    isRetypedEmailValidEvent.observe(changeEmailFragment,
        changeEmailObserver);
  }

  @Override
  public final void onCleared() {
    taskDisposer.runAll();
    super.onCleared();
  }

  public final void reportEvent(Object event, String eventName) {
    if (this.clientEventsCallback != null) {
      clientEventsCallback.reportAmplitudeEvent(eventName, event, new Date());
    }
  }

  public final void sendVerificationEmail() {
    Task2 task = Task2.from(new VerificationEmailTask(verifierIdentitySdk));
    task.subscribeOn(ExecutionThread.BACKGROUND_THREAD);
    task.observeOn(ExecutionThread.UI_THREAD);
    task.subscribe(new SendVerificationCallback(this));
    taskDisposer.addTask(task);
  }

  public final void resendVerificationEmail() {
    reportEvent(new ResendEvent(AccountActionType.VERIFY_EMAIL,
            ResendEvent.ResendType.RESEND),
        "link_clicked");
    // A new email is sent only if more than 10,000 ms have passed since
    // sentVerificationEmailTimestamp. The "sent" message is shown either way.
    if (System.currentTimeMillis() - sentVerificationEmailTimestamp > 10 * 1000) {
      sendVerificationEmail();
    }

    showBottomBarMessage.setValue(getApplication()
        .getResources().getString(StringIds.emailVerification_verificationEmailSent));
  }

  /**
   * forceValidation is unboxed, so it must not be null.
   */
  public final void onNewEmailChanged(String newEmail, Boolean forceValidation) {
    this.newEmail = newEmail;

    boolean isEmailValid = EmailValidator.isValid(newEmail);
    // Computed after newEmail is stored, because isRetypedEmailValid compares against it.
    boolean isRetypedValid = isRetypedEmailValid();

    // The first value of the pair is false only when validation is forced and the address is
    // invalid. Unforced input never reports it as false.
    if (forceValidation) {
      isNewEmailValidEvent.setValue(new HeaderPair<>(isEmailValid, true));
    } else {
      if (isEmailValid) {
        isNewEmailValidEvent.setValue(new HeaderPair<>(true, true));
      } else {
        isNewEmailValidEvent.setValue(new HeaderPair<>(true, false));
      }
    }
    isRetypedEmailValidEvent.setValue(isRetypedValid);
    changeEmailButtonEvent.setValue(isEmailValid && isRetypedValid);
  }

  public final void onRetypeEmailChanged(String retypedEmail) {
    // Stored first, because both checks below read retypeEmail.
    this.retypeEmail = retypedEmail;
    isRetypedEmailValidEvent.setValue(isRetypedEmailValid());
    changeEmailButtonEvent.setValue(
        EmailValidator.isValid(newEmail) && isRetypedEmailValid());
  }

  public final void startPolling() {
    // Once the email is verified, there is nothing to poll for.
    if (currentState.getValue() == VerificationState.EMAIL_VERIFIED) {
      return;
    }
    Task2 task = Task2.from(new UserIdentityCallable(userIdentitySdk));
    // Stops after MAX_POLLING_ATTEMPTS (50) attempts. The task is kept in pollingTask so that
    // stopPolling can cancel it.
    task.pollingStrategy = new AttemptLimitedPollingStrategy();
    task.scheduledExecutorService = ScheduledExecutors.create();
    task.subscribeOn(ExecutionThread.BACKGROUND_THREAD);
    task.observeOn(ExecutionThread.UI_THREAD);
    task.subscribe(new EmailVerificationCallback(this));
    pollingTask = task;
    taskDisposer.addTask(task);
  }

  public final void stopPolling() {
    // Does nothing if polling never started.
    if (pollingTask != null) {
      pollingTask.cancel();
    }
  }

  // Limits polling to MAX_POLLING_ATTEMPTS attempts.
  public class AttemptLimitedPollingStrategy extends RetryCounter {

    @Override
    public final int getMaxCount() {
      return MAX_POLLING_ATTEMPTS;
    }
  }
}
