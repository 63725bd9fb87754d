/*
 * Dagger binding adapter that creates RecordMapFragment instances and injects their fields. attach
 * requests the UserManager, the DeviceManagerWrapper and the member injector for MapFragment; the
 * binding fields stay null until it runs. get calls the no-argument constructor and then
 * injectMembers. injectMembers sets the two fields declared on RecordMapFragment first and then
 * delegates to the MapFragment injector, which fills the inherited fields on the same object.
 */
package com.velvadex.android.activity.record;

import com.velvadex.android.activity.map.MapFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecordMapFragment$$InjectAdapter extends Binding<RecordMapFragment> implements Provider<RecordMapFragment>, MembersInjector<RecordMapFragment> {
  private Binding<UserManager> userManager;
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<MapFragment> supertype;

  public RecordMapFragment$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get call returns a new fragment.
    super("com.velvadex.android.activity.record.RecordMapFragment", "members/com.velvadex.android.activity.record.RecordMapFragment", false, com.velvadex.android.activity.record.RecordMapFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", com.velvadex.android.activity.record.RecordMapFragment.class, getClass().getClassLoader());
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", com.velvadex.android.activity.record.RecordMapFragment.class, getClass().getClassLoader());
    // The members/ key asks only for MapFragment's field injector, not for a way to construct one.
    supertype = (Binding<MapFragment>) linker.requestBinding("members/com.velvadex.android.activity.map.MapFragment", com.velvadex.android.activity.record.RecordMapFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything is a member-injection dependency because the constructor takes no arguments.
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.velvadex.android.activity.record.RecordMapFragment get() {
    com.velvadex.android.activity.record.RecordMapFragment result = new com.velvadex.android.activity.record.RecordMapFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.velvadex.android.activity.record.RecordMapFragment object) {
    object.userManager = userManager.get();
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    supertype.injectMembers(object);
  }

}
