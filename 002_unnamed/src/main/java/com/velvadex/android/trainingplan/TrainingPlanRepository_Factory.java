/*
 * Builds TrainingPlanRepository objects through a no-argument constructor and then sets all
 * thirteen dependencies as fields via TrainingPlanRepository_MembersInjector. create stores the
 * providers without resolving them. Each get call resolves every provider once, in declaration
 * order, and returns a new repository. Nothing is passed to the constructor, so the repository's
 * constructor cannot rely on any of these dependencies, and a repository taken from newInstance
 * alone has none of them set.
 */
package com.velvadex.android.trainingplan;

import android.content.Context;

import com.velvadex.android.common.MmfSystemTime;

import unnamed.DynamicPlanDao;
import unnamed.DispatcherProvider;
import dagger.internal.Factory;
import unnamed.FitnessSessionServiceSdk;
import javax.inject.Provider;
import unnamed.RecurringPlanDao;
import unnamed.TrainingPlanSessionDao;
import unnamed.TrainingPlanDynamicManager;
import unnamed.TrainingPlanOfferingManager;
import unnamed.TrainingPlanProgramCategoriesManager;
import unnamed.TrainingPlanRecurringManager;
import unnamed.TrainingPlanSessionManager;
import unnamed.UserManager2;

/**
 * Implements Dagger's Factory, so get is the only path here that returns a repository with its
 * fields already filled.
 */
public final class TrainingPlanRepository_Factory implements Factory<TrainingPlanRepository> {
  private final Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider;

  private final Provider<TrainingPlanRecurringManager> recurringPlanManagerProvider;

  private final Provider<TrainingPlanDynamicManager> dynamicPlanManagerProvider;

  private final Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider;

  /**
   * Typed as Context, unlike the BaseApplication provider the manager factory uses; the value
   * reaches the repository through injectAppContext.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider;

  private final Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  /**
   * This provider and the next two supply data access objects for dynamic plans, recurring plans
   * and sessions. Each goes to its own repository field, separate from the manager providers
   * above.
   */
  private final Provider<DynamicPlanDao> dynamicPlanDaoProvider;

  private final Provider<RecurringPlanDao> recurringPlanDaoProvider;

  private final Provider<TrainingPlanSessionDao> sessionDaoProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor is private, so instances come from create. It only stores the thirteen
   * providers and resolves none of them.
   */
  private TrainingPlanRepository_Factory(
      Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider<TrainingPlanRecurringManager> recurringPlanManagerProvider,
      Provider<TrainingPlanDynamicManager> dynamicPlanManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<Context> appContextProvider,
      Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider, Provider<DynamicPlanDao> dynamicPlanDaoProvider,
      Provider<RecurringPlanDao> recurringPlanDaoProvider, Provider<TrainingPlanSessionDao> sessionDaoProvider,
      Provider<UserManager2> userManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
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
   * Unlike TrainingPlanManager_Factory, every dependency here is a field. The repository therefore
   * exists with all of them unset until the injector calls below have run.
   */
  @Override
  @SuppressWarnings("unchecked")
  public TrainingPlanRepository get() {
    // Construction comes first because the setters need an existing instance to write into.
    TrainingPlanRepository instance = newInstance();
    // Each provider's get is called exactly once per factory get call, in the same order as the
    // fields are declared.
    TrainingPlanRepository_MembersInjector.injectTrainingPlanSessionManager(instance, trainingPlanSessionManagerProvider.get());
    TrainingPlanRepository_MembersInjector.injectRecurringPlanManager(instance, recurringPlanManagerProvider.get());
    TrainingPlanRepository_MembersInjector.injectDynamicPlanManager(instance, dynamicPlanManagerProvider.get());
    TrainingPlanRepository_MembersInjector.injectTrainingPlanOfferingManager(instance, trainingPlanOfferingManagerProvider.get());
    TrainingPlanRepository_MembersInjector.injectAppContext(instance, appContextProvider.get());
    TrainingPlanRepository_MembersInjector.injectTrainingPlanProgramCategoriesManager(instance, trainingPlanProgramCategoriesManagerProvider.get());
    TrainingPlanRepository_MembersInjector.injectFitnessSessionServiceSdk(instance, fitnessSessionServiceSdkProvider.get());
    TrainingPlanRepository_MembersInjector.injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
    TrainingPlanRepository_MembersInjector.injectDynamicPlanDao(instance, dynamicPlanDaoProvider.get());
    TrainingPlanRepository_MembersInjector.injectRecurringPlanDao(instance, recurringPlanDaoProvider.get());
    TrainingPlanRepository_MembersInjector.injectSessionDao(instance, sessionDaoProvider.get());
    TrainingPlanRepository_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    TrainingPlanRepository_MembersInjector.injectDispatcherProvider(instance, dispatcherProvider.get());
    // This class keeps no reference to the result, so every get call yields a separate repository
    // filled with whatever the providers return at that moment.
    return instance;
  }

  /**
   * All thirteen parameter types differ, so an out-of-order argument list fails to compile instead
   * of quietly assigning a dependency to the wrong field.
   */
  public static TrainingPlanRepository_Factory create(
      Provider<TrainingPlanSessionManager> trainingPlanSessionManagerProvider,
      Provider<TrainingPlanRecurringManager> recurringPlanManagerProvider,
      Provider<TrainingPlanDynamicManager> dynamicPlanManagerProvider,
      Provider<TrainingPlanOfferingManager> trainingPlanOfferingManagerProvider,
      Provider<Context> appContextProvider,
      Provider<TrainingPlanProgramCategoriesManager> trainingPlanProgramCategoriesManagerProvider,
      Provider<FitnessSessionServiceSdk> fitnessSessionServiceSdkProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider, Provider<DynamicPlanDao> dynamicPlanDaoProvider,
      Provider<RecurringPlanDao> recurringPlanDaoProvider, Provider<TrainingPlanSessionDao> sessionDaoProvider,
      Provider<UserManager2> userManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new TrainingPlanRepository_Factory(trainingPlanSessionManagerProvider, recurringPlanManagerProvider, dynamicPlanManagerProvider, trainingPlanOfferingManagerProvider, appContextProvider, trainingPlanProgramCategoriesManagerProvider, fitnessSessionServiceSdkProvider, mmfSystemTimeProvider, dynamicPlanDaoProvider, recurringPlanDaoProvider, sessionDaoProvider, userManagerProvider, dispatcherProvider);
  }

  /**
   * Returns a bare repository. Callers outside get must apply the
   * TrainingPlanRepository_MembersInjector setters themselves before anything reads its dependency
   * fields.
   */
  public static TrainingPlanRepository newInstance() {
    return new TrainingPlanRepository();
  }
}
