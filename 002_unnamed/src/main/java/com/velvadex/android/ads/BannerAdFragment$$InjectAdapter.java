package com.velvadex.android.ads;

import com.velvadex.android.common.PageViewManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.premium.PremiumManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Type-safe, generated extension of dagger.internal.Binding, used to inject component's members.
 */
public final class BannerAdFragment$$InjectAdapter extends Binding<BannerAdFragment> implements MembersInjector<BannerAdFragment>, Provider<BannerAdFragment> {
  private Binding<PremiumManager> premiumManager;
  private Binding<PageViewManager> pageViewManager;
  private Binding<PublisherAdController> publisherAdController;
  private Binding<BaseFragment> supertype;

  /**
   * Binds under both the provider key and the members-injection key for BannerAdFragment. The
   * false flag means the binding is not a singleton.
   */
  public BannerAdFragment$$InjectAdapter() {
    super("com.velvadex.android.ads.BannerAdFragment", "members/com.velvadex.android.ads.BannerAdFragment", false, BannerAdFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    premiumManager = (Binding<PremiumManager>)linker.requestBinding("com.velvadex.android.premium.PremiumManager", BannerAdFragment.class, getClass().getClassLoader());
    pageViewManager = (Binding<PageViewManager>)linker.requestBinding("com.velvadex.android.common.PageViewManager", BannerAdFragment.class, getClass().getClassLoader());
    publisherAdController = (Binding<PublisherAdController>)linker.requestBinding("com.velvadex.android.ads.PublisherAdController", BannerAdFragment.class, getClass().getClassLoader());
    // The base class's members are requested under its members key, so the fields that
    // BaseFragment injects are filled as well.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.velvadex.android.config.BaseFragment", BannerAdFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the complete set of injectable fields  for this binding.
   * Invoked on the binding's transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(premiumManager);
    injectMembersBindings.add(pageViewManager);
    injectMembersBindings.add(publisherAdController);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of the injectable class, with it's members injected.
   * This method is invoked when this binding is directly injected into the object graph.
   */
  @Override
  public BannerAdFragment get() {
    // This is the direct-provision path. Fragments created through newInstance instead get their
    // fields through injectMembers.
    BannerAdFragment result = new BannerAdFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects member on an already constructed instance of the injectable class.
   * Invoked on each instance, when this binding's type is available for injecting.
   */
  @Override
  public void injectMembers(BannerAdFragment object) {
    object.premiumManager = premiumManager.get();
    object.pageViewManager = pageViewManager.get();
    object.publisherAdController = publisherAdController.get();
    // The superclass is injected after this class's own fields, so BaseFragment's injected fields
    // are also set before the instance is used.
    supertype.injectMembers(object);
  }

}
