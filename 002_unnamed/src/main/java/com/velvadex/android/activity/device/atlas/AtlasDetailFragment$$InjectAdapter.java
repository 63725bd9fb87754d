/*
 * Dagger binding that builds an AtlasDetailFragment and fills its injected fields. attach asks the
 * Linker for one binding per injected field and one "members/" binding for BaseFragment.
 * getDependencies reports those bindings to the graph. get and injectMembers then pull a value
 * from each binding into the matching fragment field. attach must run before get or injectMembers,
 * since every binding field stays null until then.
 */
package com.velvadex.android.activity.device.atlas;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager;
import com.velvadex.android.rollout.RolloutManager;
import com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager;
import com.ua.qualevel.ui.oobe.gear.AtlasOobeGearCallback;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Each Binding field holds the resolved provider for the fragment field of the same name, and
 * supertype holds the member injector for BaseFragment.
 */
public final class AtlasDetailFragment$$InjectAdapter extends Binding<AtlasDetailFragment> {
  private Binding<DurationFormat> durationFormat;
  private Binding<DistanceFormat> distanceFormat;
  private Binding<UserManager> userManager;
  private Binding<ImageCache> imageCache;
  private Binding<RecordTimer> recordTimer;
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<AtlasFirmwareUpdateManager> atlasFirmwareUpdateManager;
  private Binding<AtlasJumpTestManager> jumpTestManager;
  private Binding<RolloutManager> rolloutManager;
  private Binding<AtlasOobeGearCallback> atlasOobeGearCallback;
  private Binding<AtlasFirmwareIntegrationCallback> atlasFirmwareIntegrationCallback;
  private Binding<BaseFragment> supertype;

  public AtlasDetailFragment$$InjectAdapter() {
    // Passes the provide key, the "members/" key, false as the singleton flag (so each get()
    // builds a new fragment), and the class that requires the binding.
    super("com.velvadex.android.activity.device.atlas.AtlasDetailFragment", "members/com.velvadex.android.activity.device.atlas.AtlasDetailFragment", false, AtlasDetailFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, and the fragment class is named as the requester
    // so linker errors can point at it.
    durationFormat = (Binding<DurationFormat>) linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", AtlasDetailFragment.class, getClass().getClassLoader());
    distanceFormat = (Binding<DistanceFormat>) linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", AtlasDetailFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", AtlasDetailFragment.class, getClass().getClassLoader());
    imageCache = (Binding<ImageCache>) linker.requestBinding("com.velvadex.android.common.ImageCache", AtlasDetailFragment.class, getClass().getClassLoader());
    recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.common.RecordTimer", AtlasDetailFragment.class, getClass().getClassLoader());
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", AtlasDetailFragment.class, getClass().getClassLoader());
    atlasFirmwareUpdateManager = (Binding<AtlasFirmwareUpdateManager>) linker.requestBinding("com.velvadex.android.device.atlas.AtlasFirmwareUpdateManager", AtlasDetailFragment.class, getClass().getClassLoader());
    jumpTestManager = (Binding<AtlasJumpTestManager>) linker.requestBinding("com.ua.qualevel.control.jumptest.communication.AtlasJumpTestManager", AtlasDetailFragment.class, getClass().getClassLoader());
    rolloutManager = (Binding<RolloutManager>) linker.requestBinding("com.velvadex.android.rollout.RolloutManager", AtlasDetailFragment.class, getClass().getClassLoader());
    atlasOobeGearCallback = (Binding<AtlasOobeGearCallback>) linker.requestBinding("com.ua.qualevel.ui.oobe.gear.AtlasOobeGearCallback", AtlasDetailFragment.class, getClass().getClassLoader());
    atlasFirmwareIntegrationCallback = (Binding<AtlasFirmwareIntegrationCallback>) linker.requestBinding("com.velvadex.android.activity.device.atlas.AtlasFirmwareIntegrationCallback", AtlasDetailFragment.class, getClass().getClassLoader());
    // The "members/" prefix asks only for BaseFragment's field injection, not for a way to
    // construct it, and this call adds two flags the other requests leave out.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", AtlasDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(durationFormat);
    injectMembersBindings.add(distanceFormat);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(imageCache);
    injectMembersBindings.add(recordTimer);
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(atlasFirmwareUpdateManager);
    injectMembersBindings.add(jumpTestManager);
    injectMembersBindings.add(rolloutManager);
    injectMembersBindings.add(atlasOobeGearCallback);
    injectMembersBindings.add(atlasFirmwareIntegrationCallback);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AtlasDetailFragment get() {
    AtlasDetailFragment result = new AtlasDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AtlasDetailFragment object) {
    object.durationFormat = durationFormat.get();
    object.distanceFormat = distanceFormat.get();
    object.userManager = userManager.get();
    object.imageCache = imageCache.get();
    object.recordTimer = recordTimer.get();
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.atlasFirmwareUpdateManager = atlasFirmwareUpdateManager.get();
    object.jumpTestManager = jumpTestManager.get();
    object.rolloutManager = rolloutManager.get();
    object.atlasOobeGearCallback = atlasOobeGearCallback.get();
    object.atlasFirmwareIntegrationCallback = atlasFirmwareIntegrationCallback.get();
    supertype.injectMembers(object);
  }
}
