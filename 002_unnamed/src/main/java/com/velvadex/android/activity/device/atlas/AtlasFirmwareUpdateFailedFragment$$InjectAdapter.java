/*
 * Lets Dagger build and inject AtlasFirmwareUpdateFailedFragment. attach looks up the
 * DeviceManagerWrapper binding and the BaseFragment members binding, and getDependencies lists
 * both as members-injection dependencies. injectMembers assigns deviceManagerWrapper before
 * delegating to the supertype binding for inherited fields. get constructs the fragment with its
 * no-argument constructor and injects it, producing a new instance on every call.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AtlasFirmwareUpdateFailedFragment$$InjectAdapter extends Binding<AtlasFirmwareUpdateFailedFragment> {
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  // library binding to call through to the superclass's injectMembers
  private Binding<BaseFragment> supertype;

  public AtlasFirmwareUpdateFailedFragment$$InjectAdapter() {
    super("com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateFailedFragment", "members/com.velvadex.android.activity.device.atlas.AtlasFirmwareUpdateFailedFragment", NOT_SINGLETON, AtlasFirmwareUpdateFailedFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", AtlasFirmwareUpdateFailedFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasFirmwareUpdateFailedFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasFirmwareUpdateFailedFragment get() {
    AtlasFirmwareUpdateFailedFragment result = new AtlasFirmwareUpdateFailedFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasFirmwareUpdateFailedFragment object) {
    // Subclass fields are set first and the superclass binding runs after. Both bindings stay null
    // until attach has run, so calling this earlier throws NullPointerException.
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    supertype.injectMembers(object);
  }
}
