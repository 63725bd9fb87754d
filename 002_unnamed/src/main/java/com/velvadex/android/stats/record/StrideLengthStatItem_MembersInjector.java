/*
 * Fills the injectable fields of an already-built StrideLengthStatItem from seven Providers held
 * by this Dagger MembersInjector. create() only stores the Providers. injectMembers() calls get()
 * on each Provider once per call. It sets the four shared fields through
 * RecordStatItem_MembersInjector, then the three stride fields through the static setters below.
 * Those setters are public and static, so code that builds the item itself can set fields without
 * an injector, as VelocityStatItem_Factory in this document does with
 * VelocityStatItem_MembersInjector's matching setters.
 */
package com.velvadex.android.stats.record;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.activity.format.StrideLengthFormat;
import com.velvadex.android.rollout.RolloutManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.StrideLengthDataEmitter;
import unnamed.CoreStudioDataEmitter;
import unnamed.DispatcherProvider;

public final class StrideLengthStatItem_MembersInjector implements MembersInjector<StrideLengthStatItem> {
  /**
   * Each Provider is asked for a value on every injectMembers call, not at construction, so a
   * Provider that hands out new objects gives each injected item its own.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider;

  private final Provider<StrideLengthFormat> strideLengthFormatProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider;

  /**
   * Private, so instances come only through create(); it only assigns fields and calls no
   * Provider, so building the injector fetches nothing.
   */
  private StrideLengthStatItem_MembersInjector(Provider<Context> contextProvider,
      Provider<Resources> resProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coreStudioDataEmitterProvider = coreStudioDataEmitterProvider;
    this.strideLengthFormatProvider = strideLengthFormatProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.strideLengthDataEmitterProvider = strideLengthDataEmitterProvider;
  }

  public static MembersInjector<StrideLengthStatItem> create(Provider<Context> contextProvider,
      Provider<Resources> resProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoreStudioDataEmitter> coreStudioDataEmitterProvider,
      Provider<StrideLengthFormat> strideLengthFormatProvider,
      Provider<RolloutManager> rolloutManagerProvider,
      Provider<StrideLengthDataEmitter> strideLengthDataEmitterProvider) {
    return new StrideLengthStatItem_MembersInjector(contextProvider, resProvider, dispatcherProvider, coreStudioDataEmitterProvider, strideLengthFormatProvider, rolloutManagerProvider, strideLengthDataEmitterProvider);
  }

  @Override
  public void injectMembers(StrideLengthStatItem instance) {
    // The four RecordStatItem fields are set before the three stride fields; if a Provider's get()
    // throws, the item keeps only the fields set before that point.
    RecordStatItem_MembersInjector.injectContext(instance, contextProvider.get());
    RecordStatItem_MembersInjector.injectRes(instance, resProvider.get());
    RecordStatItem_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    RecordStatItem_MembersInjector.injectCoreStudioDataEmitter(instance, coreStudioDataEmitterProvider.get());
    injectStrideLengthFormat(instance, strideLengthFormatProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectStrideLengthDataEmitter(instance, strideLengthDataEmitterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null leaves strideLengthFormat null on
   * the item, and a second call overwrites the earlier value.
   */
  public static void injectStrideLengthFormat(StrideLengthStatItem instance,
      StrideLengthFormat strideLengthFormat) {
    instance.strideLengthFormat = strideLengthFormat;
  }

  public static void injectRolloutManager(StrideLengthStatItem instance,
      RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectStrideLengthDataEmitter(StrideLengthStatItem instance,
      StrideLengthDataEmitter strideLengthDataEmitter) {
    instance.strideLengthDataEmitter = strideLengthDataEmitter;
  }
}
