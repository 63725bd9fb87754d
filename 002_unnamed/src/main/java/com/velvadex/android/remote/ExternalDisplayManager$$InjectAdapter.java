/*
 * Dagger binding that builds ExternalDisplayManager and fills its six injected fields: attach
 * resolves one binding per field, getDependencies lists them all as field dependencies, and get
 * calls the no-arg constructor and then injectMembers. Linking must finish before get or
 * injectMembers is called, because each Binding field is null until attach sets it.
 */
package com.velvadex.android.remote;

import android.content.Context;

import com.velvadex.android.common.SensorDataManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExternalDisplayManager$$InjectAdapter extends Binding<ExternalDisplayManager> implements Provider<ExternalDisplayManager>, MembersInjector<ExternalDisplayManager> {
  private Binding<Context> mContext;
  private Binding<RemoteManager> mRemoteManager;
  private Binding<EventBus> eventBus;
  private Binding<AppConfig> mAppConfig;
  private Binding<SensorDataManager> sensorDataManager;
  private Binding<ExternalDisplayController> externalDisplayController;

  public ExternalDisplayManager$$InjectAdapter() {
    // The true flag makes this a singleton binding, in line with the manager's @Singleton scope.
    super("com.velvadex.android.remote.ExternalDisplayManager", "members/com.velvadex.android.remote.ExternalDisplayManager", true, ExternalDisplayManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so only a Context bound with that qualifier
    // satisfies it; a plain unqualified Context binding would not.
    mContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", ExternalDisplayManager.class, getClass().getClassLoader());
    mRemoteManager = (Binding<RemoteManager>) linker.requestBinding("com.velvadex.android.remote.RemoteManager", ExternalDisplayManager.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", ExternalDisplayManager.class, getClass().getClassLoader());
    mAppConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", ExternalDisplayManager.class, getClass().getClassLoader());
    sensorDataManager = (Binding<SensorDataManager>) linker.requestBinding("com.velvadex.android.common.SensorDataManager", ExternalDisplayManager.class, getClass().getClassLoader());
    // The controller's own binding is singleton, so this manager shares the one controller
    // instance with any other class that injects it.
    externalDisplayController = (Binding<ExternalDisplayController>) linker.requestBinding("com.velvadex.android.remote.ExternalDisplayController", ExternalDisplayManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings is left untouched because the constructor takes no arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mRemoteManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(mAppConfig);
    injectMembersBindings.add(sensorDataManager);
    injectMembersBindings.add(externalDisplayController);
  }

  @Override
  public ExternalDisplayManager get() {
    ExternalDisplayManager result = new ExternalDisplayManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExternalDisplayManager object) {
    // Fields are assigned in the same order the bindings were requested in attach.
    object.mContext = mContext.get();
    object.mRemoteManager = mRemoteManager.get();
    object.eventBus = eventBus.get();
    object.mAppConfig = mAppConfig.get();
    object.sensorDataManager = sensorDataManager.get();
    object.externalDisplayController = externalDisplayController.get();
  }
}
