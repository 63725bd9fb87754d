package com.velvadex.android.activity.login;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link PrivacyStandardHelper}.
 *
 * The default constructor is called when creating instances with {@code new PrivacyStandardHelper()}.
 * Fields annotated with {@code @Inject} have their values set immediately after
 * construction. If there are any {@code @Inject} method, these are
 * invoked after fields are injected.
 *
 * This binding's {@link #get get} offers only {@code InjectionPolicy#MEMBERS_ONLY
 * Injection.MEMBERS_ONLY} support.
 */
public final class PrivacyStandardHelper$$InjectAdapter extends Binding<PrivacyStandardHelper>  {
  /**
   * Application-scoped Context, the one field this helper injects.
   */
  private Binding<Context> context;

  public PrivacyStandardHelper$$InjectAdapter() {
    // false means not a singleton, so each get() returns a new helper with its own empty cache.
    super("com.velvadex.android.activity.login.PrivacyStandardHelper", "members/com.velvadex.android.activity.login.PrivacyStandardHelper", false, PrivacyStandardHelper.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override
  public void attach(Linker linker) {
    // The key carries the ForApplication qualifier, so an application context is bound here and
    // not an activity's.
    context = (Binding<Context>) linker.requestBinding("@com.velvadex.android.config.qualifier.ForApplication()/android.content.Context", PrivacyStandardHelper.class, getClass().getClassLoader());
  }

  /**
   * Used internally to gather dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Used only for member injection, since the constructor has no parameters.
    injectMembersBindings.add(context);
  }

  /**
   * Returns a fully-initialized instance, injecting dependencies where required.
   */
  @Override
  public PrivacyStandardHelper get() {
    // The plain constructor leaves context null until injectMembers runs on the next line.
    PrivacyStandardHelper result = new PrivacyStandardHelper();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(PrivacyStandardHelper object) {
    // No superclass injection is needed, because the helper extends Object directly.
    object.context = context.get();
  }

}
