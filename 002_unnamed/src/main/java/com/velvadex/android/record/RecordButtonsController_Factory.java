/*
 * Builds ready-to-use RecordButtonsController objects for Dagger through its Factory interface.
 * create captures fourteen Providers. Each get() call makes a new controller with the no-argument
 * constructor and then fills its fields through RecordButtonsController_MembersInjector's static
 * setters, one Provider at a time. No instance is cached here, so repeated get() calls return
 * distinct controllers. Whether those controllers share their dependencies depends on how each
 * Provider scopes its values. Because the fields are set after construction, the controller's
 * constructor cannot rely on any of them.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.UserLogoutPreferencesManager;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.map.MapController;
import com.velvadex.android.rollout.RolloutManager;

import io.uacf.studio.StudioManager;
import io.uacf.studio.playback.StudioPlayback;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.PlaybackDataEmitter;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class RecordButtonsController_Factory implements Factory<RecordButtonsController> {
  private final Provider<Context> contextProvider;

  private final Provider<StudioManager> studioManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<RecordManager> recordManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider;

  private final Provider<StudioPlayback> studioPlaybackProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * Only create calls this. The providers are stored without being called, so building the factory
   * resolves nothing, and a failing Provider only fails inside get().
   */
  private RecordButtonsController_Factory(
      Provider<Context> contextProvider,
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider<StudioPlayback> studioPlaybackProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    this.contextProvider = contextProvider;
    this.studioManagerProvider = studioManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.userLogoutPreferencesManagerProvider = userLogoutPreferencesManagerProvider;
    this.studioPlaybackProvider = studioPlaybackProvider;
    this.deviceManagerWrapperProvider = deviceManagerWrapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.playbackDataEmitterProvider = playbackDataEmitterProvider;
    this.recordEmitterProvider = recordEmitterProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
  }

  @Override
  public RecordButtonsController get() {
    // The object exists before any dependency is set. Inside the constructor, each reference field
    // is still null until its line below runs.
    RecordButtonsController instance = newInstance();
    // These calls use the injector's static setters rather than an injector instance. Adding a
    // dependency therefore means changing both this method and
    // RecordButtonsController_MembersInjector, in the same order. If a Provider throws partway
    // through, the exception leaves get() and the partly filled instance is dropped.
    RecordButtonsController_MembersInjector.injectContext(instance, contextProvider.get());
    RecordButtonsController_MembersInjector.injectStudioManager(instance, studioManagerProvider.get());
    RecordButtonsController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    RecordButtonsController_MembersInjector.injectRecordManager(instance, recordManagerProvider.get());
    RecordButtonsController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    RecordButtonsController_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    RecordButtonsController_MembersInjector.injectUserLogoutPreferencesManager(instance, userLogoutPreferencesManagerProvider.get());
    RecordButtonsController_MembersInjector.injectStudioPlayback(instance, studioPlaybackProvider.get());
    RecordButtonsController_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    RecordButtonsController_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RecordButtonsController_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    RecordButtonsController_MembersInjector.injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    RecordButtonsController_MembersInjector.injectRecordEmitter(instance, recordEmitterProvider.get());
    RecordButtonsController_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    // All fourteen fields have been assigned here. If any Provider returned null, that field is
    // null, since no setter checks.
    return instance;
  }

  /**
   * The static entry point that Dagger wiring uses. Each parameter has a distinct type argument,
   * so passing two providers in swapped positions fails to compile rather than injecting the wrong
   * object.
   */
  public static RecordButtonsController_Factory create(
      Provider<Context> contextProvider,
      Provider<StudioManager> studioManagerProvider,
      Provider<RecordTimer> recordTimerProvider,
      Provider<RecordManager> recordManagerProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider<StudioPlayback> studioPlaybackProvider,
      Provider<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider<RecordEmitter> recordEmitterProvider,
      Provider<RolloutManager> rolloutManagerProvider) {
    return new RecordButtonsController_Factory(contextProvider, studioManagerProvider, recordTimerProvider, recordManagerProvider, userManagerProvider, mapControllerProvider, userLogoutPreferencesManagerProvider, studioPlaybackProvider, deviceManagerWrapperProvider, dispatcherProvider, permissionsManagerProvider, playbackDataEmitterProvider, recordEmitterProvider, rolloutManagerProvider);
  }

  /**
   * Plain construction with no injection. A caller using this directly must set the fields itself,
   * for example through the injector's static setters, before the controller is used.
   */
  public static RecordButtonsController newInstance() {
    return new RecordButtonsController();
  }
}
