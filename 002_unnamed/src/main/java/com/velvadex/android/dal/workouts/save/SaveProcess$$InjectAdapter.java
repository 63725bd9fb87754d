/*
 * Dagger binding for SaveProcess that acts both as its provider and as its members injector.
 * attach resolves one binding per injected field by key, getDependencies reports those bindings to
 * the graph, and get builds an instance with the no-argument constructor and then fills its fields
 * through injectMembers. attach has to run before get or injectMembers, because every binding
 * field stays null until the linker has set it.
 */
package com.velvadex.android.dal.workouts.save;

import android.content.Context;

import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.routes.AssignPhotosRequest;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.event.DataEventBus;
import com.velvadex.android.googlefit.GoogleFitManager;
import com.velvadex.android.social.SocialManager;
import com.ua.zenvenix.internal.workoutrating.WorkoutRatingManger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SaveProcess$$InjectAdapter extends Binding<SaveProcess> implements MembersInjector<SaveProcess>, Provider<SaveProcess> {
  private Binding<Context> appContext;
  private Binding<SocialManager> socialManager;
  private Binding<AnalyticsManager> analytics;
  private Binding<WorkoutManager> legacyWorkoutManager;
  private Binding<DataEventBus> eventBus;
  private Binding<AppConfig> appConfig;
  private Binding<com.ua.zenvenix.workout.WorkoutManager> workoutManager;
  private Binding<WorkoutConverter> workoutConverter;
  private Binding<Provider<AssignPhotosRequest>> photosRequestProvider;
  private Binding<GoogleFitManager> fitManager;
  private Binding<WorkoutRatingManger> workoutRatingManager;

  public SaveProcess$$InjectAdapter() {
    super("com.velvadex.android.dal.workouts.save.SaveProcess", "members/com.velvadex.android.dal.workouts.save.SaveProcess", true, SaveProcess.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so only a Context bound under that qualifier
    // can satisfy this field, not a plain Context.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", SaveProcess.class, getClass().getClassLoader());
    socialManager = (Binding<SocialManager>) linker.requestBinding("com.velvadex.android.social.SocialManager", SaveProcess.class, getClass().getClassLoader());
    analytics = (Binding<AnalyticsManager>) linker.requestBinding("com.velvadex.android.analytics.AnalyticsManager", SaveProcess.class, getClass().getClassLoader());
    legacyWorkoutManager = (Binding<WorkoutManager>) linker.requestBinding("com.velvadex.android.dal.workouts.WorkoutManager", SaveProcess.class, getClass().getClassLoader());
    eventBus = (Binding<DataEventBus>) linker.requestBinding("com.velvadex.android.event.DataEventBus", SaveProcess.class, getClass().getClassLoader());
    appConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", SaveProcess.class, getClass().getClassLoader());
    workoutManager = (Binding<com.ua.zenvenix.workout.WorkoutManager>) linker.requestBinding("com.ua.zenvenix.workout.WorkoutManager", SaveProcess.class, getClass().getClassLoader());
    workoutConverter = (Binding<WorkoutConverter>) linker.requestBinding("com.velvadex.android.dal.workouts.save.WorkoutConverter", SaveProcess.class, getClass().getClassLoader());
    // This requests the Provider itself rather than one AssignPhotosRequest, so SaveProcess can
    // call get() on every photo upload.
    photosRequestProvider = (Binding<Provider<AssignPhotosRequest>>) linker.requestBinding("javax.inject.Provider<com.velvadex.android.dal.routes.AssignPhotosRequest>", SaveProcess.class, getClass().getClassLoader());
    fitManager = (Binding<GoogleFitManager>) linker.requestBinding("com.velvadex.android.googlefit.GoogleFitManager", SaveProcess.class, getClass().getClassLoader());
    workoutRatingManager = (Binding<WorkoutRatingManger>) linker.requestBinding("com.ua.zenvenix.internal.workoutrating.WorkoutRatingManger", SaveProcess.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather all dependencies of the given bindings.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings and none into getBindings, because
    // SaveProcess takes no constructor arguments and receives everything through its fields.
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(socialManager);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(legacyWorkoutManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(appConfig);
    injectMembersBindings.add(workoutManager);
    injectMembersBindings.add(workoutConverter);
    injectMembersBindings.add(photosRequestProvider);
    injectMembersBindings.add(fitManager);
    injectMembersBindings.add(workoutRatingManager);
  }

  @Override public SaveProcess get() {
    // get() only builds the object. The graph's singleton handling decides whether this runs more
    // than once.
    SaveProcess result = new SaveProcess();
    injectMembers(result);
    return result;
  }

  /**
   * Each get() call on a binding resolves its value at this point, so a failure to provide any
   * dependency surfaces here and leaves the fields after it unset.
   */
  @Override public void injectMembers(SaveProcess object) {
    object.appContext = appContext.get();
    object.socialManager = socialManager.get();
    object.analytics = analytics.get();
    object.legacyWorkoutManager = legacyWorkoutManager.get();
    object.eventBus = eventBus.get();
    object.appConfig = appConfig.get();
    object.workoutManager = workoutManager.get();
    object.workoutConverter = workoutConverter.get();
    object.photosRequestProvider = photosRequestProvider.get();
    object.fitManager = fitManager.get();
    object.workoutRatingManager = workoutRatingManager.get();
  }
}
