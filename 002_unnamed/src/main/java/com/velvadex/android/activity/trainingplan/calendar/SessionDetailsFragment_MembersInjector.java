/*
 * Copies dependencies from providers into the fields of a SessionDetailsFragment. The component
 * builds one injector through create, passing twenty-one providers. It then calls injectMembers
 * for each fragment, which asks every provider for a value and hands it to a static setter that
 * assigns one field. The injector keeps no state beyond its providers, so a single instance can
 * inject any number of fragments, and the fragment's fields are usable only after injectMembers
 * returns.
 */
package com.velvadex.android.activity.trainingplan.calendar;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.trainingplan.TrainingPlanAnalyticHelper;
import com.velvadex.android.analytics.ActivityFeedAnalyticsHelper;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.dal.workouts.pending.WorkoutConverter;
import com.velvadex.android.dataconsumer.consumers.TrainingPlanConsumer;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.trainingplan.TrainingPlanManager;
import dagger.MembersInjector;
import javax.inject.Inject;
import javax.inject.Provider;
import unnamed.ActivityTypeManager;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanProgramManager;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;
import unnamed.WorkoutManager2;

/**
 * Sets the @Inject fields of SessionDetailsFragment, in the form Dagger generates (the fields are package-private, so the
 * graph sets them through this injector).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SessionDetailsFragment_MembersInjector implements MembersInjector<SessionDetailsFragment> {
  // Each field holds a provider rather than a value, so nothing is fetched until injectMembers
  // runs. Each injection calls get again, and the graph's scoping decides whether that returns a
  // new or a shared object.
  private final Provider<ActivityTypeManager> activityTypeManagerProvider;

  private final Provider<DurationFormat> durationFormatProvider;

  private final Provider<DistanceFormat> distanceFormatProvider;

  private final Provider<SponsorshipManager> sponsorshipManagerProvider;

  private final Provider<TrainingPlanConsumer> trainingPlanConsumerProvider;

  private final Provider<TrainingPlanManager> trainingPlanManagerProvider;

  private final Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider;

  private final Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider;

  private final Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider;

  private final Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<WorkoutManager2> workoutManagerProvider;

  private final Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider;

  private final Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider;

  private final Provider<RolloutManager> rolloutManagerProvider;

  private final Provider<RecordTimer> recordTimerProvider;

  // A second provider of TrainingPlanSessionManager, kept separate because it fills a different
  // field, tpSessionManager. Whether both fields end up holding the same object depends on how the
  // graph binds that type.
  private final Provider<TrainingPlanSessionManager> tpSessionManagerProvider;

  private final Provider<WorkoutConverter> workoutConverterProvider;

  private final Provider<UaExceptionHandler> exceptionHandlerProvider;

  private final Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider;

  // Supplies the SessionActionViewController that the fragment stores as sessionDetailsController.
  // That controller has an @Inject no-argument constructor, so the graph can build it without a
  // module.
  private final Provider<SessionActionViewController> sessionDetailsControllerProvider;

  // Private, so instances come only from create. Arguments are assigned by position. The two
  // TrainingPlanSessionManager providers share a type, so swapping them would still compile but
  // would silently fill each other's fields.
  private SessionDetailsFragment_MembersInjector(Provider<ActivityTypeManager> activityTypeManagerProvider, Provider<DurationFormat> durationFormatProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<SponsorshipManager> sponsorshipManagerProvider, Provider<TrainingPlanConsumer> trainingPlanConsumerProvider, Provider<TrainingPlanManager> trainingPlanManagerProvider, Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider, Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider, Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider, Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider, Provider<UserManager2> userManagerProvider, Provider<WorkoutManager2> workoutManagerProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider, Provider<RolloutManager> rolloutManagerProvider, Provider<RecordTimer> recordTimerProvider, Provider<TrainingPlanSessionManager> tpSessionManagerProvider, Provider<WorkoutConverter> workoutConverterProvider, Provider<UaExceptionHandler> exceptionHandlerProvider, Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider, Provider<SessionActionViewController> sessionDetailsControllerProvider) {
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.distanceFormatProvider = distanceFormatProvider;
    this.sponsorshipManagerProvider = sponsorshipManagerProvider;
    this.trainingPlanConsumerProvider = trainingPlanConsumerProvider;
    this.trainingPlanManagerProvider = trainingPlanManagerProvider;
    this.trainingPlanProgramManagerProvider = trainingPlanProgramManagerProvider;
    this.trainingPlanDynamicManagerProvider = trainingPlanDynamicManagerProvider;
    this.trainingPlanRecurringManagerProvider = trainingPlanRecurringManagerProvider;
    this.trainingPlanSessionManagerProvider = trainingPlanSessionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
    this.trainingPlanAnalyticHelperProvider = trainingPlanAnalyticHelperProvider;
    this.rolloutManagerProvider = rolloutManagerProvider;
    this.recordTimerProvider = recordTimerProvider;
    this.tpSessionManagerProvider = tpSessionManagerProvider;
    this.workoutConverterProvider = workoutConverterProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.activityFeedAnalyticsHelperProvider = activityFeedAnalyticsHelperProvider;
    this.sessionDetailsControllerProvider = sessionDetailsControllerProvider;
  }

  // The factory the component calls with all twenty-one providers, in the same order as the
  // constructor parameters. It only forwards them and does not check for nulls, so a null provider
  // fails later, inside injectMembers.
  public static MembersInjector<SessionDetailsFragment> create(Provider<ActivityTypeManager> activityTypeManagerProvider, Provider<DurationFormat> durationFormatProvider, Provider<DistanceFormat> distanceFormatProvider, Provider<SponsorshipManager> sponsorshipManagerProvider, Provider<TrainingPlanConsumer> trainingPlanConsumerProvider, Provider<TrainingPlanManager> trainingPlanManagerProvider, Provider<TrainingPlanProgramManager> trainingPlanProgramManagerProvider, Provider<TrainingPlanDynamicManager> trainingPlanDynamicManagerProvider, Provider<TrainingPlanRecurringManager> trainingPlanRecurringManagerProvider, Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider, Provider<UserManager2> userManagerProvider, Provider<WorkoutManager2> workoutManagerProvider, Provider<ActivityTypeManagerHelper> activityTypeManagerHelperProvider, Provider<TrainingPlanAnalyticHelper> trainingPlanAnalyticHelperProvider, Provider<RolloutManager> rolloutManagerProvider, Provider<RecordTimer> recordTimerProvider, Provider<TrainingPlanSessionManager> tpSessionManagerProvider, Provider<WorkoutConverter> workoutConverterProvider, Provider<UaExceptionHandler> exceptionHandlerProvider, Provider<ActivityFeedAnalyticsHelper> activityFeedAnalyticsHelperProvider, Provider<SessionActionViewController> sessionDetailsControllerProvider) {
    return new SessionDetailsFragment_MembersInjector(activityTypeManagerProvider, durationFormatProvider, distanceFormatProvider, sponsorshipManagerProvider, trainingPlanConsumerProvider, trainingPlanManagerProvider, trainingPlanProgramManagerProvider, trainingPlanDynamicManagerProvider, trainingPlanRecurringManagerProvider, trainingPlanSessionManagerProvider, userManagerProvider, workoutManagerProvider, activityTypeManagerHelperProvider, trainingPlanAnalyticHelperProvider, rolloutManagerProvider, recordTimerProvider, tpSessionManagerProvider, workoutConverterProvider, exceptionHandlerProvider, activityFeedAnalyticsHelperProvider, sessionDetailsControllerProvider);
  }

  // Sets every field in declaration order, calling each provider's get once per injection. If a
  // get throws, the fields already set keep their values and the later ones stay unset. A null
  // instance fails with NullPointerException at the first assignment, after the first provider has
  // already been asked for its value.
  @Override
  public void injectMembers(SessionDetailsFragment instance) {
    injectActivityTypeManager(instance, activityTypeManagerProvider.get());
    injectDurationFormat(instance, durationFormatProvider.get());
    injectDistanceFormat(instance, distanceFormatProvider.get());
    injectSponsorshipManager(instance, sponsorshipManagerProvider.get());
    injectTrainingPlanConsumer(instance, trainingPlanConsumerProvider.get());
    injectTrainingPlanManager(instance, trainingPlanManagerProvider.get());
    injectTrainingPlanProgramManager(instance, trainingPlanProgramManagerProvider.get());
    injectTrainingPlanDynamicManager(instance, trainingPlanDynamicManagerProvider.get());
    injectTrainingPlanRecurringManager(instance, trainingPlanRecurringManagerProvider.get());
    // This field and tpSessionManager, set a few steps later, take the same type from two separate
    // providers.
    injectTrainingPlanSessionManager(instance, trainingPlanSessionManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectWorkoutManager(instance, workoutManagerProvider.get());
    injectActivityTypeManagerHelper(instance, activityTypeManagerHelperProvider.get());
    injectTrainingPlanAnalyticHelper(instance, trainingPlanAnalyticHelperProvider.get());
    injectRolloutManager(instance, rolloutManagerProvider.get());
    injectRecordTimer(instance, recordTimerProvider.get());
    injectTpSessionManager(instance, tpSessionManagerProvider.get());
    injectWorkoutConverter(instance, workoutConverterProvider.get());
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectActivityFeedAnalyticsHelper(instance, activityFeedAnalyticsHelperProvider.get());
    // The last field assigned. Any fragment code that uses the controller therefore depends on
    // injection having finished.
    injectSessionDetailsController(instance, sessionDetailsControllerProvider.get());
  }

  // Each static setter assigns one field directly, with no null check, so a null argument leaves
  // that field null. The setters can also be called on their own to set a single field without
  // going through the providers.
  public static void injectActivityTypeManager(SessionDetailsFragment instance, ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  public static void injectDurationFormat(SessionDetailsFragment instance, DurationFormat durationFormat) {
    instance.durationFormat = durationFormat;
  }

  public static void injectDistanceFormat(SessionDetailsFragment instance, DistanceFormat distanceFormat) {
    instance.distanceFormat = distanceFormat;
  }

  public static void injectSponsorshipManager(SessionDetailsFragment instance, SponsorshipManager sponsorshipManager) {
    instance.sponsorshipManager = sponsorshipManager;
  }

  public static void injectTrainingPlanConsumer(SessionDetailsFragment instance, TrainingPlanConsumer trainingPlanConsumer) {
    instance.trainingPlanConsumer = trainingPlanConsumer;
  }

  public static void injectTrainingPlanManager(SessionDetailsFragment instance, TrainingPlanManager trainingPlanManager) {
    instance.trainingPlanManager = trainingPlanManager;
  }

  public static void injectTrainingPlanProgramManager(SessionDetailsFragment instance, TrainingPlanProgramManager trainingPlanProgramManager) {
    instance.trainingPlanProgramManager = trainingPlanProgramManager;
  }

  public static void injectTrainingPlanDynamicManager(SessionDetailsFragment instance, TrainingPlanDynamicManager trainingPlanDynamicManager) {
    instance.trainingPlanDynamicManager = trainingPlanDynamicManager;
  }

  public static void injectTrainingPlanRecurringManager(SessionDetailsFragment instance, TrainingPlanRecurringManager trainingPlanRecurringManager) {
    instance.trainingPlanRecurringManager = trainingPlanRecurringManager;
  }

  // Fills trainingPlanSessionManager. injectTpSessionManager takes the same type, so calling the
  // wrong one compiles and fills the other field.
  public static void injectTrainingPlanSessionManager(SessionDetailsFragment instance, TrainingPlanSessionManager trainingPlanSessionManager) {
    instance.trainingPlanSessionManager = trainingPlanSessionManager;
  }

  // Takes UserManager2 for the fragment's userManager field, whereas the
  // DynamicPlanMotivationFragment injector uses a different UserManager type for its own field of
  // that name.
  public static void injectUserManager(SessionDetailsFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectWorkoutManager(SessionDetailsFragment instance, WorkoutManager2 workoutManager) {
    instance.workoutManager = workoutManager;
  }

  public static void injectActivityTypeManagerHelper(SessionDetailsFragment instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }

  public static void injectTrainingPlanAnalyticHelper(SessionDetailsFragment instance, TrainingPlanAnalyticHelper trainingPlanAnalyticHelper) {
    instance.trainingPlanAnalyticHelper = trainingPlanAnalyticHelper;
  }

  public static void injectRolloutManager(SessionDetailsFragment instance, RolloutManager rolloutManager) {
    instance.rolloutManager = rolloutManager;
  }

  public static void injectRecordTimer(SessionDetailsFragment instance, RecordTimer recordTimer) {
    instance.recordTimer = recordTimer;
  }

  // Fills tpSessionManager, not trainingPlanSessionManager. Keep the two setters paired with their
  // own providers in injectMembers.
  public static void injectTpSessionManager(SessionDetailsFragment instance, TrainingPlanSessionManager tpSessionManager) {
    instance.tpSessionManager = tpSessionManager;
  }

  public static void injectWorkoutConverter(SessionDetailsFragment instance, WorkoutConverter workoutConverter) {
    instance.workoutConverter = workoutConverter;
  }

  public static void injectExceptionHandler(SessionDetailsFragment instance, UaExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  public static void injectActivityFeedAnalyticsHelper(SessionDetailsFragment instance, ActivityFeedAnalyticsHelper activityFeedAnalyticsHelper) {
    instance.activityFeedAnalyticsHelper = activityFeedAnalyticsHelper;
  }

  // The parameter type is SessionActionViewController, but the field it fills is named
  // sessionDetailsController, so search by type when tracing where the controller comes from.
  public static void injectSessionDetailsController(SessionDetailsFragment instance, SessionActionViewController sessionDetailsController) {
    instance.sessionDetailsController = sessionDetailsController;
  }
}
