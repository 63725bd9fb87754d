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
import unnamed.Factory;
import unnamed.PlaybackDataEmitter;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Builds a fully populated RecordButtonsController. It first calls the no-argument constructor,
 * then fills all fourteen fields through the static setters of
 * RecordButtonsController_MembersInjector.
 */
public final class RecordButtonsController_Factory implements Factory<RecordButtonsController> {
  /**
   * There is one provider per injected field. Adding a field means adding it here, in both
   * parameter lists, in the create call, and in get, all kept in the same order.
   */
  private final Provider2<Context> contextProvider;

  private final Provider2<StudioManager> studioManagerProvider;

  private final Provider2<RecordTimer> recordTimerProvider;

  private final Provider2<RecordManager> recordManagerProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<MapController> mapControllerProvider;

  private final Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider;

  private final Provider2<StudioPlayback> studioPlaybackProvider;

  private final Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider;

  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<PermissionsManager> permissionsManagerProvider;

  private final Provider2<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider2<RecordEmitter> recordEmitterProvider;

  private final Provider2<RolloutManager> rolloutManagerProvider;

  private RecordButtonsController_Factory(
      Provider2<Context> contextProvider,
      Provider2<StudioManager> studioManagerProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<RecordManager> recordManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<MapController> mapControllerProvider,
      Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider2<StudioPlayback> studioPlaybackProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PermissionsManager> permissionsManagerProvider,
      Provider2<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider2<RecordEmitter> recordEmitterProvider,
      Provider2<RolloutManager> rolloutManagerProvider) {
    // The providers are kept as given and are not read until get runs. Building the factory
    // therefore never creates any dependency.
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

  /**
   * Each call returns a new controller and asks every provider for a value again. Whether two
   * controllers share a dependency depends only on that provider.
   */
  @Override
  public RecordButtonsController get() {
    // The object must exist before any setter can write to it. The constructor runs with every
    // injected field still null, so it must not use them.
    RecordButtonsController instance = newInstance();
    // The setters run in a fixed order. If a provider throws, get throws too, and the half-built
    // instance is never returned.
    RecordButtonsController_MembersInjector.injectContext(instance, contextProvider.get());
    RecordButtonsController_MembersInjector.injectStudioManager(instance, studioManagerProvider.get());
    RecordButtonsController_MembersInjector.injectRecordTimer(instance, recordTimerProvider.get());
    RecordButtonsController_MembersInjector.injectRecordManager(instance, recordManagerProvider.get());
    RecordButtonsController_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    RecordButtonsController_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    RecordButtonsController_MembersInjector.injectUserLogoutPreferencesManager(instance, userLogoutPreferencesManagerProvider.get());
    RecordButtonsController_MembersInjector.injectStudioPlayback(instance, studioPlaybackProvider.get());
    RecordButtonsController_MembersInjector.injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    // dispatcherProvider here is a provider of DispatcherProvider. The field it fills has the same
    // name as the provider field, which is easy to mix up when editing.
    RecordButtonsController_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RecordButtonsController_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    RecordButtonsController_MembersInjector.injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    RecordButtonsController_MembersInjector.injectRecordEmitter(instance, recordEmitterProvider.get());
    RecordButtonsController_MembersInjector.injectRolloutManager(instance, rolloutManagerProvider.get());
    return instance;
  }

  /**
   * This factory method is the only way to build the factory, because the constructor is private.
   * Its fourteen parameters must stay in the same order as the constructor's.
   */
  public static RecordButtonsController_Factory create(
      Provider2<Context> contextProvider,
      Provider2<StudioManager> studioManagerProvider,
      Provider2<RecordTimer> recordTimerProvider,
      Provider2<RecordManager> recordManagerProvider,
      Provider2<UserManager2> userManagerProvider,
      Provider2<MapController> mapControllerProvider,
      Provider2<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider,
      Provider2<StudioPlayback> studioPlaybackProvider,
      Provider2<DeviceManagerWrapper> deviceManagerWrapperProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PermissionsManager> permissionsManagerProvider,
      Provider2<PlaybackDataEmitter> playbackDataEmitterProvider,
      Provider2<RecordEmitter> recordEmitterProvider,
      Provider2<RolloutManager> rolloutManagerProvider) {
    return new RecordButtonsController_Factory(contextProvider, studioManagerProvider, recordTimerProvider, recordManagerProvider, userManagerProvider, mapControllerProvider, userLogoutPreferencesManagerProvider, studioPlaybackProvider, deviceManagerWrapperProvider, dispatcherProvider, permissionsManagerProvider, playbackDataEmitterProvider, recordEmitterProvider, rolloutManagerProvider);
  }

  /**
   * This is kept apart from get, so code that wants a bare, uninjected controller can create one.
   * The caller must then inject it before use.
   */
  public static RecordButtonsController newInstance() {
    return new RecordButtonsController();
  }
}
