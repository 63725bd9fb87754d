/*
 * Dagger binding that assembles NewRecordManager from five collaborators. attach requests bindings
 * for RecordTimer, RecordManager, LocationProvider, RecordTimerStorage and RecordStatsStorage by
 * class-name keys, and getDependencies reports all five as member-injection needs. get constructs
 * the object with its implicit no-argument constructor, then injectMembers copies one instance
 * from each binding into the matching field. attach must have run before get or injectMembers,
 * because the binding fields start out null.
 */
package com.velvadex.android.record.hotness;

import com.velvadex.android.record.prefs.RecordStatsStorage;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.record.prefs.RecordTimerStorage;
import com.velvadex.android.record.RecordManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for of com.velvadex.android.record.hotness.NewRecordManager
 */
public final class NewRecordManager$$InjectAdapter extends Binding<NewRecordManager> {
  private Binding<RecordTimer> recordTimer;
  private Binding<RecordManager> recordManager;
  private Binding<LocationProvider> locationProvider;
  private Binding<RecordTimerStorage> recordTimerStorage;
  private Binding<RecordStatsStorage> recordStatsStorage;

  /**
   * The true flag makes the binding a singleton, matching the class annotation. The members key
   * serves requests that only inject fields into an existing instance.
   */
  public NewRecordManager$$InjectAdapter() {
    super("com.velvadex.android.record.hotness.NewRecordManager", "members/com.velvadex.android.record.hotness.NewRecordManager", true, com.velvadex.android.record.hotness.NewRecordManager.class);
  }

  /**
   * The keys are plain class names with no qualifier annotation, so unqualified bindings of these
   * types satisfy them.
   */
  @Override public void attach(Linker linker) {
    recordTimer = (Binding<RecordTimer>) linker.requestBinding("com.velvadex.android.record.RecordTimer", com.velvadex.android.record.hotness.NewRecordManager.class, getClass().getClassLoader());
    recordManager = (Binding<RecordManager>) linker.requestBinding("com.velvadex.android.record.RecordManager", com.velvadex.android.record.hotness.NewRecordManager.class, getClass().getClassLoader());
    locationProvider = (Binding<LocationProvider>) linker.requestBinding("com.velvadex.android.record.hotness.LocationProvider", com.velvadex.android.record.hotness.NewRecordManager.class, getClass().getClassLoader());
    recordTimerStorage = (Binding<RecordTimerStorage>) linker.requestBinding("com.velvadex.android.record.prefs.RecordTimerStorage", com.velvadex.android.record.hotness.NewRecordManager.class, getClass().getClassLoader());
    recordStatsStorage = (Binding<RecordStatsStorage>) linker.requestBinding("com.velvadex.android.record.prefs.RecordStatsStorage", com.velvadex.android.record.hotness.NewRecordManager.class, getClass().getClassLoader());
  }

  /**
   * getBindings stays empty because construction needs no arguments, and every dependency is
   * injected into a field.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(recordTimer);
    injectMembersBindings.add(recordManager);
    injectMembersBindings.add(locationProvider);
    injectMembersBindings.add(recordTimerStorage);
    injectMembersBindings.add(recordStatsStorage);
  }

  @Override public com.velvadex.android.record.hotness.NewRecordManager get() {
    com.velvadex.android.record.hotness.NewRecordManager result = new com.velvadex.android.record.hotness.NewRecordManager();
    injectMembers(result);
    return result;
  }

  /**
   * The manager's getters use these fields without null checks, so injection must finish before
   * any of them is called.
   */
  @Override public void injectMembers(com.velvadex.android.record.hotness.NewRecordManager object) {
    object.recordTimer = recordTimer.get();
    object.recordManager = recordManager.get();
    object.locationProvider = locationProvider.get();
    object.recordTimerStorage = recordTimerStorage.get();
    object.recordStatsStorage = recordStatsStorage.get();
  }

}
