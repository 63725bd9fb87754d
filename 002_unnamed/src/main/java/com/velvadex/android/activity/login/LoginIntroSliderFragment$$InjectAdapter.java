package com.velvadex.android.activity.login;

import com.velvadex.android.config.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link LoginIntroSliderFragment}.
 *
 * The default constructor is called when creating instances with {@code new LoginIntroSliderFragment()}.
 * Fields annotated with {@code @Inject} have their values set immediately after
 * construction. If there are any {@code @Inject} method, these are
 * invoked after fields are injected.
 *
 * This binding's {@link #get get} offers only {@code InjectionPolicy#MEMBERS_ONLY
 * Injection.MEMBERS_ONLY} support.
 */
public final class LoginIntroSliderFragment$$InjectAdapter extends Binding<LoginIntroSliderFragment>  {
  /**
   * The only dependency: this fragment has no injected fields of its own.
   */
  private Binding<BaseFragment> supertype;

  public LoginIntroSliderFragment$$InjectAdapter() {
    // Registered under the provider key and the members key. false means not a singleton, so every
    // get() returns a new slide.
    super("com.velvadex.android.activity.login.LoginIntroSliderFragment", "members/com.velvadex.android.activity.login.LoginIntroSliderFragment", false, LoginIntroSliderFragment.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override
  public void attach(Linker linker) {
    // Links BaseFragment's members binding so that the superclass fields get filled.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", LoginIntroSliderFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed under member injection only, because the no-argument constructor needs nothing.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-initialized instance, injecting dependencies where required.
   */
  @Override
  public LoginIntroSliderFragment get() {
    // Uses the @Inject no-argument constructor, then fills in the inherited fields.
    LoginIntroSliderFragment result = new LoginIntroSliderFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(LoginIntroSliderFragment object) {
    // All the injected state lives in BaseFragment.
    supertype.injectMembers(object);
  }

}
