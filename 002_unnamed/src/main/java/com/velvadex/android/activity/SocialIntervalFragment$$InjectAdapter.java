/*
 * Dagger binding that builds a SocialIntervalFragment and fills its injected fields. attach looks
 * up bindings for SocialManager, UserManager and BaseFragment's member injector, so it must run
 * before get or injectMembers, which read those bindings. get makes the fragment with its no-arg
 * constructor and hands it to injectMembers, which sets both fields and then runs the superclass
 * injector.
 */
package com.velvadex.android.activity;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.SocialManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.velvadex.android.activity.SocialIntervalFragment}.
 */
public final class SocialIntervalFragment$$InjectAdapter extends Binding<SocialIntervalFragment>
    implements Provider<SocialIntervalFragment>, MembersInjector<SocialIntervalFragment> {
  private Binding<SocialManager> socialManager;
  private Binding<UserManager> userManager;
  private Binding<BaseFragment> supertype;

  public SocialIntervalFragment$$InjectAdapter() {
    // The first key is the provide key and the "members/" key is the members key; false marks the
    // binding as not a singleton, so each get call builds a new fragment.
    super("com.velvadex.android.activity.SocialIntervalFragment", "members/com.velvadex.android.activity.SocialIntervalFragment", false, SocialIntervalFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    socialManager = (Binding<SocialManager>) linker.requestBinding("com.velvadex.android.social.SocialManager", SocialIntervalFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", SocialIntervalFragment.class, getClass().getClassLoader());
    // The "members/" key asks for BaseFragment's field injector rather than a provider of
    // BaseFragment.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", SocialIntervalFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings are member-injection dependencies and none go into getBindings, because
    // construction itself needs nothing injected.
    injectMembersBindings.add(socialManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SocialIntervalFragment get() {
    SocialIntervalFragment result = new SocialIntervalFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SocialIntervalFragment object) {
    object.socialManager = socialManager.get();
    object.userManager = userManager.get();
    // The superclass injector runs after this class's fields are set, so BaseFragment's injected
    // fields are filled too.
    supertype.injectMembers(object);
  }

}
