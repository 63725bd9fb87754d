/*
 * Creates PopupSettings objects for Dagger. get builds the object through its no-argument
 * constructor, then sets its context, dispatcher and popup data emitter fields. Those fields are
 * set through PopupSettings_MembersInjector's static methods, pulling a fresh value from each
 * provider per call.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Factory, so callers obtain instances only through get; each provider is read once per
 * get.
 */
public final class PopupSettings_Factory implements Factory<PopupSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PopupDataEmitter> popupDataEmitterProvider;

  private PopupSettings_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
  }

  public static PopupSettings_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider) {
    return new PopupSettings_Factory(contextProvider, dispatcherProvider, popupDataEmitterProvider);
  }

  /**
   * Builds an instance without injecting anything, so the three fields stay null until set by the
   * caller or by get.
   */
  public static PopupSettings newInstance() {
    return new PopupSettings();
  }

  @Override
  public PopupSettings get() {
    PopupSettings instance = newInstance();
    // Field injection happens after construction, so the PopupSettings constructor cannot rely on
    // these three fields being set.
    PopupSettings_MembersInjector.injectContext(instance, contextProvider.get());
    PopupSettings_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    PopupSettings_MembersInjector.injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    return instance;
  }
}
