/*
 * Lets Dagger's linker create and fill UserPreferredLanguageChecker objects. attach looks up
 * bindings for UserPreferredLanguageHelper and Checker's members, and getDependencies lists both
 * as members-injection dependencies. get creates an instance with the no-argument constructor and
 * calls injectMembers, which sets the helper field and then hands the object to the Checker
 * binding. attach must run first, or the bindings are null.
 */
package com.velvadex.android.checker;

import com.velvadex.android.user.UserPreferredLanguageHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of dependencies and a {@code MembersInjector} of fields for the
 * {@link UserPreferredLanguageChecker} class.
 */
public final class UserPreferredLanguageChecker$$InjectAdapter extends Binding<UserPreferredLanguageChecker>
        implements Provider<UserPreferredLanguageChecker>, MembersInjector<UserPreferredLanguageChecker> {
  private Binding<UserPreferredLanguageHelper> userPreferredLanguageHelper;
  private Binding<Checker> supertype;

  public UserPreferredLanguageChecker$$InjectAdapter() {
    // The false argument makes this binding non-singleton, matching the absence of @Singleton on
    // the class, so each get builds a new instance.
    super("com.velvadex.android.checker.UserPreferredLanguageChecker", "members/com.velvadex.android.checker.UserPreferredLanguageChecker", false, UserPreferredLanguageChecker.class);
  }

  @Override  public void attach(Linker linker) {
    userPreferredLanguageHelper = (Binding<UserPreferredLanguageHelper>) linker.requestBinding("com.velvadex.android.user.UserPreferredLanguageHelper", UserPreferredLanguageChecker.class, getClass().getClassLoader());
    // Requests only Checker's field injection, not a way to construct it.
    supertype = (Binding<Checker>) linker.requestBinding("members/com.velvadex.android.checker.Checker", UserPreferredLanguageChecker.class, getClass().getClassLoader(), false, true);
  }

  @Override  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are listed, since the constructor takes no arguments.
    injectMembersBindings.add(userPreferredLanguageHelper);
    injectMembersBindings.add(supertype);
  }

  @Override  public UserPreferredLanguageChecker get() {
    UserPreferredLanguageChecker result = new UserPreferredLanguageChecker();
    injectMembers(result);
    return result;
  }

  @Override  public void injectMembers(UserPreferredLanguageChecker object) {
    object.userPreferredLanguageHelper = userPreferredLanguageHelper.get();
    // Inherited Checker fields are filled after this class's own field.
    supertype.injectMembers(object);
  }

}
