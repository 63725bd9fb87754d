package com.velvadex.android.activity.login;

import com.velvadex.android.config.BaseFragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link PersonalizationConnectionFragment}.
 *
 * The default constructor is called when creating instances with {@code new PersonalizationConnectionFragment()}.
 * Fields annotated with {@code @Inject} have their values set immediately after
 * construction. If there are any {@code @Inject} method, these are
 * invoked after fields are injected.
 *
 * This binding's {@link #get get} offers only {@code InjectionPolicy#MEMBERS_ONLY
 * Injection.MEMBERS_ONLY} support.
 */
public final class PersonalizationConnectionFragment$$InjectAdapter extends Binding<PersonalizationConnectionFragment>  {
  /**
   * The only dependency, because this fragment declares no injected fields.
   */
  private Binding<BaseFragment> supertype;

  public PersonalizationConnectionFragment$$InjectAdapter() {
    // Provider and members keys for this class. false makes it non-singleton, so each get()
    // creates a new fragment.
    super("com.velvadex.android.activity.login.PersonalizationConnectionFragment", "members/com.velvadex.android.activity.login.PersonalizationConnectionFragment", false, PersonalizationConnectionFragment.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override
  public void attach(Linker linker) {
    // Members-only request for BaseFragment, so the inherited injected fields are filled in.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.velvadex.android.config.BaseFragment", PersonalizationConnectionFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Needed only for member injection. The constructor takes no dependencies.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-initialized instance, injecting dependencies where required.
   */
  @Override
  public PersonalizationConnectionFragment get() {
    // Built through the public @Inject constructor, then injected.
    PersonalizationConnectionFragment result = new PersonalizationConnectionFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override
  public void injectMembers(PersonalizationConnectionFragment object) {
    // Delegates entirely to BaseFragment's member injection.
    supertype.injectMembers(object);
  }

}
