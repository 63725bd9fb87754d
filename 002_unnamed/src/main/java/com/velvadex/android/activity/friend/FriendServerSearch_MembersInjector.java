/*
 * Fills the injected fields of a FriendServerSearch fragment from twelve providers. injectMembers
 * first hands six values to BaseFragment_MembersInjector for the fields the fragment inherits. It
 * then writes the fragment's own six fields through the static inject methods below. Every
 * provider except the adapter provider is resolved with get() at injection time. The adapter
 * provider itself is stored instead, so the fragment decides when adapters are created.
 */
package com.velvadex.android.activity.friend;

import android.view.inputmethod.InputMethodManager;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendServerSearch_MembersInjector implements MembersInjector<FriendServerSearch> {
  // The first six providers feed fields declared on BaseFragment; the remaining six feed
  // FriendServerSearch's own @Inject fields.
  private final Provider<BaseApplication> appContextProvider;

  // Supplies the base-class analytics field, while analyticsManagerProvider supplies the subclass
  // field of the same type. Whether both yield the same object depends on the component's
  // bindings.
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FriendshipManager> friendshipManagerProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UaExceptionHandler> exceptionHandlerProvider;

  private final Provider<FriendSearchAdapter> friendSearchAdapterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // Parameter order must match create and the argument list passed in create, since both take
  // twelve providers positionally and two of them share the AnalyticsManager type.
  public FriendServerSearch_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<FriendshipManager> friendshipManagerProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<FriendSearchAdapter> friendSearchAdapterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.friendshipManagerProvider = friendshipManagerProvider;
    this.immProvider = immProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.friendSearchAdapterProvider = friendSearchAdapterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Static factory that simply forwards all twelve providers to the constructor.
  public static MembersInjector<FriendServerSearch> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<FriendshipManager> friendshipManagerProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UaExceptionHandler> exceptionHandlerProvider,
      Provider<FriendSearchAdapter> friendSearchAdapterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FriendServerSearch_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, userManagerProvider, friendshipManagerProvider, immProvider, exceptionHandlerProvider, friendSearchAdapterProvider, analyticsManagerProvider);
  }

  // Inherited fields are filled before the subclass fields. Each get() call here resolves a value
  // once per injected fragment, so scoping of that value is left to the providers.
  @Override
  public void injectMembers(FriendServerSearch instance) {
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectFriendshipManager(instance, friendshipManagerProvider.get());
    injectImm(instance, immProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    // The Provider is passed as is rather than resolved, matching the fragment's Provider-typed
    // field.
    injectFriendSearchAdapterProvider(instance, friendSearchAdapterProvider);
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // Writes the package-private field directly, which works because this class shares the
  // fragment's package. The annotation records the target field's fully qualified name.
  @InjectedFieldSignature("com.velvadex.android.activity.friend.FriendServerSearch.userManager")
  public static void injectUserManager(FriendServerSearch instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.friend.FriendServerSearch.friendshipManager")
  public static void injectFriendshipManager(FriendServerSearch instance,
      FriendshipManager friendshipManager) {
    instance.friendshipManager = friendshipManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.friend.FriendServerSearch.imm")
  public static void injectImm(FriendServerSearch instance, InputMethodManager imm) {
    instance.imm = imm;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.friend.FriendServerSearch.exceptionHandler")
  public static void injectExceptionHandler(FriendServerSearch instance,
      UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  // Unlike the other inject methods, this one stores a Provider, so no adapter exists until the
  // fragment calls get().
  @InjectedFieldSignature("com.velvadex.android.activity.friend.FriendServerSearch.friendSearchAdapterProvider")
  public static void injectFriendSearchAdapterProvider(FriendServerSearch instance,
      Provider<FriendSearchAdapter> friendSearchAdapterProvider) {
    instance.friendSearchAdapterProvider = friendSearchAdapterProvider;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.friend.FriendServerSearch.analyticsManager")
  public static void injectAnalyticsManager(FriendServerSearch instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
