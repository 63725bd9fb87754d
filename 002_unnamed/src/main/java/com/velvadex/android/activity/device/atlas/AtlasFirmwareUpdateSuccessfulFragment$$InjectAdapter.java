/*
 * Builds AtlasFirmwareUpdateSuccessfulFragment for Dagger, resolving UserManager,
 * PermissionsManager and the BaseFragment members binding in attach. getDependencies lists those
 * three as member-injection dependencies. get creates a fresh fragment and passes it to
 * injectMembers, which sets the two fields before delegating to the superclass binding. attach
 * must have run first, or the binding fields are still null.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger InjectAdapter for {@link AtlasFirmwareUpdateSuccessfulFragment}.
 */
public final class AtlasFirmwareUpdateSuccessfulFragment$$InjectAdapter extends Binding<AtlasFirmwareUpdateSuccessfulFragment> {
  private Binding<UserManager> userManager;
  private Binding<PermissionsManager> permissionsManager;
  private Binding<BaseFragment> supertype;

  public AtlasFirmwareUpdateSuccessfulFragment$$InjectAdapter() {
    // Not a singleton, so each call to get returns a newly built fragment.
    super("com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateSuccessfulFragment", "members/com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateSuccessfulFragment", false, AtlasFirmwareUpdateSuccessfulFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasFirmwareUpdateSuccessfulFragment.class, getClass().getClassLoader());
    permissionsManager = (Binding<PermissionsManager>) linker.requestBinding("com.velvadex.android.common.PermissionsManager", AtlasFirmwareUpdateSuccessfulFragment.class, getClass().getClassLoader());
    // Requested under the members/ key with the flags false and true, so BaseFragment's field
    // injection is reused rather than repeated here.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasFirmwareUpdateSuccessfulFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(permissionsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasFirmwareUpdateSuccessfulFragment get() {
    AtlasFirmwareUpdateSuccessfulFragment result = new AtlasFirmwareUpdateSuccessfulFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasFirmwareUpdateSuccessfulFragment object) {
    object.userManager = userManager.get();
    object.permissionsManager = permissionsManager.get();
    supertype.injectMembers(object);
  }
}
