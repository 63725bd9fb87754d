/*
 * Holds one Provider per dependency of TrainingPlanRepository and copies their values into that
 * object's fields. create wraps thirteen providers in a new injector. Each injectMembers call then
 * calls get on each provider once and hands the result to a matching static setter, which assigns
 * one field of the instance directly. The static setters can also be called on their own to set a
 * single field without any provider. Because assignment is direct, the target fields must stay
 * visible to this package or this class stops compiling.
 */
package com.velvadex.android.trainingplan;

import android.content.Context;

import com.velvadex.android.common.MmfSystemTime;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.TrainingPlanRecurringManager;
import unnamed.FitnessSessionServiceSdk;
import unnamed.DynamicPlanDao;
import unnamed.TrainingPlanSessionDao;
import unnamed.TrainingPlanOfferingManager;
import unnamed.RecurringPlanDao;
import unnamed.TrainingPlanProgramCategoriesManager;
import unnamed.TrainingPlanDynamicManager;
import unnamed.DispatcherProvider;
import unnamed.UserManager2;
import unnamed.TrainingPlanSessionManager;

public final class TrainingPlanRepository_MembersInjector implements MembersInjector<TrainingPlanRepository> {
  /**
   * Each provider is kept rather than a resolved value, so get runs again on every injectMembers
   * call instead of once when the injector is built.
   */
  private final Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider;

  private final Provider<TrainingPlanRecurringManager> recurringPlanManagerProvider;

  private final Provider<TrainingPlanDynamicManager> dynamicPlanManagerProvider;

  private final Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider;

  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  private final Provider<DynamicPlanDao> dynamicPlanDaoProvider;

  private final Provider<RecurringPlanDao> recurringPlanDaoProvider;

  private final Provider<TrainingPlanSessionDao> sessionDaoProvider;

  private final Provider<UserManager2> userManagerProvider;

