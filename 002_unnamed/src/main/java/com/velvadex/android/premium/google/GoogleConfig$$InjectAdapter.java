/*
 * Supplies GoogleConfig instances for Dagger's linker-based injection: attach resolves six
 * dependency bindings by string key, getDependencies reports them to the graph, and get builds an
 * instance with the no-argument constructor and then fills its injected fields through
 * injectMembers. attach has to run before get or injectMembers, because both read the bindings it
 * stores.
 */
package com.velvadex.android.premium.google;

import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.premium.PremiumProductItem;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Factory class for GoogleConfig
 */
public final class GoogleConfig$$InjectAdapter extends Binding<GoogleConfig> {
  private Binding<PremiumManager> premiumManager;
  private Binding<UserManager> userManager;
  private Binding<PremiumProductHelper> productHelper;
  private Binding<EventBus> eventBus;
  private Binding<Provider<GoogleIabHelper>> iabHelperProvider;
  private Binding<Provider<PremiumProductItem>> premiumProductItemProvider;

  public GoogleConfig$$InjectAdapter() {
    // Passing false for the singleton flag means each get call builds a new GoogleConfig, and the
    // second key, prefixed with "members/", names the binding used for field injection.
    super("com.velvadex.android.premium.google.GoogleConfig", "members/com.velvadex.android.premium.google.GoogleConfig", false, GoogleConfig.class);
  }
  @Override public void attach(Linker linker) {
    premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", GoogleConfig.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", GoogleConfig.class, getClass().getClassLoader());
    productHelper = (Binding<PremiumProductHelper>) linker.requestBinding("com.velvadex.android.premium.PremiumProductHelper", GoogleConfig.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", GoogleConfig.class, getClass().getClassLoader());
    // The two Provider keys make the linker return factories, so GoogleConfig gets Provider
    // objects it can call later for new helper or product item instances.
    iabHelperProvider = (Binding<Provider<GoogleIabHelper>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.premium.google.GoogleIabHelper>", GoogleConfig.class, getClass().getClassLoader());
    premiumProductItemProvider = (Binding<Provider<PremiumProductItem>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.premium.PremiumProductItem>", GoogleConfig.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go into the members-injection set, not getBindings, because they fill
    // fields rather than constructor arguments.
    injectMembersBindings.add(premiumManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(productHelper);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(iabHelperProvider);
    injectMembersBindings.add(premiumProductItemProvider);
  }
  @Override public GoogleConfig get() {
    GoogleConfig result = new GoogleConfig();
    injectMembers(result);
    return result;
  }
  @Override public void injectMembers(GoogleConfig object) {
    // Fields are assigned directly, which works because GoogleConfig declares them protected in
    // this same package.
    object.premiumManager = premiumManager.get();
    object.userManager = userManager.get();
    object.productHelper = productHelper.get();
    object.eventBus = eventBus.get();
    object.iabHelperProvider = iabHelperProvider.get();
    object.premiumProductItemProvider = premiumProductItemProvider.get();
  }
}
