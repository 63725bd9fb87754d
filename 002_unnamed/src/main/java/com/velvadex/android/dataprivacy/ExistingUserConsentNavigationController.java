/*
 * Decides which consent or terms screen the host activity shows next for a signed-in user. The
 * public entry point stores the host activity, cancels any earlier fetch, clears the cached
 * consent status and starts a background task that reads the user's consent level. When that task
 * succeeds, navigate picks a screen for that level. The host activity field and the pending task
 * are state shared across these steps, so the entry point must run before any task callback reads
 * hostActivity. Workout recording is checked before the fetch and again on success, so the screen
 * never changes while a recording is running.
 */
package com.velvadex.android.dataprivacy;

import android.content.Intent;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.activity.web.DeleteAccountWebViewFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.user.UserAgeUtil;
import com.pelritor.privacy.presentation.PrivacyCenterActivity;
import com.ua.zenvenix.user.UserManagerImpl;

import io.uacf.consentservices.sdk.UacfConsentStatus;

import kotlin.coroutines.Continuation;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.velvadex.android.common.BaseController;
import unnamed.BaseWorkTask;
import unnamed.ConsentLevel;
import unnamed.DispatcherProvider;
import unnamed.PrivacyCenterRoutes;
import unnamed.UserManager2;

@Deprecated(
    since = "2026-03",
    forRemoval = false
)
public class ExistingUserConsentNavigationController extends BaseController {
   @Inject
   DataPrivacyConsentsManager dataPrivacyConsentsManager;
   @Inject
   AnalyticsManager analyticsManager;
   @Inject
   UserManager2 userManager;
   @Inject
   RecordTimer recordTimer;
   @Inject
   DispatcherProvider dispatcherProvider;
   /**
    * Holds the single in-flight fetch. Each new check cancels this task before replacing it.
    */
   private ExistingUserConsentNavigationController.FetchUserConsentStatusTask fetchUserConsentStatusTask;
   /**
    * Set only by a check that passes its guards, and read by navigate and isGdprScreen. It stays
    * null until the first such check.
    */
   private HostActivity hostActivity;

   @Inject
   public ExistingUserConsentNavigationController() {
   }

   /**
    * Builds the event attributes from the country chosen in the consent SDK and the current user's
    * age, then sends the age-gate event. The user manager is cast to UserManagerImpl, so any other
    * implementation throws ClassCastException here.
    */
   private void trackAgeGate() {
      // Double-brace initialisation: an anonymous HashMap subclass whose initializer puts the two
      // entries and keeps a reference to this controller.
      Map<String, Object> attributes = new HashMap<String, Object>() {
         {
            this.put("country_selected", ExistingUserConsentNavigationController.this.dataPrivacyConsentsManager.getUsersSelectedCountryIsoCodeFromNewSdk());
            this.put("age_selected", UserAgeUtil.getUserAge(((UserManagerImpl) ExistingUserConsentNavigationController.this.userManager).getCurrentUser()));
         }
      };
      this.analyticsManager.trackGenericEvent("age_gate_triggered", attributes);
   }

   /**
    * Maps a consent level to a screen change on hostActivity; asRoot is used only for the terms
    * screen. Example: NEVER_CONSENTED with two consents in the cached status launches the privacy
    * center as a first-time flow. With zero consents it only leaves the terms screen if that
    * screen is showing.
    */
   private void navigate(ConsentLevel status, boolean asRoot) {
      String statusText = String.valueOf(status);
      MmfLogger.info(ExistingUserConsentNavigationController.class, "navigate() status=" + statusText + ", asRoot=" + asRoot);
      // A switch on a null enum throws NullPointerException, which is why onSuccess turns null
      // into UNDEFINED before calling here.
      switch(status) {
         case NEW_USER:
            // If the record screen is showing it stays; any other content is replaced by the
            // default home.
            if (!(this.hostActivity.getContentFragment() instanceof RecordFragment)) {
               this.hostActivity.showDefaultHome();
            }
            // falls through to the terms screen check
         case UNDEFINED:
         case CONSENTED:
            // The terms fragment is replaced by home only when it is the current content; every
            // other screen is left alone.
            if (this.isGdprScreen()) {
               this.hostActivity.showDefaultHome();
            }
            break;
         case MISSING_REQUIRED:
         case NEVER_CONSENTED:
            if (this.shouldLaunchDataConsentsFlow(status)) {
               // Only NEVER_CONSENTED counts as a first-time consent; MISSING_REQUIRED opens the
               // same flow as an update.
               boolean isFirstTimeConsent = status == ConsentLevel.NEVER_CONSENTED;
               this.launchPrivacyCenterForConsents(isFirstTimeConsent);
               return;
            }

            MmfLogger.info(ExistingUserConsentNavigationController.class, "Skipping Data Consents launch because consent payload has no actionable consents");
            if (this.isGdprScreen()) {
               this.hostActivity.showDefaultHome();
            }
            break;
         case AGE_GATE_FAIL:
            // Analytics run on their own thread, so the web view opens without waiting for the
            // event to be sent.
            this.sendAgeGateAnalytics();
            DeleteAccountWebViewFragment.showPrivacyCenter(this.hostActivity, "/mobile/privacy_center/ineligible", "existing_user_age_gate", true, R.string.help, true);
            break;
         case MISSING_TOS:
            // The same asRoot flag goes into the fragment's arguments and into show, so the
            // fragment and its placement agree.
            this.hostActivity.show(ExistingUserTosFragment.class, ExistingUserTosFragment.createArgs(asRoot), asRoot);
            break;
         // Any other level leaves the current screen as it is.
         default:
      }

   }

