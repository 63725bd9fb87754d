/*
 * Fills every dependency field of a RecordSaveFragment from twenty-eight providers captured when
 * the injector is built. injectMembers first fills the six base-fragment fields through the
 * base-fragment injector's setters. It then fills the four fields shared with
 * RecordSaveBaseFragment through that class's setters, and finally the eighteen fields this
 * fragment adds through the setters below. Every field except one receives a value pulled with
 * get() during injection. The privacy dialog field receives the provider itself, so the fragment
 * can obtain dialogs later.
 */
package com.velvadex.android.record.finish.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.activity.format.WorkoutNotesHintFormat;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.AppStoreHelper;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutDataEmitter;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.ScreenOnManager;
import com.velvadex.android.gymworkouts.GymWorkoutManager;
import com.velvadex.android.record.RecordPhotoAdapter;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.record.finish.PostSaveContentManager;
import com.velvadex.android.record.popups.content.PostWorkoutContentManager;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.ui.controller.EditPhotoController;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.UserManager2;

public final class RecordSaveFragment_MembersInjector implements MembersInjector<RecordSaveFragment> {
  /**
   * The first ten providers match RecordSaveBaseFragment's injector in type and order; the next
   * eighteen serve fields that only RecordSaveFragment declares.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<InboxBellMenu> inboxBellMenuProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<ImageCache> imageCacheProvider;

  /**
   * Carries a PhotoComposerStatHelper for the editPhotoControllerStatHelper field, which the
   * shared RecordSaveBaseFragment setter fills.
   */
  private final Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider;

  private final Provider<EditPhotoController> editPhotoControllerProvider;

  private final Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider;

  private final Provider<RecordStatsStorage> recordStatsStorageProvider;

  private final Provider<WorkoutNameFormat> workoutNameFormatProvider;

  private final Provider<WorkoutNotesHintFormat> workoutNotesHintFormatProvider;

  /**
   * Typed with UserManager2 and written to the fragment's userManager field.
   */
  private final Provider<UserManager2> userManagerProvider;

  private final Provider<ScreenOnManager> screenOnManagerProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<AppStoreHelper> appStoreHelperProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<RecordSettingsStorage> recordSettingsStorageProvider;

  private final Provider<GymWorkoutManager> gymWorkoutManagerProvider;

  private final Provider<PostSaveContentManager> postSaveContentManagerProvider;

  private final Provider<ChallengeInterstitialManager> challengeInterstitialManagerProvider;

  /**
   * Unlike every other provider here, get() is never called on this one during injection;
   * injectMembers passes the provider object itself to the fragment.
   */
  private final Provider<PrivacyDialog> privacyDialogProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * Last of the twenty-eight. Its position as the final argument must agree between create, the
   * constructor and the matching field assignment.
   */
  private final Provider<RecordPhotoAdapter> photoAdapterProvider;

