/*
 * Supplies GoogleFitManager instances to a Dagger object graph by building one with its
 * no-argument constructor and then filling its six injected fields. The linker calls attach to
 * resolve one binding per field key, and getDependencies reports those bindings. get and
 * injectMembers then copy each binding's value into the instance. attach must run first, because
 * until then every binding field is null.
 */
package com.velvadex.android.googlefit;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.velvadex.android.checker.FeatureChecker;
import com.velvadex.android.dal.settings.fit.FitSettingsDao;
import com.velvadex.android.event.EventBus;
import com.ua.zenvenix.activitytype.ActivityTypeManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GoogleFitManager$$InjectAdapter extends Binding<GoogleFitManager>
    implements Provider<GoogleFitManager>, MembersInjector<GoogleFitManager> {
  private Binding<Context> appContext;
  private Binding<FitSettingsDao> fitSettingsDao;
  private Binding<GoogleApiClient> client;
  private Binding<ActivityTypeManager> activityTypeManager;
  private Binding<EventBus> eventBus;
  private Binding<FeatureChecker> featureChecker;

  public GoogleFitManager$$InjectAdapter() {
    // The first key serves get() and the second serves injectMembers; true marks the binding as a
    // singleton.
    super("com.velvadex.android.googlefit.GoogleFitManager", "members/com.velvadex.android.googlefit.GoogleFitManager", true, GoogleFitManager.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key includes the ForApplication qualifier, so a plain Context binding does not satisfy
    // it.
    appContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", GoogleFitManager.class, getClass().getClassLoader());
    fitSettingsDao = (Binding<FitSettingsDao>) linker.requestBinding("com.velvadex.android.dal.settings.fit.FitSettingsDao", GoogleFitManager.class, getClass().getClassLoader());
    client = (Binding<GoogleApiClient>) linker.requestBinding("com.google.android.gms.common.api.GoogleApiClient", GoogleFitManager.class, getClass().getClassLoader());
    activityTypeManager = (Binding<ActivityTypeManager>) linker.requestBinding("com.ua.zenvenix.activitytype.ActivityTypeManager", GoogleFitManager.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", GoogleFitManager.class, getClass().getClassLoader());
    featureChecker = (Binding<FeatureChecker>) linker.requestBinding("com.velvadex.android.checker.FeatureChecker", GoogleFitManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings go to the members set and none to getBindings, because the constructor
    // takes no arguments and every dependency arrives through a field.
    injectMembersBindings.add(appContext);
    injectMembersBindings.add(fitSettingsDao);
    injectMembersBindings.add(client);
    injectMembersBindings.add(activityTypeManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(featureChecker);
  }

  @Override
  public GoogleFitManager get() {
    GoogleFitManager result = new GoogleFitManager();
    // Fields are set only after construction, so the constructor cannot rely on any injected
    // field.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GoogleFitManager object) {
    // Fields are assigned in this order, so if one binding fails, the fields after it stay unset.
    object.appContext = appContext.get();
    object.fitSettingsDao = fitSettingsDao.get();
    object.client = client.get();
    object.activityTypeManager = activityTypeManager.get();
    object.eventBus = eventBus.get();
    object.featureChecker = featureChecker.get();
  }

}
