/*
 * Dagger 1 binding that builds AtlasSettingsFragment instances and fills their injected fields.
 * attach must run before get or injectMembers, because it resolves the nine bindings those methods
 * read. getDependencies reports the same bindings to the graph so it can link and check them.
 * Injection sets the fragment's own fields directly, then hands the object to the BaseFragment
 * members binding for the fields the superclass declares.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.settings.gear.GearSettingsDao;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager;
import com.ua.zenvenix.gear.GearManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AtlasSettingsFragment$$InjectAdapter extends Binding<AtlasSettingsFragment> {
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<GearManager> gearManager;
  private Binding<UserManager> userManager;
  private Binding<SystemFeatures> systemFeatures;
  private Binding<GearSettingsDao> gearSettingsDao;
  private Binding<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManager;
  private Binding<DeviceWrapperCache> deviceWrapperCache;
  private Binding<AtlasJumpTestReminderManager> atlasJumpTestReminderManager;
  /**
   * Members-only binding for BaseFragment, used to inject the superclass's fields on an existing
   * fragment rather than to create a BaseFragment.
   */
  private Binding<BaseFragment> supertype;

  public AtlasSettingsFragment$$InjectAdapter() {
    // The first key is the provide key and the "members/" key is the members-injection key. false
    // marks the binding as not a singleton, so each get() builds a new fragment.
    super("com.velvadex.android.activity.device.atlas.AtlasSettingsFragment", "members/com.velvadex.android.activity.device.atlas.AtlasSettingsFragment", false, AtlasSettingsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names the fragment class as the requirer, which the linker uses when reporting
    // a missing binding, and passes this adapter's class loader to locate the generated adapter
    // for the key.
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", AtlasSettingsFragment.class, getClass().getClassLoader());
    gearManager = (Binding<GearManager>) linker.requestBinding("com.ua.zenvenix.gear.GearManager", AtlasSettingsFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasSettingsFragment.class, getClass().getClassLoader());
    systemFeatures = (Binding<SystemFeatures>) linker.requestBinding("com.velvadex.android.common.SystemFeatures", AtlasSettingsFragment.class, getClass().getClassLoader());
    gearSettingsDao = (Binding<GearSettingsDao>) linker.requestBinding("com.velvadex.android.dal.settings.gear.GearSettingsDao", AtlasSettingsFragment.class, getClass().getClassLoader());
    atlasFirmwareUpdateManager = (Binding<AtlasFirmwareUpdateManager>) linker.requestBinding("com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager", AtlasSettingsFragment.class, getClass().getClassLoader());
    deviceWrapperCache = (Binding<DeviceWrapperCache>) linker.requestBinding("com.velvadex.android.activity.device.atlas.DeviceWrapperCache", AtlasSettingsFragment.class, getClass().getClassLoader());
    atlasJumpTestReminderManager = (Binding<AtlasJumpTestReminderManager>) linker.requestBinding("com.velvadex.android.activity.device.atlas.AtlasJumpTestReminderManager", AtlasSettingsFragment.class, getClass().getClassLoader());
    // Unlike the field requests, this one asks for the "members/" key of BaseFragment and passes
    // two extra flags, so it yields only injection of the superclass's fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasSettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, because the
    // fragment is created with a no-argument constructor and receives all dependencies through
    // fields.
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(gearManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(systemFeatures);
    injectMembersBindings.add(gearSettingsDao);
    injectMembersBindings.add(atlasFirmwareUpdateManager);
    injectMembersBindings.add(deviceWrapperCache);
    injectMembersBindings.add(atlasJumpTestReminderManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasSettingsFragment get() {
    // The constructor takes nothing, so a fragment from get() is usable only after injectMembers
    // has filled its fields.
    AtlasSettingsFragment result = new AtlasSettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasSettingsFragment object) {
    // Each value comes from the linked binding's get(); whether instances are shared depends on
    // that binding's own scope.
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.gearManager = gearManager.get();
    object.userManager = userManager.get();
    object.systemFeatures = systemFeatures.get();
    object.gearSettingsDao = gearSettingsDao.get();
    object.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager.get();
    object.deviceWrapperCache = deviceWrapperCache.get();
    object.atlasJumpTestReminderManager = atlasJumpTestReminderManager.get();
    // Superclass fields are injected last, after all eight fields declared on
    // AtlasSettingsFragment.
    supertype.injectMembers(object);
  }
}
