/*
 * Lets Dagger create and fill GearTrackerRecommendationsFragment instances. attach looks up the
 * GearManager, ImageCache and BaseFragment members bindings by key string, and it must run before
 * get or injectMembers, since both read those bindings. getDependencies reports all three as
 * members-injection dependencies so the Linker can resolve them. get builds the fragment with its
 * no-argument constructor and then injects it. injectMembers sets the fragment's own fields and
 * then hands the same object to the BaseFragment binding, so superclass fields are filled too.
 */
package com.velvadex.android.gear;

import com.velvadex.android.common.ImageCache;
import com.velvadex.android.config.BaseFragment;
import com.ua.zenvenix.gear.GearManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger that injects the fragment's local members.
 */
public final class GearTrackerRecommendationsFragment$$InjectAdapter extends Binding<GearTrackerRecommendationsFragment> implements Provider<GearTrackerRecommendationsFragment>, MembersInjector<GearTrackerRecommendationsFragment> {
  private Binding<GearManager> gearManager;
  private Binding<ImageCache> imageCache;
  private Binding<BaseFragment> supertype;

  public GearTrackerRecommendationsFragment$$InjectAdapter() {
    // Registers both the plain key and the "members/" key for the fragment class.
    super("com.velvadex.android.gear.GearTrackerRecommendationsFragment", "members/com.velvadex.android.gear.GearTrackerRecommendationsFragment", false, GearTrackerRecommendationsFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    gearManager = (Binding<GearManager>) linker.requestBinding("com.ua.zenvenix.gear.GearManager", GearTrackerRecommendationsFragment.class, getClass().getClassLoader());
    imageCache = (Binding<ImageCache>) linker.requestBinding("com.velvadex.android.common.ImageCache", GearTrackerRecommendationsFragment.class, getClass().getClassLoader());
    // The "members/" key requests BaseFragment's field injector rather than a provider of
    // BaseFragment objects.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", GearTrackerRecommendationsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(gearManager);
    injectMembersBindings.add(imageCache);
    injectMembersBindings.add(supertype);
  }

  @Override public GearTrackerRecommendationsFragment get() {
    GearTrackerRecommendationsFragment result = new GearTrackerRecommendationsFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(GearTrackerRecommendationsFragment object) {
    object.gearManager = gearManager.get();
    object.imageCache = imageCache.get();
    // Runs after the subclass fields are set, so BaseFragment's injected fields are filled on the
    // same instance.
    supertype.injectMembers(object);
  }

}
