/*
 * Lets Dagger create AtlasFirmwareWhatsNew and inject its UserManager field. attach fetches the
 * UserManager binding and the BaseFragment members binding, and getDependencies reports both.
 * injectMembers sets the field and then hands the same object to the superclass binding, and get
 * wraps this around a new instance. attach has to run before get and injectMembers.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger InjectAdapter for {@link AtlasFirmwareWhatsNew}.
 */
public final class AtlasFirmwareWhatsNew$$InjectAdapter extends Binding<AtlasFirmwareWhatsNew> {
  private Binding<UserManager> userManager;
  private Binding<BaseFragment> supertype;

  public AtlasFirmwareWhatsNew$$InjectAdapter() {
    super("com.velvadex.android.activity.device.atlas.AtlasFirmwareWhatsNew", "members/com.velvadex.android.activity.device.atlas.AtlasFirmwareWhatsNew", false, AtlasFirmwareWhatsNew.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasFirmwareWhatsNew.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasFirmwareWhatsNew.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasFirmwareWhatsNew get() {
    AtlasFirmwareWhatsNew result = new AtlasFirmwareWhatsNew();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasFirmwareWhatsNew object) {
    object.userManager = userManager.get();
    // Called after the field is set, so BaseFragment's injected members are filled as well.
    supertype.injectMembers(object);
  }
}
