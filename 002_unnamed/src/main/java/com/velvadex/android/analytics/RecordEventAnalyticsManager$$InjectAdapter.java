/*
 * Dagger binding that builds RecordEventAnalyticsManager and fills its eight injected fields.
 * attach resolves one linked binding per field from a string key, getDependencies reports them for
 * graph validation, and get creates the object with its no-argument constructor and passes it to
 * injectMembers. Because the binding fields stay null until attach runs, linking must finish
 * before get or injectMembers is called. Field injection writes the target's fields directly,
 * which needs them to be non-private and in this same package.
 */
package com.velvadex.android.analytics;

import android.content.Context;

import com.velvadex.android.common.RecordSettingsStorage;
import com.velvadex.android.dal.settings.record.RecordSettingsDao;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDao;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.ua.zenvenix.activitytype.ActivityTypeManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<RecordEventAnalyticsManager>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependencies of {@code RecordEventAnalyticsManager}.
 * </ul>
 */
public final class RecordEventAnalyticsManager$$InjectAdapter extends Binding<RecordEventAnalyticsManager> {
  /**
   * Each binding field matches the target field of the same name, except that the
   * RecordSettingsDao binding fills the field called recordSettings.
   */
  private Binding<Context> context;
  private Binding<AnalyticsManager> analyticsManager;
  private Binding<VoiceSettingsDao> voiceSettingsDao;
  private Binding<RecordSettingsStorage> recordSettingsStorage;
  private Binding<RecordSettingsDao> recordSettings;
  private Binding<GpsStatusManager> gpsStatusManager;
  private Binding<ActivityTypeManagerHelper> activityTypeManagerHelper;
  private Binding<ActivityTypeManager> activityTypeManager;

  public RecordEventAnalyticsManager$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the @Singleton annotation on the
    // class, so the linker keeps a single instance.
    super("com.velvadex.android.analytics.RecordEventAnalyticsManager", "members/com.velvadex.android.analytics.RecordEventAnalyticsManager", true, com.velvadex.android.analytics.RecordEventAnalyticsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Only the context key carries the ForApplication qualifier in front of the type name, which
    // mirrors the qualifier on the target's context field. An unqualified Context binding would
    // not satisfy it.
    context = (Binding<Context>)linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
    // The other keys are plain fully qualified type names. The target class is passed as the
    // requester so that a missing binding can be reported against it.
    analyticsManager = (Binding<AnalyticsManager>)linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
    voiceSettingsDao = (Binding<VoiceSettingsDao>)linker.requestBinding("com.velvadex.android.dal.settings.voice.VoiceSettingsDao", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
    recordSettingsStorage = (Binding<RecordSettingsStorage>)linker.requestBinding("com.velvadex.android.common.RecordSettingsStorage", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
    recordSettings = (Binding<RecordSettingsDao>)linker.requestBinding("com.velvadex.android.dal.settings.record.RecordSettingsDao", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
    gpsStatusManager = (Binding<GpsStatusManager>)linker.requestBinding("com.velvadex.android.sensor.gps.GpsStatusManager", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
    activityTypeManagerHelper = (Binding<ActivityTypeManagerHelper>)linker.requestBinding("com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
    activityTypeManager = (Binding<ActivityTypeManager>)linker.requestBinding("com.ua.zenvenix.activitytype.ActivityTypeManager", com.velvadex.android.analytics.RecordEventAnalyticsManager.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for Dagger's error handling.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight go into the members-injection set and none into getBindings, because construction
    // takes no injected arguments.
    injectMembersBindings.add(context);
    injectMembersBindings.add(analyticsManager);
    injectMembersBindings.add(voiceSettingsDao);
    injectMembersBindings.add(recordSettingsStorage);
    injectMembersBindings.add(recordSettings);
    injectMembersBindings.add(gpsStatusManager);
    injectMembersBindings.add(activityTypeManagerHelper);
    injectMembersBindings.add(activityTypeManager);
  }

  /**
   * Returns the fully injected instance.
   * 
   * @return  fully injected {@code RecordEventAnalyticsManager} instance.
   */
  @Override
  public RecordEventAnalyticsManager get() {
    // The object is created first and then injected, so its fields are still null while the
    // constructor runs.
    RecordEventAnalyticsManager object = new RecordEventAnalyticsManager();
    injectMembers(object);
    return object;
  }

  /**
   * Injects any {@code Inject} annotated fields in the given instance,
   * satisfying its injectable dependencies.
   * 
   * @param  object  a {@code RecordEventAnalyticsManager} instance to be injected.
   */
  @Override
  public void injectMembers(RecordEventAnalyticsManager object) {
    // Each get() call asks the linked binding for its value.
    object.context = context.get();
    object.analyticsManager = analyticsManager.get();
    object.voiceSettingsDao = voiceSettingsDao.get();
    object.recordSettingsStorage = recordSettingsStorage.get();
    object.recordSettings = recordSettings.get();
    object.gpsStatusManager = gpsStatusManager.get();
    object.activityTypeManagerHelper = activityTypeManagerHelper.get();
    object.activityTypeManager = activityTypeManager.get();
  }

}
