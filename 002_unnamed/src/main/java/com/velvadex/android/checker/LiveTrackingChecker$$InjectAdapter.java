/*
 * Lets Dagger's linker create and fill LiveTrackingChecker objects. attach looks up bindings for
 * UserManager, LiveTrackingManager, NotificationBadgeCache and Checker's members, and
 * getDependencies reports all four as members-injection dependencies. get builds an instance with
 * the no-argument constructor and then calls injectMembers. injectMembers sets the three own
 * fields and hands the object to the Checker binding. attach must run before get or injectMembers,
 * because the binding fields are null until then.
 */
package com.velvadex.android.checker;

import com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache;
import com.ua.zenvenix.premium.livetracking.LiveTrackingManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of dependencies and a {@code MembersInjector} of fields for the
 * {@link LiveTrackingChecker} class.
 */
public final class LiveTrackingChecker$$InjectAdapter extends Binding<LiveTrackingChecker>
        implements Provider<LiveTrackingChecker>, MembersInjector<LiveTrackingChecker> {
  private Binding<UserManager> userManager;
  private Binding<LiveTrackingManager> liveTrackingManager;
  private Binding<NotificationBadgeCache> notificationBadgeCache;
  private Binding<Checker> supertype;

  public LiveTrackingChecker$$InjectAdapter() {
    // The true argument marks this binding as a singleton, matching the class's @Singleton
    // annotation.
    super("com.velvadex.android.checker.LiveTrackingChecker", "members/com.velvadex.android.checker.LiveTrackingChecker", true, LiveTrackingChecker.class);
  }

  @Override  public void attach(Linker linker) {
    // Each lookup is keyed by the dependency's full class name, with LiveTrackingChecker.class
    // passed as the class that needs it.
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", LiveTrackingChecker.class, getClass().getClassLoader());
    liveTrackingManager = (Binding<LiveTrackingManager>) linker.requestBinding("com.ua.zenvenix.premium.livetracking.LiveTrackingManager", LiveTrackingChecker.class, getClass().getClassLoader());
    notificationBadgeCache = (Binding<NotificationBadgeCache>) linker.requestBinding("com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache", LiveTrackingChecker.class, getClass().getClassLoader());
    // The members/ key requests only Checker's field injection, since Checker is never constructed
    // here.
    supertype = (Binding<Checker>) linker.requestBinding("members/com.velvadex.android.checker.Checker", LiveTrackingChecker.class, getClass().getClassLoader(), false, true);
  }

  @Override  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings is left empty because the @Inject constructor takes no parameters. Every
    // dependency is a field.
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(liveTrackingManager);
    injectMembersBindings.add(notificationBadgeCache);
    injectMembersBindings.add(supertype);
  }

  @Override  public LiveTrackingChecker get() {
    LiveTrackingChecker result = new LiveTrackingChecker();
    injectMembers(result);
    return result;
  }

  @Override  public void injectMembers(LiveTrackingChecker object) {
    object.userManager = userManager.get();
    object.liveTrackingManager = liveTrackingManager.get();
    object.notificationBadgeCache = notificationBadgeCache.get();
    // Runs after the own fields are set, so inherited Checker fields are filled last.
    supertype.injectMembers(object);
  }

}
