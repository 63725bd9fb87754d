/*
 * Lets Dagger's linker create and fill FriendsRequestChecker objects. The linker calls attach to
 * look up bindings for the two field types and for Checker's members, then getDependencies to
 * learn what they are. After that, get builds an instance with the no-argument constructor, and
 * injectMembers sets this class's two fields before passing the object to the Checker binding for
 * the inherited ones. attach must run before get or injectMembers, because the binding fields are
 * null until then.
 */
package com.velvadex.android.checker;

import com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache;
import com.ua.zenvenix.friendship.FriendshipManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of dependencies and a {@code MembersInjector} of fields for the
 * {@link FriendsRequestChecker} class.
 */
public final class FriendsRequestChecker$$InjectAdapter extends Binding<FriendsRequestChecker>
        implements Provider<FriendsRequestChecker>, MembersInjector<FriendsRequestChecker> {
  private Binding<FriendshipManager> friendshipManager;
  private Binding<NotificationBadgeCache> notificationBadgeCache;
  private Binding<Checker> supertype;

  public FriendsRequestChecker$$InjectAdapter() {
    // The true argument marks this binding as a singleton, matching the class's @Singleton
    // annotation.
    super("com.velvadex.android.checker.FriendsRequestChecker", "members/com.velvadex.android.checker.FriendsRequestChecker", true, FriendsRequestChecker.class);
  }

  @Override  public void attach(Linker linker) {
    friendshipManager = (Binding<FriendshipManager>) linker.requestBinding("com.ua.zenvenix.friendship.FriendshipManager", FriendsRequestChecker.class, getClass().getClassLoader());
    notificationBadgeCache = (Binding<NotificationBadgeCache>) linker.requestBinding("com.velvadex.android.activity.navigationdrawer.NotificationBadgeCache", FriendsRequestChecker.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of Checker, not for a way to construct one.
    supertype = (Binding<Checker>) linker.requestBinding("members/com.velvadex.android.checker.Checker", FriendsRequestChecker.class, getClass().getClassLoader(), false, true);
  }

  @Override  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set and getBindings stays empty, because the constructor takes
    // no arguments.
    injectMembersBindings.add(friendshipManager);
    injectMembersBindings.add(notificationBadgeCache);
    injectMembersBindings.add(supertype);
  }

  @Override  public FriendsRequestChecker get() {
    FriendsRequestChecker result = new FriendsRequestChecker();
    injectMembers(result);
    return result;
  }

  @Override  public void injectMembers(FriendsRequestChecker object) {
    object.friendshipManager = friendshipManager.get();
    object.notificationBadgeCache = notificationBadgeCache.get();
    // Inherited Checker fields are filled last, after this class's own fields.
    supertype.injectMembers(object);
  }

}
