package com.velvadex.android.graphs.line;

import com.velvadex.android.premium.PremiumManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding<com.velvadex.android.graphs.line.OldLineGraphData>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated constructors when requested.
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * </ul>
 * <p>This binding doesn't support method injection with {@code
 * com.velvadex.android.graphs.line.OldLineGraphData}.
 * <p>Note: This class was generated. Please don't modify it directly.
 */
public final class OldLineGraphData$$InjectAdapter extends Binding<OldLineGraphData>
    implements MembersInjector<OldLineGraphData> {
  private Binding<PremiumManager> premiumManager;
  private Binding<UserManager> userManager;

  public OldLineGraphData$$InjectAdapter() {
    // The provide key is null because the base class is abstract. This binding only does members
    // injection, under the "members/" key that the subclass adapters request.
    super(null, "members/com.velvadex.android.graphs.line.OldLineGraphData", false, OldLineGraphData.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified class names and must match bindings in the object graph. The class
    // argument names who required the binding.
    premiumManager = (Binding<PremiumManager>) linker.requestBinding("com.velvadex.android.premium.PremiumManager", OldLineGraphData.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", OldLineGraphData.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, so they go into the members set and not the get set.
    injectMembersBindings.add(premiumManager);
    injectMembersBindings.add(userManager);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(OldLineGraphData object) {
    // attach() must have run first, or the bindings are still null.
    object.premiumManager = premiumManager.get();
    object.userManager = userManager.get();
  }

}
