package unnamed;

import android.app.job.JobParameters;
import android.net.Uri;

/**
 * Helper class for {@link JobParameters}'s triggered content description APIs.
 */
public abstract class JobTriggers {

  /**
   * Returns the content authorities for which the job's execution was triggered.
   */
  public static String[] triggeredContentAuthorities(JobParameters params) {
    // Returns null when the job was not started by a content change.
    return params.getTriggeredContentAuthorities();
  }

  /**
   * Returns the content URIs for which the job's execution was triggered.
   */
  public static Uri[] triggeredContentUris(JobParameters params) {
    // Can also be null while authorities are still reported.
    return params.getTriggeredContentUris();
  }
}
