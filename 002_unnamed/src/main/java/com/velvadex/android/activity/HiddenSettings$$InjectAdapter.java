/*
 * Dagger binding that builds HiddenSettings fragments and fills their injected fields. attach()
 * must run first: it asks the Linker for one binding per injected field plus one for
 * BaseFragment's members, and until then every field here is null. getDependencies() reports those
 * bindings to the graph. get() and injectMembers() then read each binding's value into the
 * fragment.
 */
package com.velvadex.android.activity;

import android.content.Context;

import com.velvadex.android.ads.AdDebugSettingManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.workouts.save.SaveManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.version.VersionChecker;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of com.velvadex.android.activity.HiddenSettings.
 */
public final class HiddenSettings$$InjectAdapter extends Binding<HiddenSettings>
        implements MembersInjector<HiddenSettings>, Provider<HiddenSettings> {
  /**
   * Holds the resolved binding for the fragment's appContext field; it is null until attach()
   * runs.
   */
  private Binding<Context> appContext;
  private Binding<VersionChecker> versionChecker;
  private Binding<SaveManager> saveManager;
  private Binding<GpsStatusManager> gpsStatusManager;
  private Binding<PremiumManager> premiumManager;
  private Binding<EventBus> eventBus;
  private Binding<AdDebugSettingManager> adDebugSettingManager;
  /**
   * Binding for the members BaseFragment declares, so the superclass's own injected fields are
   * filled as well.
   */
  private Binding<BaseFragment> supertype;

  public HiddenSettings$$InjectAdapter() {
    // Passes a provide key and a members key. The false marks this binding as non-singleton, so
    // each get() builds a new fragment.
    super("com.velvadex.android.activity.HiddenSettings", "members/com.velvadex.android.activity.HiddenSettings", false, HiddenSettings.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so only a Context bound under that same
    // qualified key satisfies it, not a plain Context.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", HiddenSettings.class, getClass().getClassLoader());
    versionChecker = (Binding<VersionChecker>) linker.requestBinding("com.velvadex.android.version.VersionChecker", HiddenSettings.class, getClass().getClassLoader());
    saveManager = (Binding<SaveManager>) linker.requestBinding("com.velvadex.android.dal.workouts.save.SaveManager", HiddenSettings.class, getClass().getClassLoader());
    gpsStatusManager = (Binding<GpsStatusManager>) linker.requestBinding("com.velvadex.android.sensor.gps.GpsStatusManager", HiddenSettings.class, getClass().getClassLoader());
    premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", HiddenSettings.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", HiddenSettings.class, getClass().getClassLoader());
    adDebugSettingManager = (Binding<AdDebugSettingManager>) linker.requestBinding("com.velvadex.android.ads.AdDebugSettingManager", HiddenSettings.class, getClass().getClassLoader());
    // In Dagger 1 the final false and true flags let this members-only request resolve even if
    // BaseFragment declares no injectable members, and treat it as a library binding.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", HiddenSettings.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve dependencies of the gettable and settable
   * properties on this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because get() uses
    // the no-argument constructor and needs no constructor arguments.
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(versionChecker);
    injectMembersBindings.add(saveManager);
    injectMembersBindings.add(gpsStatusManager);
    injectMembersBindings.add(premiumManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(adDebugSettingManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HiddenSettings get() {
    // Builds the fragment with its no-argument constructor, then fills its fields through the same
    // path callers use for existing instances.
    HiddenSettings result = new HiddenSettings();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HiddenSettings object) {
    // Assigns the fields directly, so each must stay visible to this package; each get() call asks
    // the binding for a value again.
    object.appContext = appContext.get();
    object.versionChecker = versionChecker.get();
    object.saveManager = saveManager.get();
    object.gpsStatusManager = gpsStatusManager.get();
    object.premiumManager = premiumManager.get();
    object.eventBus = eventBus.get();
    object.adDebugSettingManager = adDebugSettingManager.get();
    // The superclass members are injected after this class's fields.
    supertype.injectMembers(object);
  }

}
