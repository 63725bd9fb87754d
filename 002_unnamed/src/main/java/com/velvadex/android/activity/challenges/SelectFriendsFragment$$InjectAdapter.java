/*
 * Supplies SelectFriendsFragment instances to Dagger's runtime graph and fills in their injected
 * fields. attach resolves one binding per dependency from its key string through the Linker, and
 * getDependencies reports all four as members-injection dependencies. get and injectMembers then
 * read values from those bindings, so attach must have run before either is called. After this
 * class's own three fields are set, injection is handed to the BaseSelectFriendsFragment binding
 * so that the superclass's fields are filled as well.
 */
package com.velvadex.android.activity.challenges;

import com.velvadex.android.gear.UaExceptionHandler;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class used by Dagger to inject the dependencies of SelectFriendsFragment.
 */
public final class SelectFriendsFragment$$InjectAdapter extends Binding<SelectFriendsFragment> implements MembersInjector<SelectFriendsFragment>, Provider<SelectFriendsFragment> {
  private Binding<FriendshipManager> friendshipManager;
  private Binding<UserManager> userManager;
  private Binding<UaExceptionHandler> exceptionHandler;
  private Binding<BaseSelectFriendsFragment> supertype;

  public SelectFriendsFragment$$InjectAdapter() {
    // The first key is used when a fragment is provided and the "members/" key when fields are
    // injected into an existing object; false means not a singleton, so each get() builds a new
    // fragment.
    super("com.velvadex.android.activity.challenges.SelectFriendsFragment", "members/com.velvadex.android.activity.challenges.SelectFriendsFragment", false, SelectFriendsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    friendshipManager = (Binding<FriendshipManager>) linker.requestBinding("com.ua.zenvenix.friendship.FriendshipManager", SelectFriendsFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.user.UserManager", SelectFriendsFragment.class, getClass().getClassLoader());
    exceptionHandler = (Binding<UaExceptionHandler>) linker.requestBinding("com.velvadex.android.gear.UaExceptionHandler", SelectFriendsFragment.class, getClass().getClassLoader());
    // This request uses the superclass's "members/" key, so the binding it returns injects
    // BaseSelectFriendsFragment's own fields rather than constructing anything.
    supertype = (Binding<BaseSelectFriendsFragment>) linker.requestBinding("members/com.velvadex.android.activity.challenges.BaseSelectFriendsFragment", SelectFriendsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(friendshipManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(exceptionHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectFriendsFragment get() {
    SelectFriendsFragment result = new SelectFriendsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectFriendsFragment object) {
    object.friendshipManager = friendshipManager.get();
    object.userManager = userManager.get();
    object.exceptionHandler = exceptionHandler.get();
    // Superclass fields are filled after this class's own three fields.
    supertype.injectMembers(object);
  }

}
