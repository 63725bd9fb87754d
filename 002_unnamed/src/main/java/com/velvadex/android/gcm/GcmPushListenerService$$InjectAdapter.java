/*
 * Dagger binding for GcmPushListenerService that builds an instance and fills its injected fields.
 * The linker first calls attach to resolve one binding per injected field, plus a members binding
 * for GcmListenerService. getDependencies then reports all of them as members-injection
 * dependencies, which lets the graph validate and link them. After that, get and injectMembers
 * read each resolved binding to set the matching field. get and injectMembers only work after
 * attach has run, because until then every binding field is null.
 */
package com.velvadex.android.gcm;

import com.google.android.gms.gcm.GcmListenerService;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.ua.zenvenix.activitystory.ActivityStoryManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GcmPushListenerService$$InjectAdapter extends Binding<GcmPushListenerService> {
  private Binding<ActivityStoryManager> activityStoryManager;
  private Binding<DistanceFormat> distanceFormat;
  private Binding<PaceSpeedFormat> paceSpeedFormat;
  private Binding<DurationFormat> durationFormat;
  private Binding<CaloriesFormat> caloriesFormat;
  private Binding<GcmListenerService> supertype;

  /**
   * The first key is the provide key and the "members/" key is the members-injection key. false
   * marks the binding as not a singleton, so each get call builds a new service.
   */
  public GcmPushListenerService$$InjectAdapter() {
    super("com.velvadex.android.gcm.GcmPushListenerService", "members/com.velvadex.android.gcm.GcmPushListenerService", false, GcmPushListenerService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the fully qualified type name of the field it fills, requested on behalf of
    // GcmPushListenerService with this adapter's class loader.
    activityStoryManager = (Binding<ActivityStoryManager>)linker.requestBinding("com.ua.zenvenix.activitystory.ActivityStoryManager", GcmPushListenerService.class, getClass().getClassLoader());
    distanceFormat = (Binding<DistanceFormat>)linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", GcmPushListenerService.class, getClass().getClassLoader());
    paceSpeedFormat = (Binding<PaceSpeedFormat>)linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", GcmPushListenerService.class, getClass().getClassLoader());
    durationFormat = (Binding<DurationFormat>)linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", GcmPushListenerService.class, getClass().getClassLoader());
    caloriesFormat = (Binding<CaloriesFormat>)linker.requestBinding("com.velvadex.android.activity.format.CaloriesFormat", GcmPushListenerService.class, getClass().getClassLoader());
    // Requested by the superclass's members key, so any fields the superclass injects are filled
    // as well.
    supertype = (Binding<GcmListenerService>)linker.requestBinding("members/com.google.android.gms.gcm.GcmListenerService", GcmPushListenerService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(activityStoryManager);
    injectMembersBindings.add(distanceFormat);
    injectMembersBindings.add(paceSpeedFormat);
    injectMembersBindings.add(durationFormat);
    injectMembersBindings.add(caloriesFormat);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GcmPushListenerService get() {
    // A fresh instance on every call, injected before it is returned.
    GcmPushListenerService result = new GcmPushListenerService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GcmPushListenerService object) {
    object.activityStoryManager = activityStoryManager.get();
    object.distanceFormat = distanceFormat.get();
    object.paceSpeedFormat = paceSpeedFormat.get();
    object.durationFormat = durationFormat.get();
    object.caloriesFormat = caloriesFormat.get();
    // This class's own fields are set first, then the superclass binding injects the inherited
    // members on the same object.
    supertype.injectMembers(object);
  }

}
