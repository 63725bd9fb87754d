/*
 * Fills every injected field of the challenge web view fragment from eleven providers: six for
 * fields declared in the base fragment, four for the web view fragment, and one for this
 * fragment's view model factory. The providers are captured once, through the constructor or the
 * static create factory. At injection time, injectMembers calls each provider's get and passes the
 * results to the superclass injectors' static setters before setting its own field. The order runs
 * from the most general class down, so the base fields are already set when this class's field is
 * written.
 */
package com.velvadex.android.activity.challenge.challengelist;

import com.velvadex.android.activity.notifications.BellIconManager;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.web.WebViewFragment_MembersInjector;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.Oauth2WebViewHelper;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment_MembersInjector;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.sync.engine.SyncDataEmitter;
import com.velvadex.core.di.viewmodel.ViewModelFactory;
import com.ua.zenvenix.premium.tos.TosManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeWebViewFragment_MembersInjector implements MembersInjector<ChallengeWebViewFragment> {
  private final Provider<BaseApplication> appContextProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SyncDataEmitter> syncDataEmitterProvider;

  private final Provider<MultiProgressController> progressControllerProvider;

  private final Provider<BellIconManager> bellIconManagerProvider;

  // Same type as appContextProvider but fills a different field, the web view fragment's context.
  private final Provider<BaseApplication> contextProvider;

  private final Provider<SocialManager> socialManagerProvider;

  private final Provider<Oauth2WebViewHelper> oauth2WebViewHelperProvider;

  private final Provider<TosManager> tosManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChallengeWebViewFragment_MembersInjector(Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<BaseApplication> contextProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Oauth2WebViewHelper> oauth2WebViewHelperProvider,
      Provider<TosManager> tosManagerProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.syncDataEmitterProvider = syncDataEmitterProvider;
    this.progressControllerProvider = progressControllerProvider;
    this.bellIconManagerProvider = bellIconManagerProvider;
    this.contextProvider = contextProvider;
    this.socialManagerProvider = socialManagerProvider;
    this.oauth2WebViewHelperProvider = oauth2WebViewHelperProvider;
    this.tosManagerProvider = tosManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that does nothing beyond calling the constructor with the same providers in the
  // same order.
  public static MembersInjector<ChallengeWebViewFragment> create(
      Provider<BaseApplication> appContextProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<AppConfig> appConfigProvider,
      Provider<SyncDataEmitter> syncDataEmitterProvider,
      Provider<MultiProgressController> progressControllerProvider,
      Provider<BellIconManager> bellIconManagerProvider, Provider<BaseApplication> contextProvider,
      Provider<SocialManager> socialManagerProvider,
      Provider<Oauth2WebViewHelper> oauth2WebViewHelperProvider,
      Provider<TosManager> tosManagerProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChallengeWebViewFragment_MembersInjector(appContextProvider, analyticsProvider, appConfigProvider, syncDataEmitterProvider, progressControllerProvider, bellIconManagerProvider, contextProvider, socialManagerProvider, oauth2WebViewHelperProvider, tosManagerProvider, viewModelFactoryProvider);
  }

  // Each provider's get is called once per injection; whether a call returns a new or shared
  // instance depends on that provider.
  @Override
  public void injectMembers(ChallengeWebViewFragment instance) {
    // These six setters belong to the base fragment's injector and write fields declared there.
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    BaseFragment_MembersInjector.injectSyncDataEmitter(instance, syncDataEmitterProvider.get());
    BaseFragment_MembersInjector.injectProgressController(instance, progressControllerProvider.get());
    BaseFragment_MembersInjector.injectBellIconManager(instance, bellIconManagerProvider.get());
    // These four setters fill the web view fragment's own fields.
    WebViewFragment_MembersInjector.injectContext(instance, contextProvider.get());
    WebViewFragment_MembersInjector.injectSocialManager(instance, socialManagerProvider.get());
    WebViewFragment_MembersInjector.injectOauth2WebViewHelper(instance, oauth2WebViewHelperProvider.get());
    WebViewFragment_MembersInjector.injectTosManager(instance, tosManagerProvider.get());
    // This class's single field is set last, after all inherited fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the target field; direct assignment works because that field is
  // package-visible and this injector shares its package.
  @InjectedFieldSignature("com.velvadex.android.activity.challenge.challengelist.ChallengeWebViewFragment.viewModelFactory")
  public static void injectViewModelFactory(ChallengeWebViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