  /**
   * Reached only through create. Each argument is stored unchecked, so a null provider fails with
   * a NullPointerException only when injectMembers calls get() on it. For the privacy dialog, a
   * null provider is simply stored in the fragment.
   */
  private RecordSaveFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider<EditPhotoController> editPhotoControllerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<WorkoutNotesHintFormat> workoutNotesHintFormatProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<ScreenOnManager> screenOnManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<PostSaveContentManager> postSaveContentManagerProvider,
      Provider<ChallengeInterstitialManager> challengeInterstitialManagerProvider,
      Provider<PrivacyDialog> privacyDialogProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<RecordPhotoAdapter> photoAdapterProvider) {
    // Only stores references; building the injector calls no provider and so creates none of the
    // twenty-eight dependencies.
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.editPhotoControllerStatHelperProvider = editPhotoControllerStatHelperProvider;
    this.editPhotoControllerProvider = editPhotoControllerProvider;
    this.postWorkoutContentManagerProvider = postWorkoutContentManagerProvider;
    this.recordStatsStorageProvider = recordStatsStorageProvider;
    this.workoutNameFormatProvider = workoutNameFormatProvider;
    this.workoutNotesHintFormatProvider = workoutNotesHintFormatProvider;
    this.userManagerProvider = userManagerProvider;
    this.screenOnManagerProvider = screenOnManagerProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.appStoreHelperProvider = appStoreHelperProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.recordSettingsStorageProvider = recordSettingsStorageProvider;
    this.gymWorkoutManagerProvider = gymWorkoutManagerProvider;
    this.postSaveContentManagerProvider = postSaveContentManagerProvider;
    this.challengeInterstitialManagerProvider = challengeInterstitialManagerProvider;
    this.privacyDialogProvider = privacyDialogProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.pendingWorkoutDataEmitterProvider = pendingWorkoutDataEmitterProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.photoAdapterProvider = photoAdapterProvider;
  }

  /**
   * Each call returns a new injector. The arguments pass straight through to the constructor in
   * the same positional order, with nothing validated.
   */
  public static MembersInjector<RecordSaveFragment> create(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider<EditPhotoController> editPhotoControllerProvider,
      Provider<PostWorkoutContentManager> postWorkoutContentManagerProvider,
      Provider<RecordStatsStorage> recordStatsStorageProvider,
      Provider<WorkoutNameFormat> workoutNameFormatProvider,
      Provider<WorkoutNotesHintFormat> workoutNotesHintFormatProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<ScreenOnManager> screenOnManagerProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<AppStoreHelper> appStoreHelperProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<RecordSettingsStorage> recordSettingsStorageProvider,
      Provider<GymWorkoutManager> gymWorkoutManagerProvider,
      Provider<PostSaveContentManager> postSaveContentManagerProvider,
      Provider<ChallengeInterstitialManager> challengeInterstitialManagerProvider,
      Provider<PrivacyDialog> privacyDialogProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<PendingWorkoutDataEmitter> pendingWorkoutDataEmitterProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<RecordPhotoAdapter> photoAdapterProvider) {
    return new RecordSaveFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, activityTypeManagerHelperProvider, imageCacheProvider, editPhotoControllerStatHelperProvider, editPhotoControllerProvider, postWorkoutContentManagerProvider, recordStatsStorageProvider, workoutNameFormatProvider, workoutNotesHintFormatProvider, userManagerProvider, screenOnManagerProvider, rolloutManagerProvider, appStoreHelperProvider, supportManagerProvider, recordSettingsStorageProvider, gymWorkoutManagerProvider, postSaveContentManagerProvider, challengeInterstitialManagerProvider, privacyDialogProvider, recordEmitterProvider, pendingWorkoutDataEmitterProvider, inputMethodManagerProvider, photoAdapterProvider);
  }

  @Override
  public void injectMembers(RecordSaveFragment instance) {
    // These six providers match the first six of RecordSaveBaseFragment's injector in type and
    // order.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // Reuses RecordSaveBaseFragment's public setters, so these four fields are set the same way in
    // both fragments.
    RecordSaveBaseFragment_MembersInjector.injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    RecordSaveBaseFragment_MembersInjector.injectImageCache(instance, imageCacheProvider.get());
    RecordSaveBaseFragment_MembersInjector.injectEditPhotoControllerStatHelper(instance, editPhotoControllerStatHelperProvider.get());
    RecordSaveBaseFragment_MembersInjector.injectEditPhotoController(instance, editPhotoControllerProvider.get());
    // From here on, the fields belong to RecordSaveFragment alone.
    injectPostWorkoutContentManager(instance, postWorkoutContentManagerProvider.get());
    injectRecordStatsStorage(instance, recordStatsStorageProvider.get());
    injectWorkoutNameFormat(instance, workoutNameFormatProvider.get());
    injectWorkoutNotesHintFormat(instance, workoutNotesHintFormatProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectScreenOnManager(instance, screenOnManagerProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectAppStoreHelper(instance, appStoreHelperProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectRecordSettingsStorage(instance, recordSettingsStorageProvider.get());
    injectGymWorkoutManager(instance, gymWorkoutManagerProvider.get());
    injectPostSaveContentManager(instance, postSaveContentManagerProvider.get());
    injectChallengeInterstitialManager(instance, challengeInterstitialManagerProvider.get());
    // Passes the stored provider rather than calling get(), so no PrivacyDialog is obtained at
    // injection time. Whatever each later get() yields depends on the provider's binding.
    injectPrivacyDialogProvider(instance, privacyDialogProvider);
    injectRecordEmitter(instance, recordEmitterProvider.get());
    injectPendingWorkoutDataEmitter(instance, pendingWorkoutDataEmitterProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    // Like the other get() calls, this fetches one adapter at injection time. Whether repeated
    // injections share that adapter depends on the provider's binding.
    injectPhotoAdapter(instance, photoAdapterProvider.get());
  }

  /**
   * Every setter from here down is public and static, writes exactly one field of the fragment and
   * stores the value as given, null included. They can be called on an existing fragment without
   * an injector instance.
   */
  public static void injectPostWorkoutContentManager(RecordSaveFragment instance,
      PostWorkoutContentManager postWorkoutContentManager) {
    instance.postWorkoutContentManager = postWorkoutContentManager;
  }

  public static void injectRecordStatsStorage(RecordSaveFragment instance,
      RecordStatsStorage recordStatsStorage) {
    instance.recordStatsStorage = recordStatsStorage;
  }

  public static void injectWorkoutNameFormat(RecordSaveFragment instance,
      WorkoutNameFormat workoutNameFormat) {
    instance.workoutNameFormat = workoutNameFormat;
  }

  public static void injectWorkoutNotesHintFormat(RecordSaveFragment instance,
      WorkoutNotesHintFormat workoutNotesHintFormat) {
    instance.workoutNotesHintFormat = workoutNotesHintFormat;
  }

  /**
   * Takes a UserManager2 and assigns it to the field named userManager.
   */
  public static void injectUserManager(RecordSaveFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectScreenOnManager(RecordSaveFragment instance,
      ScreenOnManager screenOnManager) {
    instance.screenOnManager = screenOnManager;
  }

  public static void injectRolloutManager(RecordSaveFragment instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectAppStoreHelper(RecordSaveFragment instance,
      AppStoreHelper appStoreHelper) {
    instance.appStoreHelper = appStoreHelper;
  }

  public static void injectSupportManager(RecordSaveFragment instance,
      SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectRecordSettingsStorage(RecordSaveFragment instance,
      RecordSettingsStorage recordSettingsStorage) {
    instance.recordSettingsStorage = recordSettingsStorage;
  }

  public static void injectGymWorkoutManager(RecordSaveFragment instance,
      GymWorkoutManager gymWorkoutManager) {
    instance.gymWorkoutManager = gymWorkoutManager;
  }

  public static void injectPostSaveContentManager(RecordSaveFragment instance,
      PostSaveContentManager postSaveContentManager) {
    instance.postSaveContentManager = postSaveContentManager;
  }

  /**
   * Stores the challenge interstitial manager as given; nothing here checks or prepares it.
   */
  public static void injectChallengeInterstitialManager(RecordSaveFragment instance,
      ChallengeInterstitialManager challengeInterstitialManager) {
    instance.challengeInterstitialManager = challengeInterstitialManager;
  }

  /**
   * Accepts a javax.inject.Provider; the stored Provider is passed here directly, so that type
   * must remain assignable to javax.inject.Provider.
   */
  public static void injectPrivacyDialogProvider(RecordSaveFragment instance,
      Provider<PrivacyDialog> privacyDialogProvider) {
    instance.privacyDialogProvider = privacyDialogProvider;
  }

  public static void injectRecordEmitter(RecordSaveFragment instance,
      RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  public static void injectPendingWorkoutDataEmitter(RecordSaveFragment instance,
      PendingWorkoutDataEmitter pendingWorkoutDataEmitter) {
    instance.pendingWorkoutDataEmitter = pendingWorkoutDataEmitter;
  }

  public static void injectInputMethodManager(RecordSaveFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  /**
   * Final setter, matching the last step of injectMembers; it only writes the field and does not
   * attach the adapter to anything.
   */
  public static void injectPhotoAdapter(RecordSaveFragment instance,
      RecordPhotoAdapter photoAdapter) {
    instance.photoAdapter = photoAdapter;
  }
}
