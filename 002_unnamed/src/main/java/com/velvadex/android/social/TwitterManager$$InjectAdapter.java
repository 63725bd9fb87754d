/*
 * Builds and fills TwitterManager for Dagger's object graph. attach looks up one binding per
 * injected field by its key, and getDependencies reports all six as members-injection
 * dependencies. get creates the manager with its no-argument constructor, then injectMembers
 * copies each binding's value into the matching field. attach has to run before get or
 * injectMembers, because until then every binding field is null.
 */
package com.velvadex.android.social;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.workouts.ShareWorkoutRetriever;
import com.ua.zenvenix.authentication.InternalTokenCredentialManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binder for the {@link com.velvadex.android.social.TwitterManager} class.
 *
 */
public final class TwitterManager$$InjectAdapter extends Binding<TwitterManager> {
  /**
   * Each field holds the binding for one injected field of TwitterManager. Two of them are
   * Provider bindings, so the manager receives factories and can ask for a new task or retriever
   * on each use instead of sharing one instance.
   */
  private Binding<AppConfig> appConfig;
  private Binding<AnalyticsManager> analytics;
  private Binding<Provider<TwitterManager.MyRequestTokenTask>> requestTokenTaskProvider;
  private Binding<AuthenticationManager> authManager;
  private Binding<InternalTokenCredentialManager> internalTokenCredentialManager;
  private Binding<Provider<ShareWorkoutRetriever>> shareWorkoutRetrieverProvider;

  /** Constructs a new instance. */
  public TwitterManager$$InjectAdapter() {
    // The provide key and the "members/" key both name TwitterManager, and true marks the binding
    // as a singleton, in line with the @Singleton annotation on the class.
    super("com.velvadex.android.social.TwitterManager", "members/com.velvadex.android.social.TwitterManager", true, TwitterManager.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    // TwitterManager is passed as the class that requires each binding, and the adapter's own
    // class loader is used to find the bound classes.
    this.appConfig = (Binding<AppConfig>)linker.requestBinding("com.velvadex.android.config.AppConfig", TwitterManager.class, getClass().getClassLoader());
    this.analytics = (Binding<AnalyticsManager>)linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", TwitterManager.class, getClass().getClassLoader());
    this.requestTokenTaskProvider = (Binding<Provider<TwitterManager.MyRequestTokenTask>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.social.TwitterManager$MyRequestTokenTask>", TwitterManager.class, getClass().getClassLoader());
    this.authManager = (Binding<AuthenticationManager>)linker.requestBinding("com.velvadex.android.auth.AuthenticationManager", TwitterManager.class, getClass().getClassLoader());
    this.internalTokenCredentialManager = (Binding<InternalTokenCredentialManager>)linker.requestBinding("com.ua.zenvenix.authentication.InternalTokenCredentialManager", TwitterManager.class, getClass().getClassLoader());
    this.shareWorkoutRetrieverProvider = (Binding<Provider<ShareWorkoutRetriever>>)linker.requestBinding("javax.inject.Provider<com.velvadex.android.dal.workouts.ShareWorkoutRetriever>", TwitterManager.class, getClass().getClassLoader());
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members-injection set and none into getBindings, because get
    // uses the no-argument constructor and takes nothing through it.
    injectMembersBindings.add(appConfig);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(requestTokenTaskProvider);
    injectMembersBindings.add(authManager);
    injectMembersBindings.add(internalTokenCredentialManager);
    injectMembersBindings.add(shareWorkoutRetrieverProvider);
  }

  @Override
  public TwitterManager get() {
    TwitterManager result = new TwitterManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TwitterManager object) {
    // These assignments write straight into the manager's package-private fields, so this adapter
    // only works while it stays in TwitterManager's package.
    object.appConfig = appConfig.get();
    object.analytics = analytics.get();
    object.requestTokenTaskProvider = requestTokenTaskProvider.get();
    object.authManager = authManager.get();
    object.internalTokenCredentialManager = internalTokenCredentialManager.get();
    object.shareWorkoutRetrieverProvider = shareWorkoutRetrieverProvider.get();
  }
}
