/*
 * Supplies a Dagger binding that builds a TourFragment, fills its three injected fields and then
 * hands the same object to the BaseFragment members binding, so inherited fields are injected too.
 * The linker must call attach first, because that resolves each dependency by its key string.
 * getDependencies then reports those bindings as member-injection dependencies, and get and
 * injectMembers read their values from them.
 */
package com.velvadex.android.activity.login;

import com.velvadex.android.common.KeyboardLayoutAdjustment;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the TourFragment dependencies.
 */
public final class TourFragment$$InjectAdapter extends Binding<TourFragment> {
	private Binding<UserManager> userManager;
	private Binding<AppConfig> config;
	private Binding<KeyboardLayoutAdjustment> keyboardLayoutAdjustment;
	private Binding<BaseFragment> supertype;

  public  TourFragment$$InjectAdapter() {
    // The first key is the provider key served by get and the second is the members key served by
    // injectMembers; false marks the binding as not a singleton, so each get builds a new
    // fragment.
    super("com.velvadex.android.activity.login.TourFragment", "members/com.velvadex.android.activity.login.TourFragment", false, TourFragment.class);
  }
  
  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", TourFragment.class, getClass().getClassLoader());
	config = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", TourFragment.class, getClass().getClassLoader());
	keyboardLayoutAdjustment = (Binding<KeyboardLayoutAdjustment>) linker.requestBinding("com.velvadex.android.common.KeyboardLayoutAdjustment", TourFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseFragment's member injector rather than a provider of
    // BaseFragment, which is why injectMembers calls supertype.injectMembers instead of get.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", TourFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
	injectMembersBindings.add(config);
	injectMembersBindings.add(keyboardLayoutAdjustment);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TourFragment get() {
    TourFragment result = new TourFragment();
    injectMembers(result);
    return result;
  }
  
  @Override
  public void injectMembers(TourFragment object) {
    // These reads depend on attach having filled the binding fields; before that, each binding
    // field is still null.
    object.userManager = userManager.get();
	object.config = config.get();
	object.keyboardLayoutAdjustment = keyboardLayoutAdjustment.get();
    supertype.injectMembers(object);
  }

}
