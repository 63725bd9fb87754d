/*
 * Fills all six injectable fields of a RouteNameFormat that already exists. injectMembers first
 * sets the four inherited BaseFormat fields through BaseFormat_MembersInjector, then assigns
 * activityTypeManager and activityTypeManagerHelper directly from their providers. The two static
 * setters set those same fields from values the caller already has, and RouteNameFormat_Factory
 * uses them after building a new instance. Each injectMembers call takes a fresh value from every
 * provider.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.registration.UserCreationModelManager;

import dagger.MembersInjector;

import unnamed.ActivityTypeManager;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class RouteNameFormat_MembersInjector implements MembersInjector<RouteNameFormat> {
  /**
   * Raw Provider fields: values are cast to their field types in injectMembers, where a mismatch
   * throws ClassCastException.
   */
  private final Provider applicationContextProvider;

  private final Provider resProvider;

  private final Provider userManagerProvider;

  private final Provider userCreationModelManagerProvider;

  private final Provider activityTypeManagerProvider;

  private final Provider activityTypeManagerHelperProvider;

  /**
   * Private; instances come only from create, and the constructor stores the providers without
   * calling them.
   */
  private RouteNameFormat_MembersInjector(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.resProvider = resProvider;
    this.userManagerProvider = userManagerProvider;
    this.userCreationModelManagerProvider = userCreationModelManagerProvider;
    this.activityTypeManagerProvider = activityTypeManagerProvider;
    this.activityTypeManagerHelperProvider = activityTypeManagerHelperProvider;
  }

  /**
   * The order must match the constructor: the activity-type manager provider comes before the
   * helper provider, which is the reverse of the order in the PaceSpeedFormat injector.
   */
  public static MembersInjector<RouteNameFormat> create(
      Provider applicationContextProvider,
      Provider resProvider,
      Provider userManagerProvider,
      Provider userCreationModelManagerProvider,
      Provider activityTypeManagerProvider,
      Provider activityTypeManagerHelperProvider) {
      return new RouteNameFormat_MembersInjector(
          applicationContextProvider, 
          resProvider, 
          userManagerProvider, 
          userCreationModelManagerProvider, 
          activityTypeManagerProvider, 
          activityTypeManagerHelperProvider);
  }

  @Override
  public void injectMembers(RouteNameFormat instance) {
    // The inherited fields are set first, including res and applicationContext, which
    // getNamePresentTense uses to build its result.
    BaseFormat_MembersInjector.injectApplicationContext(instance, (Context) applicationContextProvider.get());
    BaseFormat_MembersInjector.injectRes(instance, (Resources) resProvider.get());
    BaseFormat_MembersInjector.injectUserManager(instance, (UserManager2) userManagerProvider.get());
    BaseFormat_MembersInjector.injectUserCreationModelManager(instance, (UserCreationModelManager) userCreationModelManagerProvider.get());
    // Direct assignment is possible because these fields have package access and this class is in
    // the same package.
    instance.activityTypeManager = (ActivityTypeManager) activityTypeManagerProvider.get();
    instance.activityTypeManagerHelper = (ActivityTypeManagerHelper) activityTypeManagerHelperProvider.get();
  }

  /**
   * Writes only activityTypeManager, with the caller's value, and leaves the other fields
   * untouched.
   */
  public static void injectActivityTypeManager(RouteNameFormat instance, ActivityTypeManager activityTypeManager) {
    instance.activityTypeManager = activityTypeManager;
  }

  /**
   * Writes only activityTypeManagerHelper; the helper must be set before getNamePresentTense is
   * called with a non-null type.
   */
  public static void injectActivityTypeManagerHelper(RouteNameFormat instance, ActivityTypeManagerHelper activityTypeManagerHelper) {
    instance.activityTypeManagerHelper = activityTypeManagerHelper;
  }
}
