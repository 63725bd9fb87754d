package com.velvadex.android.feature;

import android.content.Context;

import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.internal.feature.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds FeatureChecker with its no-arg constructor and then fills its three
 * injected fields.
 */
public final class FeatureChecker$$InjectAdapter extends Binding<FeatureChecker> implements MembersInjector<FeatureChecker>, Provider<FeatureChecker> {
  private Binding<Context> context;
  private Binding<NtpSystemTime> ntpSystemTime;
  private Binding<FeatureManager> featureManager;

  public FeatureChecker$$InjectAdapter() {
    // The final false marks the binding as not singleton, so each get() returns a new
    // FeatureChecker with its own lastChecked.
    super("com.velvadex.android.feature.FeatureChecker", "members/com.velvadex.android.feature.FeatureChecker", false, FeatureChecker.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only called once
   * all dependencies have been located.
   */
  @Override
  public void attach(Linker linker) {
    // Context is requested with the ForApplication qualifier, so the checker holds the application
    // context rather than an activity.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", FeatureChecker.class, getClass().getClassLoader());
    ntpSystemTime = (Binding<NtpSystemTime>) linker.requestBinding("com.velvadex.android.time.NtpSystemTime", FeatureChecker.class, getClass().getClassLoader());
    featureManager = (Binding<FeatureManager>) linker.requestBinding("com.ua.zenvenix.internal.feature.FeatureManager", FeatureChecker.class, getClass().getClassLoader());
  }

  /**
   * Append the dependencies of this type to {@code getBindings} and {@code
   * injectMembersBindings}. This mechanism allows frameworks to efficiently
   * traverse the dependency graph and identify the complete set of
   * dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field dependencies, so they go into the members set rather than the
    // constructor set.
    injectMembersBindings.add(context);
    injectMembersBindings.add(ntpSystemTime);
    injectMembersBindings.add(featureManager);
  }

  @Override
  public FeatureChecker get() {
    // Fields are set only after construction, so they are still null inside the FeatureChecker
    // constructor.
    FeatureChecker result = new FeatureChecker();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FeatureChecker object) {
    object.context = context.get();
    object.ntpSystemTime = ntpSystemTime.get();
    object.featureManager = featureManager.get();
  }

}
