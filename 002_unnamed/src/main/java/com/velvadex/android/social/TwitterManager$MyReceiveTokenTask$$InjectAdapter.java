/*
 * Builds MyReceiveTokenTask for Dagger. attach requests the TwitterManager binding and the members
 * binding of ExecutorTask, and get uses the no-argument constructor. injectMembers then sets
 * twitterManager and lets the supertype binding fill any fields that ExecutorTask declares.
 */
package com.velvadex.android.social;

import com.velvadex.android.dal.ExecutorTask;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binder for the {@link com.velvadex.android.social.TwitterManager.MyReceiveTokenTask} class.
 *
 */
public final class TwitterManager$MyReceiveTokenTask$$InjectAdapter extends Binding<TwitterManager.MyReceiveTokenTask> {
  private Binding<TwitterManager> twitterManager;
  private Binding<ExecutorTask> supertype;

  /** Constructs a new instance. */
  public TwitterManager$MyReceiveTokenTask$$InjectAdapter() {
    // false means the binding is not a singleton, so each get call yields a new task, and one task
    // serves one callback URL.
    super("com.velvadex.android.social.TwitterManager$MyReceiveTokenTask", "members/com.velvadex.android.social.TwitterManager$MyReceiveTokenTask", false, com.velvadex.android.social.TwitterManager.MyReceiveTokenTask.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    this.twitterManager = (Binding<TwitterManager>)linker.requestBinding("com.velvadex.android.social.TwitterManager", TwitterManager.MyReceiveTokenTask.class, getClass().getClassLoader());
    // The "members/" key asks only for ExecutorTask's field injection, not for a way to construct
    // an ExecutorTask.
    this.supertype = (Binding<ExecutorTask>)linker.requestBinding("members/com.velvadex.android.dal.ExecutorTask", TwitterManager.MyReceiveTokenTask.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(twitterManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TwitterManager.MyReceiveTokenTask get() {
    TwitterManager.MyReceiveTokenTask result = new TwitterManager.MyReceiveTokenTask();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TwitterManager.MyReceiveTokenTask object) {
    object.twitterManager = twitterManager.get();
    // Without this call, fields injected into ExecutorTask itself would stay unset on the task,
    // even though twitterManager is filled.
    supertype.injectMembers(object);
  }
}
