/*
 * Dagger binding for MagellenEchoExternalDisplay: the class declares no injected fields of its
 * own, so attach only requests the members binding of its superclass ExternalDisplay, and
 * injectMembers delegates to it to fill inherited fields. get calls the @Inject no-arg
 * constructor, then injectMembers.
 */
package com.velvadex.android.remote;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MagellenEchoExternalDisplay$$InjectAdapter extends Binding<MagellenEchoExternalDisplay> implements Provider<MagellenEchoExternalDisplay>, MembersInjector<MagellenEchoExternalDisplay> {
  private Binding<ExternalDisplay> supertype;

  public MagellenEchoExternalDisplay$$InjectAdapter() {
    // The false flag leaves it unscoped, so each get() builds a new display object.
    super("com.velvadex.android.remote.MagellenEchoExternalDisplay", "members/com.velvadex.android.remote.MagellenEchoExternalDisplay", false, MagellenEchoExternalDisplay.class);
  }

  @Override
  public void attach(Linker linker) {
    // The members/ prefix requests field injection only, not construction of an ExternalDisplay.
    supertype = (Binding<ExternalDisplay>) linker.requestBinding("members/com.velvadex.android.remote.ExternalDisplay", MagellenEchoExternalDisplay.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public MagellenEchoExternalDisplay get() {
    MagellenEchoExternalDisplay result = new MagellenEchoExternalDisplay();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MagellenEchoExternalDisplay object) {
    supertype.injectMembers(object);
  }
}
