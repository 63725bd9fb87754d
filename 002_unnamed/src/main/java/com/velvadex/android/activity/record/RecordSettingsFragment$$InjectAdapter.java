/*
 * Builds and injects RecordSettingsFragment for the dependency graph. attach looks up one binding
 * per injected field by its string key. getDependencies reports those bindings so the linker can
 * resolve them. get or injectMembers then copies each binding's value into the fragment's fields.
 * attach must run before get or injectMembers, because every binding field stays null until then.
 * Field injection ends by passing the same object to the BaseFragment members binding, so
 * inherited injected fields are filled too.
 */
package com.velvadex.android.activity.record;

import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.settings.gear.GearSettingsDao;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDao;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.route.RouteManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecordSettingsFragment$$InjectAdapter extends Binding<RecordSettingsFragment> implements Provider<RecordSettingsFragment>, MembersInjector<RecordSettingsFragment> {
  private Binding<EventBus> eventBus;
  private Binding<RouteManager> routeManager;
  private Binding<GearSettingsDao> gearSettingsDao;
  private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
  private Binding<VoiceSettingsDao> voiceSettingsDao;
  /**
   * Holds a binding to a Provider rather than to the dialog itself, so the fragment receives the
   * Provider and can call get each time it shows a dialog.
   */
  private Binding<Provider<PremiumUpgradeDialog>> premiumUpgradeDialogProvider;
  private Binding<DeviceManagerWrapper> deviceManagerWrapper;
  private Binding<UserManager> userManager;
  private Binding<ImageCache> imageCache;
  /**
   * Members-only binding for BaseFragment; it is used only to inject the inherited fields, never
   * to construct an object.
   */
  private Binding<BaseFragment> supertype;

  public RecordSettingsFragment$$InjectAdapter() {
    // The first key is used to provide a new fragment and the members/ key to inject an existing
    // one; false marks the binding as not a singleton, so each get builds a new fragment.
    super("com.velvadex.android.activity.record.RecordSettingsFragment", "members/com.velvadex.android.activity.record.RecordSettingsFragment", false, RecordSettingsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key string must match, package included, the key under which the graph registers that
    // type; RecordSettingsFragment.class is passed as the requesting class.
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", RecordSettingsFragment.class, getClass().getClassLoader());
    routeManager = (Binding<RouteManager>) linker.requestBinding("com.ua.zenvenix.route.RouteManager", RecordSettingsFragment.class, getClass().getClassLoader());
    gearSettingsDao = (Binding<GearSettingsDao>) linker.requestBinding("com.velvadex.android.dal.settings.gear.GearSettingsDao", RecordSettingsFragment.class, getClass().getClassLoader());
    activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", RecordSettingsFragment.class, getClass().getClassLoader());
    voiceSettingsDao = (Binding<VoiceSettingsDao>) linker.requestBinding("com.velvadex.android.dal.settings.voice.VoiceSettingsDao", RecordSettingsFragment.class, getClass().getClassLoader());
    premiumUpgradeDialogProvider = (Binding<Provider<PremiumUpgradeDialog>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.activity.dialog.PremiumUpgradeDialog>", RecordSettingsFragment.class, getClass().getClassLoader());
    deviceManagerWrapper = (Binding<DeviceManagerWrapper>) linker.requestBinding("com.velvadex.android.device.DeviceManagerWrapper", RecordSettingsFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", RecordSettingsFragment.class, getClass().getClassLoader());
    imageCache = (Binding<ImageCache>) linker.requestBinding("com.velvadex.android.common.ImageCache", RecordSettingsFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members/ key, so only BaseFragment's field injection is
    // linked, not a way to construct it.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", RecordSettingsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All ten bindings go into injectMembersBindings and none into getBindings, because get uses
    // the no-argument constructor and needs only what field injection needs.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(routeManager);
    injectMembersBindings.add(gearSettingsDao);
    injectMembersBindings.add(activityTypeManagerHelper);
    injectMembersBindings.add(voiceSettingsDao);
    injectMembersBindings.add(premiumUpgradeDialogProvider);
    injectMembersBindings.add(deviceManagerWrapper);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(imageCache);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecordSettingsFragment get() {
    // Uses the public no-argument constructor, so no arguments such as a route ref are set here,
    // unlike RecordSettingsFragment.createArgs.
    RecordSettingsFragment result = new RecordSettingsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecordSettingsFragment object) {
    // Assigns the package-private fields directly, which works because this adapter lives in the
    // same package as the fragment.
    object.eventBus = eventBus.get();
    object.routeManager = routeManager.get();
    object.gearSettingsDao = gearSettingsDao.get();
    object.activityTypeManagerHelper = activityTypeManagerHelper.get();
    object.voiceSettingsDao = voiceSettingsDao.get();
    object.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider.get();
    object.deviceManagerWrapper = deviceManagerWrapper.get();
    object.userManager = userManager.get();
    object.imageCache = imageCache.get();
    // Runs after the fragment's own fields are set; without it every inherited injected field of
    // BaseFragment would stay unset.
    supertype.injectMembers(object);
  }
}
