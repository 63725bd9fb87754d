/*
 * Fills the fourteen injected fields of a RecordButtonsController that already exists, as a Dagger
 * MembersInjector. An instance holds one Provider per dependency. Each injectMembers call asks
 * every Provider for a value and writes it through the matching static setter, in a fixed order.
 * The static setters are public and keep no state, and RecordButtonsController_Factory calls them
 * directly after constructing a controller. The two classes therefore share the setters and must
 * list the same dependencies. Nothing here reads the fields back or checks them, so any value a
 * Provider returns, null included, ends up in the field.
 */
package com.velvadex.android.record;

import android.content.Context;

import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.UserLogoutPreferencesManager;
import com.velvadex.android.dataconsumer.consumers.RecordEmitter;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.map.MapController;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import io.uacf.studio.StudioManager;
import io.uacf.studio.playback.StudioPlayback;

import unnamed.DispatcherProvider;
import unnamed.PlaybackDataEmitter;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class RecordButtonsController_MembersInjector implements MembersInjector<RecordButtonsController> {
  private final Provider<Context> contextProvider;

  private final Provider<StudioManager> studioManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  private final Provider<RecordManager> recordManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<UserLogoutPreferencesManager> userLogoutPreferencesManagerProvider;

  private final Provider<StudioPlayback> studioPlaybackProvider;

  private final Provider<DeviceManagerWrapper> deviceManagerWrapperProvider;

  /**
   * Holds a Provider of DispatcherProvider, not a DispatcherProvider itself. The object that gets
   * stored on the controller is only obtained by get() inside injectMembers.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<PlaybackDataEmitter> playbackDataEmitterProvider;

  private final Provider<RecordEmitter> recordEmitterProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector resolves nothing. A
   * Provider that would fail only fails at injection time.
   */
  private RecordButtonsController_MembersInjector(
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

  /**
   * This method is the only way to build the injector. The argument order must match the private
   * constructor exactly, since every parameter is a Provider and a swap would not be caught by
   * type checking unless the type parameters differ.
   */
  public static MembersInjector<RecordButtonsController> create(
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
    return new RecordButtonsController_MembersInjector(contextProvider, studioManagerProvider, recordTimerProvider, recordManagerProvider, userManagerProvider, mapControllerProvider, userLogoutPreferencesManagerProvider, studioPlaybackProvider, deviceManagerWrapperProvider, dispatcherProvider, permissionsManagerProvider, playbackDataEmitterProvider, recordEmitterProvider, rolloutManagerProvider);
  }

  /**
   * Works on a controller built any way, including one that was already injected. Each field is
   * simply overwritten with the Provider's current value.
   */
  @Override
  public void injectMembers(RecordButtonsController instance) {
    // The setters run in this fixed order with no rollback. For example, if the fifth Provider
    // (userManager) throws, context, studioManager, recordTimer and recordManager already hold new
    // values while the remaining ten keep what they had.
    injectContext(instance, contextProvider.get());
    injectStudioManager(instance, studioManagerProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectRecordManager(instance, recordManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    injectUserLogoutPreferencesManager(instance, userLogoutPreferencesManagerProvider.get());
    injectStudioPlayback(instance, studioPlaybackProvider.get());
    injectDeviceManagerWrapper(instance, deviceManagerWrapperProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectPlaybackDataEmitter(instance, playbackDataEmitterProvider.get());
    injectRecordEmitter(instance, recordEmitterProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
  }

  /**
   * Each setter assigns the controller's field directly, so the field must be reachable from this
   * package and not private. Renaming or hiding a field breaks this class and the factory
   * together.
   */
  public static void injectContext(RecordButtonsController instance, Context context) {
    instance.context = context;
  }

  public static void injectStudioManager(RecordButtonsController instance,
      StudioManager studioManager) {
    instance.studioManager = studioManager;
  }

  public static void injectRecordTimer(RecordButtonsController instance,
      RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  public static void injectRecordManager(RecordButtonsController instance,
      RecordManager recordManager) {
    instance.recordManager = recordManager;
  }

  /**
   * The setter is named after the field userManager, not after its type UserManager2. The factory
   * calls it by this name.
   */
  public static void injectUserManager(RecordButtonsController instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectMapController(RecordButtonsController instance,
      MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectUserLogoutPreferencesManager(RecordButtonsController instance,
      UserLogoutPreferencesManager userLogoutPreferencesManager) {
    instance.userLogoutPreferencesManager = userLogoutPreferencesManager;
  }

  public static void injectStudioPlayback(RecordButtonsController instance,
      StudioPlayback studioPlayback) {
    instance.studioPlayback = studioPlayback;
  }

  public static void injectDeviceManagerWrapper(RecordButtonsController instance,
      DeviceManagerWrapper deviceManagerWrapper) {
    instance.deviceManagerWrapper = deviceManagerWrapper;
  }

  /**
   * Takes the DispatcherProvider object itself, already obtained. A caller passing a value here
   * directly skips whatever scoping the Provider would have applied.
   */
  public static void injectDispatcherProvider(RecordButtonsController instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectPermissionsManager(RecordButtonsController instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectPlaybackDataEmitter(RecordButtonsController instance,
      PlaybackDataEmitter playbackDataEmitter) {
    instance.playbackDataEmitter = playbackDataEmitter;
  }

  public static void injectRecordEmitter(RecordButtonsController instance,
      RecordEmitter recordEmitter) {
    instance.recordEmitter = recordEmitter;
  }

  /**
   * This is the last of the fourteen setters, and both injectMembers and the factory's get() end
   * with it. Appending a dependency means adding a call at the end of both methods so their order
   * stays the same.
   */
  public static void injectRolloutManager(RecordButtonsController instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }
}
