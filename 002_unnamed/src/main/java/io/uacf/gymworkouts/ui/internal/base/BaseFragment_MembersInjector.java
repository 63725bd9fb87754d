/*
 * Dagger members injector for a ViewModelAppBarFragment of any view model type, and it sets only
 * the style provider. The static injectStyleProvider is also called by subclass injectors, such as
 * those for the activity search and brand routines fragments, before they set their own fields.
 */
package io.uacf.gymworkouts.ui.internal.base;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider;

import unnamed.BaseViewModel;

public final class BaseFragment_MembersInjector<TViewModel extends BaseViewModel> implements MembersInjector<ViewModelAppBarFragment<TViewModel>> {
  private final Provider<UacfStyleProvider> styleProvider;

  private BaseFragment_MembersInjector(Provider<UacfStyleProvider> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static <TViewModel extends BaseViewModel> MembersInjector<ViewModelAppBarFragment<TViewModel>> create(
      Provider<UacfStyleProvider> styleProvider) {
    return new BaseFragment_MembersInjector<TViewModel>(styleProvider);
  }

  public static <TViewModel extends BaseViewModel> void injectStyleProvider(ViewModelAppBarFragment<TViewModel> instance,
      UacfStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(ViewModelAppBarFragment<TViewModel> instance) {
    // One get() per injection, so each fragment receives whatever the provider returns at that
    // time.
    injectStyleProvider(instance, styleProvider.get());
  }
}
