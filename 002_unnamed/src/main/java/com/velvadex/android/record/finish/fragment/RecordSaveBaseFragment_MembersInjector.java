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

import unnamed.Provider2;

/**
 * Fills the injectable fields of a RecordSaveBaseFragment: six inherited from the base fragment,
 * then four of its own.
 */
public final class RecordSaveBaseFragment_MembersInjector implements MembersInjector<RecordSaveBaseFragment> {
  private final Provider2<Context> appContextProvider;

  private final Provider2<AnalyticsManager> analyticsProvider;

  private final Provider2<AppConfig> appConfigProvider;

  private final Provider2<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider2<MultiProgressController> progressControllerProvider;

  private final Provider2<InboxBellMenu> inboxBellMenuProvider;

  private final Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider2<ImageCache> imageCacheProvider;

  /**
   * The provider holds a PhotoComposerStatHelper although its name speaks of an edit-photo
   * controller helper; the name matches the target field, not the type.
   */
  private final Provider2<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider;

  private final Provider2<EditPhotoController> editPhotoControllerProvider;

  /**
   * Providers are only stored here; none is asked for a value until injectMembers, so creating
   * this injector has no side effects on the graph.
   */
  private RecordSaveBaseFragment_MembersInjector(Provider2<Context> appContextProvider,
      Provider2<AnalyticsManager> analyticsProvider, Provider2<AppConfig> appConfigProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider,
      Provider2<MultiProgressController> progressControllerProvider,
      Provider2<InboxBellMenu> inboxBellMenuProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<ImageCache> imageCacheProvider,
      Provider2<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider2<EditPhotoController> editPhotoControllerProvider) {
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
   * Argument order must match the constructor; several parameters share the generic Provider2
   * shape, so a swap between two of the same type would not be caught at compile time.
   */
  public static MembersInjector<RecordSaveBaseFragment> create(
      Provider2<Context> appContextProvider, Provider2<AnalyticsManager> analyticsProvider,
      Provider2<AppConfig> appConfigProvider,
      Provider2<SyncDataEmitter> syncDataEmitterProvider,
      Provider2<MultiProgressController> progressControllerProvider,
      Provider2<InboxBellMenu> inboxBellMenuProvider,
      Provider2<ActivityTypeManagerHelper> activityTypeManagerHelperProvider,
      Provider2<ImageCache> imageCacheProvider,
      Provider2<PhotoComposerStatHelper> editPhotoControllerStatHelperProvider,
      Provider2<EditPhotoController> editPhotoControllerProvider) {
    return new RecordSaveBaseFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, activityTypeManagerHelperProvider, imageCacheProvider, editPhotoControllerStatHelperProvider, editPhotoControllerProvider);
  }

  /**
   * Order is base-class fields first, then the fields declared on this fragment; every value comes
   * from a new get call on its provider.
   */
  @Override
  public void injectMembers(RecordSaveBaseFragment instance) {
    // Inherited fields are written through the base fragment's injector so those fields have one
    // writer.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, inboxBellMenuProvider.get());
    // The static setters below are public so that subclass injectors can reuse them for the fields
    // declared here.
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
    injectEditPhotoControllerStatHelper(instance, editPhotoControllerStatHelperProvider.get());
    injectEditPhotoController(instance, editPhotoControllerProvider.get());
  }

  /**
   * Direct field write; the field must remain visible to this package for the assignment to
   * compile.
   */
  public static void injectActivityTypeManagerHelper(RecordSaveBaseFragment instance,
      ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectImageCache(RecordSaveBaseFragment instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }

  /**
   * Parameter type and field type are PhotoComposerStatHelper, so changing the field's type
   * requires changing this setter and every caller.
   */
  public static void injectEditPhotoControllerStatHelper(RecordSaveBaseFragment instance,
      PhotoComposerStatHelper editPhotoControllerStatHelper) {
    instance.editPhotoControllerStatHelper = editPhotoControllerStatHelper;
  }

  public static void injectEditPhotoController(RecordSaveBaseFragment instance,
      EditPhotoController editPhotoController) {
    instance.editPhotoController = editPhotoController;
  }
}
