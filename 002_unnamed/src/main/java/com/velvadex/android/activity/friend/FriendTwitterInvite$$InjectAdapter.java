package com.velvadex.android.activity.friend;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.SocialManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link FriendTwitterInvite}.
 *
 * The default constructor is called when creating instances with {@code new FriendTwitterInvite()}.
 * Fields annotated with {@code @Inject} have their values set immediately after
 * construction. If there are any {@code @Inject} method, these are
 * invoked after fields are injected.
 *
 * This binding's {@link #get get} offers only {@code InjectionPolicy#MEMBERS_ONLY
 * Injection.MEMBERS_ONLY} support.
 */
public final class FriendTwitterInvite$$InjectAdapter extends Binding<FriendTwitterInvite>  {
  /**
   * Binding for the one field this class injects. BaseFragment's fields are handled through
   * supertype.
   */
  private Binding<SocialManager> socialManager;
  private Binding<BaseFragment> supertype;

  public FriendTwitterInvite$$InjectAdapter() {
    // The provider key and the members key are both registered. false marks the binding as not a
    // singleton, so each get() builds a new fragment.
    super("com.velvadex.android.activity.friend.FriendTwitterInvite", "members/com.velvadex.android.activity.friend.FriendTwitterInvite", false, FriendTwitterInvite.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override
  public void attach(Linker linker) {
    socialManager = (Binding<SocialManager>) linker.requestBinding("com.velvadex.android.social.SocialManager", FriendTwitterInvite.class, getClass().getClassLoader());
    // Asks for BaseFragment's members-only binding, so the fields injected by the superclass are
    // set as well.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", FriendTwitterInvite.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are used only for member injection, not by the constructor, so neither goes
    // into getBindings.
    injectMembersBindings.add(socialManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-initialized instance, injecting dependencies where required.
   */
  @Override
  public FriendTwitterInvite get() {
    FriendTwitterInvite result = new FriendTwitterInvite();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(FriendTwitterInvite object) {
    // The subclass field is set first, then the superclass members are injected.
    object.socialManager = socialManager.get();
    supertype.injectMembers(object);
  }

}
