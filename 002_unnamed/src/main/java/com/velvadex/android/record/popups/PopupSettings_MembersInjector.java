/*
 * Injects the three fields of an existing PopupSettings: context, dispatcher provider and popup
 * data emitter. injectMembers pulls one value from each stored provider and writes it through the
 * static setters. PopupSettings_Factory calls the same static setters directly after constructing
 * an instance, so the two classes write the same fields the same way.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import dagger.MembersInjector;

import unnamed.DispatcherProvider;
import javax.inject.Provider;

/**
 * Used when a PopupSettings already exists and only needs its fields filled; construction is left
 * to the caller.
 */
public final class PopupSettings_MembersInjector implements MembersInjector<PopupSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PopupDataEmitter> popupDataEmitterProvider;

  /**
   * Private; create is the sole entry point, and the providers are stored unchecked.
   */
  private PopupSettings_MembersInjector(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
  }

  public static MembersInjector<PopupSettings> create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PopupDataEmitter> popupDataEmitterProvider) {
    return new PopupSettings_MembersInjector(contextProvider, dispatcherProvider, popupDataEmitterProvider);
  }

  /**
   * Writes the field directly with no null check; a second call replaces the earlier Context.
   */
  public static void injectContext(PopupSettings instance, Context context) {
    instance.context = context;
  }

  public static void injectDispatcherProvider(PopupSettings instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Assigns the emitter to the instance as given; what the settings object does with it is decided
   * in PopupSettings itself.
   */
  public static void injectPopupDataEmitter(PopupSettings instance,
      PopupDataEmitter popupDataEmitter) {
    instance.popupDataEmitter = popupDataEmitter;
  }

  /**
   * Order is context, dispatcher, emitter; a provider that throws leaves the fields before it set
   * and those after it unchanged.
   */
  @Override
  public void injectMembers(PopupSettings instance) {
    injectContext(instance, contextProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectPopupDataEmitter(instance, popupDataEmitterProvider.get());
  }
}
