/*
 * Produces EnvironmentAlignmentWorker instances. Each worker combines the Context and
 * WorkerParameters given for one run with a ServerEnvironmentManager, an
 * EnvironmentAlignmentHelper and a UserManager2. Those three come from Provider2 fields that
 * create() fills once. get() resolves them only when a worker is requested; newInstance() takes
 * them ready-made.
 */
package com.velvadex.android.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velvadex.android.config.environment.EnvironmentAlignmentHelper;

import unnamed.Provider2;
import unnamed.ServerEnvironmentManager;
import unnamed.UserManager2;

public final class EnvironmentAlignmentWorker_Factory {
  /**
   * These three provider fields line up with the last three newInstance() parameters, in this
   * order.
   */
  private final Provider2<ServerEnvironmentManager> serverEnvironmentManagerProvider;

  private final Provider2<EnvironmentAlignmentHelper> alignmentHelperProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private EnvironmentAlignmentWorker_Factory(
      Provider2<ServerEnvironmentManager> serverEnvironmentManagerProvider,
      Provider2<EnvironmentAlignmentHelper> alignmentHelperProvider,
      Provider2<UserManager2> userManagerProvider) {
    this.serverEnvironmentManagerProvider = serverEnvironmentManagerProvider;
    this.alignmentHelperProvider = alignmentHelperProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static EnvironmentAlignmentWorker_Factory create(
      Provider2<ServerEnvironmentManager> serverEnvironmentManagerProvider,
      Provider2<EnvironmentAlignmentHelper> alignmentHelperProvider,
      Provider2<UserManager2> userManagerProvider) {
    return new EnvironmentAlignmentWorker_Factory(serverEnvironmentManagerProvider, alignmentHelperProvider, userManagerProvider);
  }

  /**
   * The arguments go straight to the worker constructor, without any checks or defaults added
   * here.
   */
  public static EnvironmentAlignmentWorker newInstance(Context context, WorkerParameters params,
      ServerEnvironmentManager serverEnvironmentManager,
      EnvironmentAlignmentHelper alignmentHelper, UserManager2 userManager) {
    return new EnvironmentAlignmentWorker(context, params, serverEnvironmentManager, alignmentHelper, userManager);
  }

  /**
   * Each call resolves all three providers again, so whether two workers share a manager or helper
   * depends on how those dependencies are bound, not on this factory.
   */
  public EnvironmentAlignmentWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, serverEnvironmentManagerProvider.get(), alignmentHelperProvider.get(), userManagerProvider.get());
  }
}
