/*
 * Dagger members-injection adapter that fills the six injected fields of ExternalDisplay. It
 * passes null as the provide key and does not implement Provider, so it only injects objects that
 * already exist and never constructs one. attach resolves each dependency binding by key.
 * getDependencies reports all six as members-injection dependencies. injectMembers copies each
 * binding's current value into the matching field, and attach must have run first.
 */
package com.velvadex.android.remote;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ExternalDisplay$$InjectAdapter extends Binding<ExternalDisplay> implements MembersInjector<ExternalDisplay> {
  private Binding<AppConfig> appConfig;
  private Binding<Context> context;
  private Binding<EventBus> eventBus;
  private Binding<DistanceFormat> distanceFormat;
  private Binding<DurationFormat> durationFormat;
  private Binding<PaceSpeedFormat> paceSpeedFormat;

  public ExternalDisplay$$InjectAdapter() {
    // The null provide key means the graph cannot ask for an ExternalDisplay directly, only for
    // injection into an existing instance.
    super(null, "members/com.velvadex.android.remote.ExternalDisplay", false, com.velvadex.android.remote.ExternalDisplay.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", com.velvadex.android.remote.ExternalDisplay.class, getClass().getClassLoader());
    // The ForApplication prefix in the key selects the Context bound under that qualifier, not an
    // unqualified Context.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", com.velvadex.android.remote.ExternalDisplay.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", com.velvadex.android.remote.ExternalDisplay.class, getClass().getClassLoader());
    distanceFormat = (Binding<DistanceFormat>) linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", com.velvadex.android.remote.ExternalDisplay.class, getClass().getClassLoader());
    durationFormat = (Binding<DurationFormat>) linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", com.velvadex.android.remote.ExternalDisplay.class, getClass().getClassLoader());
    paceSpeedFormat = (Binding<PaceSpeedFormat>) linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", com.velvadex.android.remote.ExternalDisplay.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of the injected members to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the second set is filled. The first set is left unchanged because this adapter supplies
    // no instances.
    injectMembersBindings.add(appConfig);
    injectMembersBindings.add(context);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(distanceFormat);
    injectMembersBindings.add(durationFormat);
    injectMembersBindings.add(paceSpeedFormat);
  }

  /**
   * Injects dependencies into the fields and methods on {@code object}.
   */
  @Override
  public void injectMembers(ExternalDisplay object) {
    // Each get() is called on the binding that attach linked; calling this before attach throws a
    // NullPointerException on the first field.
    object.appConfig = appConfig.get();
    object.context = context.get();
    object.eventBus = eventBus.get();
    object.distanceFormat = distanceFormat.get();
    object.durationFormat = durationFormat.get();
    object.paceSpeedFormat = paceSpeedFormat.get();
  }
}
