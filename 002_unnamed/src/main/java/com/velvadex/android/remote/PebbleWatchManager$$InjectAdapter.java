package com.velvadex.android.remote;

import android.content.Context;

import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.event.EventBus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PebbleWatchManager>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the fields of {@code PebbleWatchManager}.
 * <li>Copying {@code @Singleton} annotations from the
 *     {@code PebbleWatchManager} to the Binding.
 * <li>Including this class in the graph as a deferred dependency. This
 *     allows full graph verification on graphs that don't inject all
 *     classes.
 * </ul>
 */
public final class PebbleWatchManager$$InjectAdapter extends Binding<PebbleWatchManager> implements Provider<PebbleWatchManager>, MembersInjector<PebbleWatchManager> {
  private Binding<Context> mContext;
  private Binding<RemoteManager> mRemoteManager;
  private Binding<EventBus> eventBus;
  private Binding<AppConfig> mAppConfig;
  private Binding<PebbleKitWrapper> mPebbleKitWrapper;
  private Binding<DurationFormat> durationFormat;
  private Binding<DistanceFormat> distanceFormat;
  private Binding<PaceSpeedFormat> paceSpeedFormat;

  public PebbleWatchManager$$InjectAdapter() {
    // The first key is the provider key and the second is the members-injection key. The true
    // argument marks it as a singleton, matching the @Singleton annotation.
    super("com.velvadex.android.remote.PebbleWatchManager", "members/com.velvadex.android.remote.PebbleWatchManager", true, PebbleWatchManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // This key must carry the @ForApplication qualifier to match the field's annotation. Without
    // it, Dagger would look up an unqualified Context binding.
    mContext = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", PebbleWatchManager.class, getClass().getClassLoader());
    mRemoteManager = (Binding<RemoteManager>) linker.requestBinding("com.velvadex.android.remote.RemoteManager", PebbleWatchManager.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("com.velvadex.android.event.EventBus", PebbleWatchManager.class, getClass().getClassLoader());
    mAppConfig = (Binding<AppConfig>) linker.requestBinding("com.velvadex.android.config.AppConfig", PebbleWatchManager.class, getClass().getClassLoader());
    mPebbleKitWrapper = (Binding<PebbleKitWrapper>) linker.requestBinding("com.velvadex.android.remote.PebbleKitWrapper", PebbleWatchManager.class, getClass().getClassLoader());
    durationFormat = (Binding<DurationFormat>) linker.requestBinding("com.velvadex.android.activity.format.DurationFormat", PebbleWatchManager.class, getClass().getClassLoader());
    distanceFormat = (Binding<DistanceFormat>) linker.requestBinding("com.velvadex.android.activity.format.DistanceFormat", PebbleWatchManager.class, getClass().getClassLoader());
    paceSpeedFormat = (Binding<PaceSpeedFormat>) linker.requestBinding("com.velvadex.android.activity.format.PaceSpeedFormat", PebbleWatchManager.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather dependencies for this binding at run time
   * according to their dependency graph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything is added as members-injection dependencies because the class uses only field
    // injection and its constructor takes no arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mRemoteManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(mAppConfig);
    injectMembersBindings.add(mPebbleKitWrapper);
    injectMembersBindings.add(durationFormat);
    injectMembersBindings.add(distanceFormat);
    injectMembersBindings.add(paceSpeedFormat);
  }

  /**
   * Used internally to create instances of {@code PebbleWatchManager} at run time
   * according to their dependency graph.
   */
  @Override public PebbleWatchManager get() {
    // Dagger uses the no-argument constructor, so every injected field is null until injectMembers
    // runs. The bus and the receivers must not be used before then.
    PebbleWatchManager result = new PebbleWatchManager();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject instances of {@code PebbleWatchManager} at run time
   * according to their dependency graph.
   */
  @Override public void injectMembers(PebbleWatchManager object) {
    // Fields are assigned directly, so they must stay non-private and visible within the package.
    object.mContext = mContext.get();
    object.mRemoteManager = mRemoteManager.get();
    object.eventBus = eventBus.get();
    object.mAppConfig = mAppConfig.get();
    object.mPebbleKitWrapper = mPebbleKitWrapper.get();
    object.durationFormat = durationFormat.get();
    object.distanceFormat = distanceFormat.get();
    object.paceSpeedFormat = paceSpeedFormat.get();
  }
}
