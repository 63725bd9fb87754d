/*
 * Dagger binding that creates PremiumNagService objects and fills their context and userManager
 * fields. attach asks the Linker for the two dependency bindings by key. getDependencies reports
 * both as members-injection dependencies. get builds the service with its no-arg constructor and
 * then runs injectMembers. attach must run before get or injectMembers, because the binding fields
 * stay null until it does.
 */
package com.velvadex.android.premium;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PremiumNagService$$InjectAdapter extends Binding<PremiumNagService> implements Provider<PremiumNagService>, MembersInjector<PremiumNagService> {
  private Binding<android.content.Context> context;
  private Binding<com.ua.zenvenix.premium.user.UserManager> userManager;

  public PremiumNagService$$InjectAdapter() {
    // The arguments are the provide key, the members key, false for the singleton flag, and the
    // class used for members injection.
    super("com.velvadex.android.premium.PremiumNagService", "members/com.velvadex.android.premium.PremiumNagService", false, com.velvadex.android.premium.PremiumNagService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key string carries the ForApplication qualifier as a prefix, so only a Context bound
    // under that qualifier matches.
    context = (Binding<android.content.Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", com.velvadex.android.premium.PremiumNagService.class, getClass().getClassLoader());
    userManager = (Binding<com.ua.zenvenix.premium.user.UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", com.velvadex.android.premium.PremiumNagService.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of the injected members to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
    injectMembersBindings.add(userManager);
  }

  /**
   * Returns a newly-created instance.
   */
  @Override
  public PremiumNagService get() {
    // The object is built first and then injected, so its fields are null inside its own
    // constructor.
    PremiumNagService result = new PremiumNagService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code object}.
   */
  @Override
  public void injectMembers(PremiumNagService object) {
    object.context = context.get();
    object.userManager = userManager.get();
  }
}
