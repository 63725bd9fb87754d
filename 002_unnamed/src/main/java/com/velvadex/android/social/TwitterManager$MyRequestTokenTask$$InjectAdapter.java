/*
 * Builds MyRequestTokenTask for Dagger. attach requests the shared TwitterManager binding and
 * ExecutorTask's members binding, and get creates the task through its no-argument constructor.
 * injectMembers then sets the task's twitterManager field before passing the object to the
 * supertype binding.
 */
package com.velvadex.android.social;

import com.velvadex.android.dal.ExecutorTask;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binder for the {@link com.velvadex.android.social.TwitterManager.MyRequestTokenTask} class.
 *
 */
public final class TwitterManager$MyRequestTokenTask$$InjectAdapter extends Binding<TwitterManager.MyRequestTokenTask> {
  private Binding<TwitterManager> twitterManager;
  private Binding<ExecutorTask> supertype;

  /** Constructs a new instance. */
  public TwitterManager$MyRequestTokenTask$$InjectAdapter() {
    // false makes this an unscoped binding, so TwitterManager's provider hands out a new
    // MyRequestTokenTask for every sign-in it starts.
    super("com.velvadex.android.social.TwitterManager$MyRequestTokenTask", "members/com.velvadex.android.social.TwitterManager$MyRequestTokenTask", false, com.velvadex.android.social.TwitterManager.MyRequestTokenTask.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    this.twitterManager = (Binding<TwitterManager>)linker.requestBinding("com.velvadex.android.social.TwitterManager", TwitterManager.MyRequestTokenTask.class, getClass().getClassLoader());
    // The requested key has the "members/" prefix, so only the injection of ExecutorTask's own
    // fields is linked here.
    this.supertype = (Binding<ExecutorTask>)linker.requestBinding("members/com.velvadex.android.dal.ExecutorTask", TwitterManager.MyRequestTokenTask.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(twitterManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TwitterManager.MyRequestTokenTask get() {
    TwitterManager.MyRequestTokenTask result = new TwitterManager.MyRequestTokenTask();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TwitterManager.MyRequestTokenTask object) {
    object.twitterManager = twitterManager.get();
    // Order follows the class hierarchy in reverse: the subclass field is set first, then the
    // superclass fields through the supertype binding.
    supertype.injectMembers(object);
  }
}
