/*
 * Fills the dependency fields of a RecordSaveBaseFragment from ten providers captured when the
 * injector is built. The first six values go through the static setters of the base-fragment
 * injector. The last four are assigned by this class's own public static setters, which the
 * RecordSaveFragment injector also calls to fill the same fields on its instances. Providers are
 * stored rather than values, so each injectMembers call draws a fresh get() from every one.
 */
package com.velvadex.android.record.finish.fragment;

import android.content.Context;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.record.finish.PhotoComposerStatHelper;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.android.ui.controller.EditPhotoController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordSaveBaseFragment_MembersInjector implements MembersInjector<RecordSaveBaseFragment> {
  /**
   * Typed as a plain Context, where the dialog injector asks for the application class.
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
   * Carries a PhotoComposerStatHelper, which injectEditPhotoControllerStatHelper writes into the
   * fragment's editPhotoControllerStatHelper field.
   */
  private final Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider;

  private final Provider<EditPhotoController> editPhotoControllerProvider;

  /**
   * Only create calls this. The providers are kept unchecked, so a null one fails with a
   * NullPointerException at injectMembers, not here.
   */
  private RecordSaveBaseFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider<EditPhotoController> editPhotoControllerProvider) {
    // Assignments only copy references; no dependency is created until injectMembers runs.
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
  }

  /**
   * Argument order must match the constructor; several parameters share the generic Provider
   * shape, so a swap between two of the same type would not be caught at compile time.
   */
  public static MembersInjector<RecordSaveBaseFragment> create(
      Provider<Context> appContextProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<InboxBellMenu> inboxBellMenuProvider,
      Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider<ImageCache> imageCacheProvider,
      Provider<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider<EditPhotoController> editPhotoControllerProvider) {
    return new RecordSaveBaseFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, activityTypeManagerHelperProvider, imageCacheProvider, editPhotoControllerStatHelperProvider, editPhotoControllerProvider);
  }

  @Override
  public void injectMembers(RecordSaveBaseFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // These four setters are this class's own and are shared with the subclass injector.
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
    injectEditPhotoControllerStatHelper(instance, editPhotoControllerStatHelperProvider.get());
    injectEditPhotoController(instance, editPhotoControllerProvider.get());
  }

  /**
   * Public and static so the RecordSaveFragment injector can reuse it for the subclass. The value
   * is stored as given, with no null check.
   */
  public static void injectActivityTypeManagerHelper(RecordSaveBaseFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  /**
   * Called both here and from the subclass injector, so a change to how the image cache is set
   * applies to both fragments.
   */
  public static void injectImageCache(RecordSaveBaseFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  /**
   * Shared with the subclass injector like the other three setters of this class, and it takes the
   * PhotoComposerStatHelper type.
   */
  public static void injectEditPhotoControllerStatHelper(RecordSaveBaseFragment instance,
      PhotoComposerStatHelper editPhotoControllerStatHelper) {
    instance.editPhotoControllerStatHelper = editPhotoControllerStatHelper;
  }

  /**
   * Last of the four; like the others it only writes the field and does no further setup on the
   * controller.
   */
  public static void injectEditPhotoController(RecordSaveBaseFragment instance,
      EditPhotoController editPhotoController) {
    instance.editPhotoController = editPhotoController;
  }
}
