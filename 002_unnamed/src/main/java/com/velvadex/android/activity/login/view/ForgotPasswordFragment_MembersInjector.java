/*
 * Fills the dependency fields of a ForgotPasswordFragment from eight raw Providers passed to
 * create, the only public way to build this injector. Each injectMembers call resolves every
 * provider with get() and casts the result. The six inherited base-fragment fields are set first
 * through BaseFragment_MembersInjector. The system-time and input-method-manager fields follow
 * through the two static setters.
 */
package com.velvadex.android.activity.login.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  // Raw Provider fields are fixed at construction; a wrong value type shows up only as a
  // ClassCastException at the matching cast in injectMembers.
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider mmfSystemTimeProvider;

  private final Provider inputMethodManagerProvider;

  // Parameters are all raw Provider and are stored by position, so create must receive them in
  // this exact order; a swap is not caught by the compiler.
  private ForgotPasswordFragment_MembersInjector(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider mmfSystemTimeProvider,
      Provider inputMethodManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider mmfSystemTimeProvider,
      Provider inputMethodManagerProvider) {
    return new ForgotPasswordFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, mmfSystemTimeProvider, inputMethodManagerProvider);
  }

  // Calls get() on all eight providers on every invocation, so injecting a second fragment asks
  // each provider again rather than reusing the first results.
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectMmfSystemTime(instance, (MmfSystemTime) mmfSystemTimeProvider.get());
    injectInputMethodManager(instance, (InputMethodManager) inputMethodManagerProvider.get());
  }

  // Public static setter that writes the fragment's field directly, so that field must be visible
  // from this package; no injector instance is needed to call it.
  public static void injectMmfSystemTime(ForgotPasswordFragment instance,
      MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  // Same pattern for the input-method manager: the value is already resolved and cast by the
  // caller.
  public static void injectInputMethodManager(ForgotPasswordFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
