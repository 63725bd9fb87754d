/*
 * Builds and fills UserTimeZoneChecker for Dagger's runtime linker. attach looks up the three
 * bindings by key, and getDependencies reports them as field-injection needs. get or injectMembers
 * then copies each binding's value into the matching field. attach must run before get or
 * injectMembers, since the binding fields stay null until then.
 */
package com.velvadex.android.user;

import android.content.Context;

import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserTimeZoneChecker$$InjectAdapter extends Binding<UserTimeZoneChecker> implements Provider<UserTimeZoneChecker>, MembersInjector<UserTimeZoneChecker> {
  private Binding<Context> context;
  private Binding<UserManager> userManager;
  private Binding<NtpSystemTime> ntpSystemTime;

  public UserTimeZoneChecker$$InjectAdapter() {
    // The first key lets the class be provided, the second lets an existing instance have its
    // fields filled; false means no singleton, so each get call builds a new checker.
    super("com.velvadex.android.user.UserTimeZoneChecker", "members/com.velvadex.android.user.UserTimeZoneChecker", false, UserTimeZoneChecker.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so only a Context bound under that qualifier
    // satisfies it.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", UserTimeZoneChecker.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", UserTimeZoneChecker.class, getClass().getClassLoader());
    ntpSystemTime = (Binding<NtpSystemTime>) linker.requestBinding("com.velvadex.android.time.NtpSystemTime", UserTimeZoneChecker.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set, not the get set, because the checker is built with its
    // no-arg constructor and receives them as fields.
    injectMembersBindings.add(context);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(ntpSystemTime);
  }

  @Override
  public UserTimeZoneChecker get() {
    UserTimeZoneChecker result = new UserTimeZoneChecker();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserTimeZoneChecker object) {
    object.context = context.get();
    object.userManager = userManager.get();
    object.ntpSystemTime = ntpSystemTime.get();
  }
}
