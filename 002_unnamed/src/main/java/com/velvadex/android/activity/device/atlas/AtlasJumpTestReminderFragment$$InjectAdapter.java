/*
 * Injects AtlasJumpTestReminderFragment through Dagger's Binding API. attach looks up bindings by
 * key from the Linker for the two injected fields and for BaseFragment's members. getDependencies
 * reports those three bindings to the graph. get and injectMembers then read values from them, so
 * attach must run first, or the fields are still null and those calls fail.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This code is generated using dagger-compiler.  Do not modify by hand.
 */
public final class AtlasJumpTestReminderFragment$$InjectAdapter extends Binding<AtlasJumpTestReminderFragment> {
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<AtlasJumpTestReminderManager> atlasJumpTestReminderManager;
  private Binding<BaseFragment> supertype;

  public AtlasJumpTestReminderFragment$$InjectAdapter() {
    // Registers both the plain key and the "members/" key, so the one adapter serves construction
    // and field injection of the fragment.
    super("com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderFragment", "members/com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderFragment", false, AtlasJumpTestReminderFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", AtlasJumpTestReminderFragment.class, getClass().getClassLoader());
    atlasJumpTestReminderManager = (Binding<AtlasJumpTestReminderManager>) linker.requestBinding("com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager", AtlasJumpTestReminderFragment.class, getClass().getClassLoader());
    // Requests BaseFragment's members binding rather than a provider, so fields declared in the
    // superclass are filled in as well.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasJumpTestReminderFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go to injectMembersBindings and none to getBindings, because get uses the
    // no-argument constructor and needs nothing for construction.
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(atlasJumpTestReminderManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasJumpTestReminderFragment get() {
    AtlasJumpTestReminderFragment result = new AtlasJumpTestReminderFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasJumpTestReminderFragment object) {
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.atlasJumpTestReminderManager = atlasJumpTestReminderManager.get();
    // Superclass fields are injected after this class's two fields.
    supertype.injectMembers(object);
  }
}
