/*
 * Dagger members injector that fills two fields of an existing PlaybackManager, a system-time
 * source and a heart-rate data emitter, from two providers stored at construction. injectMembers
 * calls get() on each provider and hands the result to a static setter. Other Dagger code can also
 * call these setters directly.
 */
package com.velvadex.android.studio.playback;

import com.velvadex.android.common.MmfSystemTime;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.uacf.studio.data.HeartRateDataEmitter;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaybackManager_MembersInjector implements MembersInjector<PlaybackManager> {
  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<HeartRateDataEmitter> heartRateDataEmitterProvider;

  public PlaybackManager_MembersInjector(Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<HeartRateDataEmitter> heartRateDataEmitterProvider) {
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.heartRateDataEmitterProvider = heartRateDataEmitterProvider;
  }

  public static MembersInjector<PlaybackManager> create(
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<HeartRateDataEmitter> heartRateDataEmitterProvider) {
    return new PlaybackManager_MembersInjector(mmfSystemTimeProvider, heartRateDataEmitterProvider);
  }

  @Override
  public void injectMembers(PlaybackManager instance) {
    // Providers are only asked for values here, at injection time, not when the injector is built.
    // Whether each call yields a shared or a new object depends on the scope of the binding behind
    // the provider.
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectHeartRateDataEmitter(instance, heartRateDataEmitterProvider.get());
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.PlaybackManager.mmfSystemTime")
  public static void injectMmfSystemTime(PlaybackManager instance, MmfSystemTime mmfSystemTime) {
    // This is a plain assignment from another class, so mmfSystemTime must not be private in
    // PlaybackManager. The annotation names that target field.
    instance.mmfSystemTime = mmfSystemTime;
  }

  @InjectedFieldSignature("com.velvadex.android.studio.playback.PlaybackManager.heartRateDataEmitter")
  public static void injectHeartRateDataEmitter(PlaybackManager instance,
      HeartRateDataEmitter heartRateDataEmitter) {
    // Same pattern as the setter above. A second call overwrites the emitter, and a null argument
    // is stored as is.
    instance.heartRateDataEmitter = heartRateDataEmitter;
  }
}