  /**
   * The field name matches the DispatcherProvider type, but this field is the javax.inject
   * Provider that yields it. The repository field assigned by injectDispatcherProvider holds the
   * DispatcherProvider value itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create. It stores the providers as given and checks none
   * for null, so a null provider surfaces only later, as a NullPointerException inside
   * injectMembers.
   */
  private TrainingPlanRepository_MembersInjector(
      Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider<TrainingPlanRecurringManager> recurringPlanManagerProvider,
      Provider<TrainingPlanDynamicManager> dynamicPlanManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<Context> appContextProvider,
      Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<DynamicPlanDao> dynamicPlanDaoProvider,
      Provider<RecurringPlanDao> recurringPlanDaoProvider,
      Provider<TrainingPlanSessionDao> sessionDaoProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.trainingPlanSessionManagerProvider = trainingPlanSessionManagerProvider;
    this.recurringPlanManagerProvider = recurringPlanManagerProvider;
    this.dynamicPlanManagerProvider = dynamicPlanManagerProvider;
    this.trainingPlanOfferingManagerProvider = trainingPlanOfferingManagerProvider;
    this.appContextProvider = appContextProvider;
    this.trainingPlanProgramCategoriesManagerProvider = trainingPlanProgramCategoriesManagerProvider;
    this.fitnessSessionServiceSdkProvider = fitnessSessionServiceSdkProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
    this.dynamicPlanDaoProvider = dynamicPlanDaoProvider;
    this.recurringPlanDaoProvider = recurringPlanDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.userManagerProvider = userManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The thirteen arguments are positional and share one Provider type for several kinds. Swapping
   * two of the same generic type still compiles, so the order here must match the constructor
   * order.
   */
  public static MembersInjector<TrainingPlanRepository> create(
      Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider<TrainingPlanRecurringManager> recurringPlanManagerProvider,
      Provider<TrainingPlanDynamicManager> dynamicPlanManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<Context> appContextProvider,
      Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider,
      Provider<DynamicPlanDao> dynamicPlanDaoProvider,
      Provider<RecurringPlanDao> recurringPlanDaoProvider,
      Provider<TrainingPlanSessionDao> sessionDaoProvider,
      Provider<UserManager2> userManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Returns a fresh injector on each call; none of the providers is called until injectMembers
    // runs.
    return new TrainingPlanRepository_MembersInjector(trainingPlanSessionManagerProvider, recurringPlanManagerProvider, dynamicPlanManagerProvider, trainingPlanOfferingManagerProvider, appContextProvider, trainingPlanProgramCategoriesManagerProvider, fitnessSessionServiceSdkProvider, mmfSystemTimeProvider, dynamicPlanDaoProvider, recurringPlanDaoProvider, sessionDaoProvider, userManagerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(TrainingPlanRepository instance) {
    // The calls follow the constructor's parameter order. A provider that throws from get stops
    // the sequence, leaving earlier fields set and later ones untouched.
    injectTrainingPlanSessionManager(instance, trainingPlanSessionManagerProvider.get());
    injectRecurringPlanManager(instance, recurringPlanManagerProvider.get());
    injectDynamicPlanManager(instance, dynamicPlanManagerProvider.get());
    injectTrainingPlanOfferingManager(instance, trainingPlanOfferingManagerProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectTrainingPlanProgramCategoriesManager(instance, trainingPlanProgramCategoriesManagerProvider.get());
    injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    injectDynamicPlanDao(instance, dynamicPlanDaoProvider.get());
    injectRecurringPlanDao(instance, recurringPlanDaoProvider.get());
    injectSessionDao(instance, sessionDaoProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Each static setter assigns exactly one field and returns. Calling one twice keeps the last
   * value, and no other field of the instance is touched.
   */
  public static void injectTrainingPlanSessionManager(TrainingPlanRepository instance,
      TrainingPlanSessionManager trainingPlanSessionManager) {
    instance.trainingPlanSessionManager = trainingPlanSessionManager;
  }

  public static void injectRecurringPlanManager(TrainingPlanRepository instance,
      TrainingPlanRecurringManager recurringPlanManager) {
    instance.recurringPlanManager = recurringPlanManager;
  }

  public static void injectDynamicPlanManager(TrainingPlanRepository instance,
      TrainingPlanDynamicManager dynamicPlanManager) {
    instance.dynamicPlanManager = dynamicPlanManager;
  }

  public static void injectTrainingPlanOfferingManager(TrainingPlanRepository instance,
      TrainingPlanOfferingManager trainingPlanOfferingManager) {
    instance.trainingPlanOfferingManager = trainingPlanOfferingManager;
  }

  /**
   * The Context is stored exactly as its provider returned it.
   */
  public static void injectAppContext(TrainingPlanRepository instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectTrainingPlanProgramCategoriesManager(TrainingPlanRepository instance,
      TrainingPlanProgramCategoriesManager trainingPlanProgramCategoriesManager) {
    instance.trainingPlanProgramCategoriesManager = trainingPlanProgramCategoriesManager;
  }

  public static void injectFitnessSessionServiceSdk(TrainingPlanRepository instance,
      FitnessSessionServiceSdk fitnessSessionServiceSdk) {
    instance.fitnessSessionServiceSdk = fitnessSessionServiceSdk;
  }

  public static void injectMmfSystemTime(TrainingPlanRepository instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }

  public static void injectDynamicPlanDao(TrainingPlanRepository instance, DynamicPlanDao dynamicPlanDao) {
    instance.dynamicPlanDao = dynamicPlanDao;
  }

  public static void injectRecurringPlanDao(TrainingPlanRepository instance, RecurringPlanDao recurringPlanDao) {
    instance.recurringPlanDao = recurringPlanDao;
  }

  public static void injectSessionDao(TrainingPlanRepository instance, TrainingPlanSessionDao sessionDao) {
    instance.sessionDao = sessionDao;
  }

  public static void injectUserManager(TrainingPlanRepository instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectDispatcherProvider(TrainingPlanRepository instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
