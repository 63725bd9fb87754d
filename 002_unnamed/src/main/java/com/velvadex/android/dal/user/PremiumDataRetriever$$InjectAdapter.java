package com.velvadex.android.dal.user;

import com.velvadex.android.dal.Retriever;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Inject}-annotated constructors, fields and methods.
 */
public final class PremiumDataRetriever$$InjectAdapter extends Binding<PremiumDataRetriever> implements Provider<PremiumDataRetriever>, MembersInjector<PremiumDataRetriever> {
  private Binding<UserManager> userManagerBinding;
  private Binding<UserDao> userDaoBinding;
  private Binding<Retriever> supertypeBinding;

  public PremiumDataRetriever$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get() builds a new retriever.
    super("com.velvadex.android.dal.user.PremiumDataRetriever", "members/com.velvadex.android.dal.user.PremiumDataRetriever", false, PremiumDataRetriever.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    userManagerBinding = (Binding<UserManager>) linker.requestBinding("com.ua.zenvenix.premium.user.UserManager", PremiumDataRetriever.class, getClass().getClassLoader());
    userDaoBinding = (Binding<UserDao>) linker.requestBinding("com.velvadex.android.dal.user.UserDao", PremiumDataRetriever.class, getClass().getClassLoader());
    // Requests the members binding of Retriever so that its own injected fields are filled too.
    supertypeBinding = (Binding<Retriever>) linker.requestBinding("members/com.velvadex.android.dal.Retriever", PremiumDataRetriever.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather a complete list of the {@code @Inject}-annotated
   * dependencies for this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // UserManager comes through the constructor, so it is a get dependency. userDao and the
    // superclass fields are member injections.
    getBindings.add(userManagerBinding);
    injectMembersBindings.add(userDaoBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   * This method <b>must not</b> be called before {@link #attach} has
   * been called.
   */
  @Override
  public PremiumDataRetriever get() {
    PremiumDataRetriever result =
        new PremiumDataRetriever(userManagerBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject}-annotated fields and methods in
   * {@code object}.
   * This method <b>must not</b> be called before {@link #attach} has
   * been called.
   */
  @Override
  public void injectMembers(PremiumDataRetriever object) {
    // userDao is a field, so it stays null between construction and this call. get() always calls
    // this right after the constructor.
    object.userDao = userDaoBinding.get();
    supertypeBinding.injectMembers(object);
  }
}
