/*
 * Builds and fills AtlasFirmwareUpdateRequiredFragment for Dagger's runtime graph. attach first
 * asks the linker for bindings for the three injected services and for the BaseFragment members.
 * getDependencies then reports those four as member-injection dependencies. get and injectMembers
 * later copy the resolved instances into the fragment's fields. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger InjectAdapter for {@link AtlasFirmwareUpdateRequiredFragment}.
 */
public final class AtlasFirmwareUpdateRequiredFragment$$InjectAdapter extends Binding<AtlasFirmwareUpdateRequiredFragment> {
  private Binding<UserManager> userManager;
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManager;
  private Binding<BaseFragment> supertype;

  public AtlasFirmwareUpdateRequiredFragment$$InjectAdapter() {
    // Registers the class under its own key and under the members/ key, and marks it as not a
    // singleton, so each get builds a new fragment.
    super("com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateRequiredFragment", "members/com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateRequiredFragment", false, AtlasFirmwareUpdateRequiredFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasFirmwareUpdateRequiredFragment.class, getClass().getClassLoader());
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", AtlasFirmwareUpdateRequiredFragment.class, getClass().getClassLoader());
    atlasFirmwareUpdateManager = (Binding<AtlasFirmwareUpdateManager>) linker.requestBinding("com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager", AtlasFirmwareUpdateRequiredFragment.class, getClass().getClassLoader());
    // The two extra flags request the superclass members binding as one that need not have
    // injections of its own and as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasFirmwareUpdateRequiredFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(atlasFirmwareUpdateManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasFirmwareUpdateRequiredFragment get() {
    AtlasFirmwareUpdateRequiredFragment result = new AtlasFirmwareUpdateRequiredFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasFirmwareUpdateRequiredFragment object) {
    object.userManager = userManager.get();
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager.get();
    // Runs last, so BaseFragment's own injected fields are filled after this class's three.
    supertype.injectMembers(object);
  }
}
