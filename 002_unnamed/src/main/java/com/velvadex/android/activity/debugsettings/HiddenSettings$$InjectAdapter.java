/*
 * Builds and injects HiddenSettings for the Dagger 1 runtime graph. The linker first calls attach,
 * which resolves one binding for each injected field of HiddenSettings plus a members-only binding
 * for BaseFragment. getDependencies then reports all of them as members-injection dependencies,
 * because the fragment is built through its no-argument constructor and receives nothing through
 * it. After linking, get builds a fresh instance and injectMembers fills its fields from those
 * bindings, then passes the same object to the BaseFragment binding so superclass fields are set
 * as well.
 */
package com.velvadex.android.activity.debugsettings;

import android.content.Context;

import com.velvadex.android.ads.AdDebugSettingManager;
import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.version.VersionChecker;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for HiddenSettings.
 */
public final class HiddenSettings$$InjectAdapter extends Binding<HiddenSettings> implements Provider<HiddenSettings>, MembersInjector<HiddenSettings> {
  /**
   * Each binding stays null until attach runs, so calling get or injectMembers before linking
   * would fail on the first null binding.
   */
  private Binding<Context> appContext;
  private Binding<VersionChecker> versionChecker;
  private Binding<PendingWorkoutManager> pendingWorkoutManager;
  private Binding<GpsStatusManager> gpsStatusManager;
  private Binding<PremiumManager> premiumManager;
  private Binding<EventBus> eventBus;
  private Binding<AdDebugSettingManager> adDebugSettingManager;
  private Binding<UserManager> userManager;
  private Binding<CustomUrlBuilder> customUrlBuilder;
  private Binding<PermissionsManager> permissionsManager;
  private Binding<SponsorshipManager> sponsorshipManager;
  /**
   * Members-only binding for the superclass, used solely to inject the fields that BaseFragment
   * declares itself.
   */
  private Binding<BaseFragment> supertype;

  public HiddenSettings$$InjectAdapter() {
    // The first key is the provider key and the second is the members key. The false flag marks
    // the binding as not a singleton, so each get call yields a new fragment.
    super("com.velvadex.android.activity.debugsettings.HiddenSettings", "members/com.velvadex.android.activity.debugsettings.HiddenSettings", false, HiddenSettings.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The application Context is requested under the ForApplication qualifier key, so an
    // unqualified Context binding in the graph would not satisfy it.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", HiddenSettings.class, getClass().getClassLoader());
    versionChecker = (Binding<VersionChecker>) linker.requestBinding("com.velvadex.android.version.VersionChecker", HiddenSettings.class, getClass().getClassLoader());
    pendingWorkoutManager = (Binding<PendingWorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.pending.PendingWorkoutManager", HiddenSettings.class, getClass().getClassLoader());
    gpsStatusManager = (Binding<GpsStatusManager>) linker.requestBinding("com.velvadex.android.sensor.gps.GpsStatusManager", HiddenSettings.class, getClass().getClassLoader());
    premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", HiddenSettings.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", HiddenSettings.class, getClass().getClassLoader());
    adDebugSettingManager = (Binding<AdDebugSettingManager>) linker.requestBinding("com.velvadex.android.ads.AdDebugSettingManager", HiddenSettings.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", HiddenSettings.class, getClass().getClassLoader());
    customUrlBuilder = (Binding<CustomUrlBuilder>) linker.requestBinding("com.velvadex.android.api.CustomUrlBuilder", HiddenSettings.class, getClass().getClassLoader());
    permissionsManager = (Binding<PermissionsManager>) linker.requestBinding("com.velvadex.android.common.PermissionsManager", HiddenSettings.class, getClass().getClassLoader());
    sponsorshipManager = (Binding<SponsorshipManager>) linker.requestBinding("com.velvadex.android.sponsorship.SponsorshipManager", HiddenSettings.class, getClass().getClassLoader());
    // The two extra flags ask for a binding that need not have injectable members and is treated
    // as a library binding, so BaseFragment links even if it injects nothing of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", HiddenSettings.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into getBindings, because construction
    // takes no arguments and all wiring happens through field assignment.
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(versionChecker);
    injectMembersBindings.add(pendingWorkoutManager);
    injectMembersBindings.add(gpsStatusManager);
    injectMembersBindings.add(premiumManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(adDebugSettingManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(customUrlBuilder);
    injectMembersBindings.add(permissionsManager);
    injectMembersBindings.add(sponsorshipManager);
    injectMembersBindings.add(supertype);
  }

  @Override public HiddenSettings get() {
    // Construction and injection are separate steps, so a caller that already holds an instance
    // can call injectMembers alone.
    HiddenSettings result = new HiddenSettings();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(HiddenSettings object) {
    // Each get delegates to the linked binding, so whether a dependency is shared or newly created
    // is decided by that binding, not here.
    object.appContext = appContext.get();
    object.versionChecker = versionChecker.get();
    object.pendingWorkoutManager = pendingWorkoutManager.get();
    object.gpsStatusManager = gpsStatusManager.get();
    object.premiumManager = premiumManager.get();
    object.eventBus = eventBus.get();
    object.adDebugSettingManager = adDebugSettingManager.get();
    object.userManager = userManager.get();
    object.customUrlBuilder = customUrlBuilder.get();
    object.permissionsManager = permissionsManager.get();
    object.sponsorshipManager = sponsorshipManager.get();
    // Superclass injection runs after this class's own fields are assigned, so BaseFragment fields
    // are the last to be set.
    supertype.injectMembers(object);
  }
}
