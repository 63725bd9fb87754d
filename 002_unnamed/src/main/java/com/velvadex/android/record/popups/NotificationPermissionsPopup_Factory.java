/*
 * Creates NotificationPermissionsPopup objects by calling its four-argument constructor and then
 * injecting fields on the result. Popup settings are needed twice: popupSettingsProvider feeds the
 * constructor, and popupSettingsProvider2 feeds the field set through
 * FragmentPopup_MembersInjector, so each get asks both providers. The context is set last through
 * NotificationPermissionsPopup_MembersInjector.
 */
package com.velvadex.android.record.popups;

import android.content.Context;

import com.velvadex.android.common.PermissionsManager;

import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationPermissionsPopup_Factory implements Factory<NotificationPermissionsPopup> {
  private final Provider permissionsManagerProvider;

  private final Provider popupSettingsProvider;

  private final Provider popupDataEmitterProvider;

  private final Provider dispatcherProvider;

  /**
   * Kept apart from popupSettingsProvider; whether the two yield the same object depends on what
   * the caller of create passes.
   */
  private final Provider popupSettingsProvider2;

  private final Provider contextProvider;

  private NotificationPermissionsPopup_Factory(
      Provider permissionsManagerProvider,
      Provider popupSettingsProvider,
      Provider popupDataEmitterProvider,
      Provider dispatcherProvider,
      Provider popupSettingsProvider2, Provider contextProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.popupSettingsProvider = popupSettingsProvider;
    this.popupDataEmitterProvider = popupDataEmitterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.popupSettingsProvider2 = popupSettingsProvider2;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPermissionsPopup get() {
    // Java evaluates arguments left to right, so the four providers are asked in parameter order
    // before the constructor runs, and a failing cast aborts before any instance exists.
    NotificationPermissionsPopup instance = newInstance((PermissionsManager) permissionsManagerProvider.get(), (PopupSettings) popupSettingsProvider.get(), (PopupDataEmitter) popupDataEmitterProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    FragmentPopup_MembersInjector.injectPopupSettings(instance, (PopupSettings) popupSettingsProvider2.get());
    NotificationPermissionsPopup_MembersInjector.injectContext(instance, (Context) contextProvider.get());
    return instance;
  }

  /**
   * Six parameters share one raw type, so a swapped argument only shows up as a ClassCastException
   * in get. The four constructor providers come first and the two field providers last.
   */
  public static NotificationPermissionsPopup_Factory create(
      Provider permissionsManagerProvider,
      Provider popupSettingsProvider,
      Provider popupDataEmitterProvider,
      Provider dispatcherProvider,
      Provider popupSettingsProvider2, Provider contextProvider) {
    return new NotificationPermissionsPopup_Factory(permissionsManagerProvider, popupSettingsProvider, popupDataEmitterProvider, dispatcherProvider, popupSettingsProvider2, contextProvider);
  }

  /**
   * The returned popup still lacks its popup settings field and its context.
   */
  public static NotificationPermissionsPopup newInstance(PermissionsManager permissionsManager,
      PopupSettings popupSettings, PopupDataEmitter popupDataEmitter,
      DispatcherProvider dispatcherProvider) {
    return new NotificationPermissionsPopup(permissionsManager, popupSettings, popupDataEmitter, dispatcherProvider);
  }
}
