package com.velvadex.android.ads;

import com.velvadex.android.config.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LearnMoreShoesFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Owning the dependencies of {@code LearnMoreShoesFragment}.
 * </ul>
 */
public final class LearnMoreShoesFragment$$InjectAdapter extends Binding<LearnMoreShoesFragment> {
  private Binding<BaseFragment> supertype;

  public LearnMoreShoesFragment$$InjectAdapter() {
    // The false flag means the binding is not a singleton, so each get() builds a new fragment.
    // The members key lets injection be requested on an existing instance.
    super("com.velvadex.android.ads.LearnMoreShoesFragment", "members/com.velvadex.android.ads.LearnMoreShoesFragment", false, com.velvadex.android.ads.LearnMoreShoesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The fragment declares no injected fields of its own. Injection is handed entirely to the
    // BaseFragment members binding, which supplies fields such as analytics.
    supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.velvadex.android.config.BaseFragment", com.velvadex.android.ads.LearnMoreShoesFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for Dagger's error handling.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   * 
   * @return  fully injected {@code LearnMoreShoesFragment} instance.
   */
  @Override
  public LearnMoreShoesFragment get() {
    // The constructor has already set an empty arguments Bundle before any member is injected.
    LearnMoreShoesFragment object = new LearnMoreShoesFragment();
    injectMembers(object);
    return object;
  }

  /**
   * Injects any {@code Inject} annotated fields in the given instance,
   * satisfying its injectable dependencies.
   * 
   * @param  object  a {@code LearnMoreShoesFragment} instance to be injected.
   */
  @Override
  public void injectMembers(LearnMoreShoesFragment object) {
    // attach() must have run first, or supertype is still null here.
    supertype.injectMembers(object);
  }

}
