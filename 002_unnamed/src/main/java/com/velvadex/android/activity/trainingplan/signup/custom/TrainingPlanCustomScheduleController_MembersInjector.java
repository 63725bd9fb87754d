package com.velvadex.android.activity.trainingplan.signup.custom;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets the @Inject fields of TrainingPlanCustomScheduleController, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TrainingPlanCustomScheduleController_MembersInjector implements MembersInjector<TrainingPlanCustomScheduleController> {
  private final Provider<Context> contextProvider;

  private TrainingPlanCustomScheduleController_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TrainingPlanCustomScheduleController> create(Provider<Context> contextProvider) {
    return new TrainingPlanCustomScheduleController_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TrainingPlanCustomScheduleController instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(TrainingPlanCustomScheduleController instance, Context context) {
    instance.context = context;
  }
}
