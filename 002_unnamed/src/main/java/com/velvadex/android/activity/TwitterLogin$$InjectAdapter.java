/*
 * Dagger binding that creates TwitterLogin fragments and fills in their injected fields. attach
 * resolves two bindings from the linker, and getDependencies reports both as member-injection
 * dependencies. get builds a fragment with the no-argument constructor and hands it to
 * injectMembers, which sets the task provider and then lets the BaseFragment members binding
 * inject the inherited fields.
 */
package com.velvadex.android.activity;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.TwitterManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding type class.... warnings suppressed for genericism.
 */
@SuppressWarnings("all")
public final class TwitterLogin$$InjectAdapter extends Binding<TwitterLogin> {
  private Binding<Provider<TwitterManager.MyReceiveTokenTask>> receiveTokenTaskProvider;
  private Binding<BaseFragment> supertype;

  public TwitterLogin$$InjectAdapter() {
    // The provide key and the members key name the same class, and the false flag marks the
    // binding as not a singleton, so each get call returns a new fragment.
    super("com.velvadex.android.activity.TwitterLogin", "members/com.velvadex.android.activity.TwitterLogin", false, com.velvadex.android.activity.TwitterLogin.class);
  }

  @Override
  public void attach(Linker linker) {
    receiveTokenTaskProvider = (Binding<Provider<TwitterManager.MyReceiveTokenTask>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.social.TwitterManager$MyReceiveTokenTask>", com.velvadex.android.activity.TwitterLogin.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", com.velvadex.android.activity.TwitterLogin.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(receiveTokenTaskProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TwitterLogin get() {
    TwitterLogin result = new TwitterLogin();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TwitterLogin object) {
    // attach must have run first, because both binding fields stay null until it does.
    object.receiveTokenTaskProvider = receiveTokenTaskProvider.get();
    supertype.injectMembers(object);
  }

}
