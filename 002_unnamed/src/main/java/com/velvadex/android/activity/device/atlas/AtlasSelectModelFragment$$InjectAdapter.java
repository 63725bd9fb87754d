/*
 * Builds and injects AtlasSelectModelFragment for Dagger. attach looks up the bindings for the
 * fragment's two injected fields and the members binding of BaseFragment, and getDependencies
 * reports all three so the linker can check them. get makes a fragment with its no-argument
 * constructor and hands it to injectMembers, which fills the two fields and then lets the
 * supertype binding inject the inherited members. attach must run before get or injectMembers,
 * because the binding fields stay null until then.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger Adapter for {@link AtlasSelectModelFragment}.
 */
public final class AtlasSelectModelFragment$$InjectAdapter
    extends Binding<AtlasSelectModelFragment> {

  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<AnalyticsManager> analyticsManager;
  private Binding<BaseFragment> supertype;

  public AtlasSelectModelFragment$$InjectAdapter() {
    // The first key is the provide key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get call builds a new fragment.
    super("com.velvadex.android.activity.device.atlas.AtlasSelectModelFragment",
        "members/com.velvadex.android.activity.device.atlas.AtlasSelectModelFragment", false,
        AtlasSelectModelFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceManagerWrapper =
        (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper",
        AtlasSelectModelFragment.class, getClass().getClassLoader());
    analyticsManager =
        (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager",
        AtlasSelectModelFragment.class, getClass().getClassLoader());
    // The trailing false and true let the BaseFragment members binding resolve even if that class
    // declares no injections of its own.
    supertype =
        (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment",
        AtlasSelectModelFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(analyticsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasSelectModelFragment get() {
    AtlasSelectModelFragment result = new AtlasSelectModelFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasSelectModelFragment object) {
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.analyticsManager = analyticsManager.get();
    // The inherited members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
