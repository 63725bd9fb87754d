package com.velvadex.android.activity.trainingplan.dialog;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of TrainingPlanLongDaySelectorDialog, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrainingPlanLongDaySelectorDialog_MembersInjector implements MembersInjector<TrainingPlanLongDaySelectorDialog> {
  private final Provider<Context> contextProvider;

  private TrainingPlanLongDaySelectorDialog_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TrainingPlanLongDaySelectorDialog> create(Provider<Context> contextProvider) {
    return new TrainingPlanLongDaySelectorDialog_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TrainingPlanLongDaySelectorDialog instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(TrainingPlanLongDaySelectorDialog instance, Context context) {
    instance.context = context;
  }
}
