/*
 * Dagger binding for ExternalDisplayController: attach looks up bindings for the two display
 * types, getDependencies reports them as field dependencies, and get builds the controller with
 * its no-arg constructor and then fills both fields through injectMembers. attach must run before
 * get or injectMembers, because both Binding fields stay null until then.
 */
package com.velvadex.android.remote;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExternalDisplayController$$InjectAdapter extends Binding<ExternalDisplayController> implements Provider<ExternalDisplayController>, MembersInjector<ExternalDisplayController> {
  private Binding<MagellenEchoExternalDisplay> magellenEchoExternalDisplay;
  private Binding<TimexM054ExternalDisplay> timexM054ExternalDisplay;

  public ExternalDisplayController$$InjectAdapter() {
    // The true flag makes this a singleton binding, so the graph keeps one controller, matching
    // its @Singleton scope.
    super("com.velvadex.android.remote.ExternalDisplayController", "members/com.velvadex.android.remote.ExternalDisplayController", true, ExternalDisplayController.class);
  }

  @Override
  public void attach(Linker linker) {
    magellenEchoExternalDisplay = (Binding<MagellenEchoExternalDisplay>) linker.requestBinding("com.velvadex.android.remote.MagellenEchoExternalDisplay", ExternalDisplayController.class, getClass().getClassLoader());
    timexM054ExternalDisplay = (Binding<TimexM054ExternalDisplay>) linker.requestBinding("com.velvadex.android.remote.TimexM054ExternalDisplay", ExternalDisplayController.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into injectMembersBindings and none into getBindings, because the constructor takes
    // no arguments and every dependency arrives by field.
    injectMembersBindings.add(magellenEchoExternalDisplay);
    injectMembersBindings.add(timexM054ExternalDisplay);
  }

  @Override
  public ExternalDisplayController get() {
    ExternalDisplayController result = new ExternalDisplayController();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExternalDisplayController object) {
    object.magellenEchoExternalDisplay = magellenEchoExternalDisplay.get();
    object.timexM054ExternalDisplay = timexM054ExternalDisplay.get();
  }
}