   /**
    * Builds the privacy center start route with the consent-update argument fixed to true, which
    * matches the logged flag. It then starts PrivacyCenterActivity with that route in the
    * start_destination extra.
    */
   private void launchPrivacyCenterForConsents(boolean isFirstTimeConsent) {
      MmfLogger.info(ExistingUserConsentNavigationController.class, "Launching PrivacyCenterActivity for consents (isFirstTime=" + isFirstTimeConsent + ", requiresConsentUpdate=" + true + ")");
      String startDestination = PrivacyCenterRoutes.buildStartDestination(isFirstTimeConsent, true, null, false, false, true);
      Intent intent = new Intent(this.hostActivity, PrivacyCenterActivity.class);
      intent.putExtra("start_destination", startDestination);
      this.hostActivity.startActivity(intent);
   }

   /**
    * With no cached status it launches anyway. Otherwise it launches only when the consent list is
    * non-empty, and a null list counts as zero. hasTos is only logged and does not change the
    * result. Example: a primary consent with an empty list gives consentCount 0, so requiresScreen
    * is false.
    */
   private boolean shouldLaunchDataConsentsFlow(ConsentLevel status) {
      UacfConsentStatus consentStatus = this.dataPrivacyConsentsManager.getConsentStatus();
      if (consentStatus == null) {
         MmfLogger.warn(ExistingUserConsentNavigationController.class, "Consent status payload unavailable; defaulting to launch flow for status=" + status);
         return true;
      } else {
         int consentCount = consentStatus.getConsents() != null ? consentStatus.getConsents().size() : 0;
         boolean hasTos = consentStatus.getPrimaryConsent() != null;
         boolean requiresScreen = consentCount > 0;
         MmfLogger.info(ExistingUserConsentNavigationController.class, "shouldLaunchDataConsentsFlow status=" + status + ", consentCount=" + consentCount + ", hasTos=" + hasTos + ", requiresScreen=" + requiresScreen);
         return requiresScreen;
      }
   }

   /**
    * Runs trackAgeGate on a new plain thread, off the caller's thread; the caller gets no result
    * and sees no error.
    */
   private void sendAgeGateAnalytics() {
      (new Thread(this::trackAgeGate)).start();
   }

   private boolean isGdprScreen() {
      return this.hostActivity.getContentFragment() instanceof ExistingUserTosFragment;
   }

   /**
    * Does nothing while a workout is recording or after the user skipped consents, and then
    * hostActivity keeps its earlier value. Otherwise it clears the cached consent status before
    * the new fetch starts.
    */
   public void checkIfUserConsentInformationNeeded(HostActivity hostActivity, boolean asRoot) {
      if (!this.recordTimer.isRecordingWorkout() && !DataPrivacyConsentsStorage.getInstance().userSkippedConsents()) {
         this.hostActivity = hostActivity;
         if (this.fetchUserConsentStatusTask != null) {
            this.fetchUserConsentStatusTask.cancelTask();
            this.fetchUserConsentStatusTask = null;
         }

         this.dataPrivacyConsentsManager.clearCachedConsentStatus();
         this.fetchUserConsentStatusTask = new ExistingUserConsentNavigationController.FetchUserConsentStatusTask(asRoot, this.dispatcherProvider);
         this.fetchUserConsentStatusTask.execute();
      }
   }

   /**
    * Non-static inner class, so it uses the outer controller's manager, timer and navigate.
    */
   public class FetchUserConsentStatusTask extends BaseWorkTask<Void, ConsentLevel> {
      /**
       * Captured when the task is created, so navigation uses the flag from the call that started
       * this fetch.
       */
      private final boolean asRoot;

      public FetchUserConsentStatusTask(boolean asRoot, DispatcherProvider dispatcherProvider) {
         super(dispatcherProvider);
         this.asRoot = asRoot;
      }

      @Override
      public Object doWork(Void parameter, Continuation<? super ConsentLevel> continuation) {
         // Returns the level directly and does not use the continuation or the parameter.
         return ExistingUserConsentNavigationController.this.dataPrivacyConsentsManager.getUserConsentStatus();
      }

      @Override
      public void onError(Exception exception) {
         // A failure is only reported. No navigation follows, so the current screen stays.
         MmfLogger.reportError(ExistingUserConsentNavigationController.FetchUserConsentStatusTask.class, "Error fetching user consent status.", exception);
      }

      @Override
      public void onSuccess(ConsentLevel status) {
         String statusText = String.valueOf(status);
         MmfLogger.info(ExistingUserConsentNavigationController.FetchUserConsentStatusTask.class, "onSuccess() consentStatus=" + statusText + ", asRoot=" + this.asRoot);
         // Recording is checked again because it may have started during the fetch; if it did, the
         // result is dropped.
         if (!ExistingUserConsentNavigationController.this.recordTimer.isRecordingWorkout()) {
            if (status == null) {
               status = ConsentLevel.UNDEFINED;
            }

            ExistingUserConsentNavigationController.this.navigate(status, this.asRoot);
         }

      }
   }
}
