/*
 * Sets the single injected field of WorkoutEditViewModelOld, its ActivityFeedSyncEmitter, on an
 * instance that is already built. create stores one provider. Each injectMembers call asks that
 * provider for a value and passes it to the static setter, which WorkoutEditViewModelOld_Factory
 * also calls directly.
 */
package com.velvadex.android.activity.workout.edit;

import com.velvadex.android.activity.feed.ActivityFeedSyncEmitter;

import dagger.MembersInjector;

import unnamed.Provider2;

public final class WorkoutEditViewModelOld_MembersInjector implements MembersInjector<WorkoutEditViewModelOld> {
  private final Provider2 activityFeedSyncEmitterProvider;

  private WorkoutEditViewModelOld_MembersInjector(
      Provider2 activityFeedSyncEmitterProvider) {
    this.activityFeedSyncEmitterProvider = activityFeedSyncEmitterProvider;
  }

  @Override
  public void injectMembers(WorkoutEditViewModelOld instance) {
    injectActivityFeedSyncEmitter(instance, (ActivityFeedSyncEmitter) activityFeedSyncEmitterProvider.get());
  }

  public static MembersInjector<WorkoutEditViewModelOld> create(
      Provider2 activityFeedSyncEmitterProvider) {
    return new WorkoutEditViewModelOld_MembersInjector(activityFeedSyncEmitterProvider);
  }

  /**
   * Plain assignment with no null check, so a null emitter is stored as null. The field must not
   * be private for this same-package access to compile.
   */
  public static void injectActivityFeedSyncEmitter(WorkoutEditViewModelOld instance,
      ActivityFeedSyncEmitter activityFeedSyncEmitter) {
    instance.activityFeedSyncEmitter = activityFeedSyncEmitter;
  }
}
