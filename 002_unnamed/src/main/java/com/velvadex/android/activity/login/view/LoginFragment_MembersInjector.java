/*
 * Fills the dependency fields of a LoginFragment from eight raw Providers passed to create, the
 * only public way to build this injector. Each injectMembers call resolves every provider with
 * get() and casts each value to its declared type. It first sets the six inherited base-fragment
 * fields through BaseFragment_MembersInjector. It then sets the input-method manager and the
 * user-creation-and-login helper through this class's static setters.
 */
package com.velvadex.android.activity.login.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.login.UserCreationAndLoginHelper;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Raw providers stay unchanged after construction; their values are type-checked only by the
  // casts in injectMembers.
  private final Provider appContextProvider;

  private final Provider analyticsProvider;

  private final Provider appConfigProvider;

  private final Provider syncDataEmitterProvider;

  private final Provider progressControllerProvider;

  private final Provider inboxBellMenuProvider;

  private final Provider inputMethodManagerProvider;

  private final Provider userCreationAndLoginHelperProvider;

  // Every parameter is a raw Provider stored by position, so an argument order in create that
  // differs from this list compiles but fails at a cast.
  private LoginFragment_MembersInjector(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider inputMethodManagerProvider,
      Provider userCreationAndLoginHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.inboxBellMenuProvider = inboxBellMenuProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.userCreationAndLoginHelperProvider = userCreationAndLoginHelperProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider appContextProvider,
      Provider analyticsProvider,
      Provider appConfigProvider,
      Provider syncDataEmitterProvider,
      Provider progressControllerProvider,
      Provider inboxBellMenuProvider,
      Provider inputMethodManagerProvider,
      Provider userCreationAndLoginHelperProvider) {
    return new LoginFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, inboxBellMenuProvider, inputMethodManagerProvider, userCreationAndLoginHelperProvider);
  }

  // Calls get() on all eight providers on every invocation. Inherited fields are set before the
  // two fragment-specific ones.
  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, (Context) appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, (AnalyticsManager) analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, (SyncDataEmitter) syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, (MultiProgressController) progressControllerProvider.get());
    BaseFragment_MembersInjector.injectInboxBellMenu(instance, (InboxBellMenu) inboxBellMenuProvider.get());
    injectInputMethodManager(instance, (InputMethodManager) inputMethodManagerProvider.get());
    injectUserCreationAndLoginHelper(instance, (UserCreationAndLoginHelper) userCreationAndLoginHelperProvider.get());
  }

  // Public static setter writing the fragment's field directly, which requires that field to be
  // visible from this package.
  public static void injectInputMethodManager(LoginFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  // Takes an already-resolved helper; the fragment keeps the object, not its provider.
  public static void injectUserCreationAndLoginHelper(LoginFragment instance,
      UserCreationAndLoginHelper userCreationAndLoginHelper) {
    instance.userCreationAndLoginHelper = userCreationAndLoginHelper;
  }
}
