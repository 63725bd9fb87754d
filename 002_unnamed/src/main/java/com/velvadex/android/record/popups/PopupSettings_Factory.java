package com.velvadex.android.record.popups;

import android.content.Context;

import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.Provider2;

/**
 * Builds PopupSettings through its no-argument constructor and then sets its fields. The
 * constructor therefore runs before any injected field is available.
 */
public final class PopupSettings_Factory implements Factory<PopupSettings> {
  private final Provider2<Context> contextProvider;

  private final Provider2<DispatcherProvider> dispatcherProvider;

  private final Provider2<PopupDataEmitter> popupDataEmitterProvider;

  private PopupSettings_Factory(Provider2<Context> contextProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PopupDataEmitter> popupDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
  }

  public static PopupSettings_Factory create(Provider2<Context> contextProvider,
      Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PopupDataEmitter> popupDataEmitterProvider) {
    return new PopupSettings_Factory(contextProvider, dispatcherProvider, popupDataEmitterProvider);
  }

  /**
   * Creates a bare instance with no fields injected. Callers of this method must inject the fields
   * themselves.
   */
  public static PopupSettings newInstance() {
    return new PopupSettings();
  }

  /**
   * The same three assignments as PopupSettings_MembersInjector.injectMembers, in the same order.
   * Keep the two in step whenever a field is added.
   */
  @Override
  public PopupSettings get() {
    PopupSettings instance = newInstance();
    PopupSettings_MembersInjector.injectContext(instance, contextProvider.get());
    PopupSettings_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    PopupSettings_MembersInjector.injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
    return instance;
  }
}
