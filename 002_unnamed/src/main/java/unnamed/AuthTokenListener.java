/*
 * Installation state listener that completes a task with an InstallationToken once an entry
 * reaches registration status 4 and its auth token has not expired. onException fails the task
 * with the given exception. onStateReached returns true after it completes the task and false for
 * any entry that does not qualify.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AuthTokenListener implements InstallationStateListener {
    public final InstallationUtils utils;
    public final TaskCompletionSource resultTaskCompletionSource;

    public AuthTokenListener(InstallationUtils utils, TaskCompletionSource resultTaskCompletionSource) {
        this.utils = utils;
        this.resultTaskCompletionSource = resultTaskCompletionSource;
    }

    @Override
    public final boolean onException(Exception e) {
        resultTaskCompletionSource.trySetException(e);
        // Returns true once the task has been failed.
        return true;
    }

    @Override
    public final boolean onStateReached(InstallationEntry entry) {
        // Only an entry with status 4 whose token is still valid completes the task.
        if (entry.registrationStatus == 4 && !utils.isAuthTokenExpired(entry)) {
            String authToken = entry.authToken;
            if (authToken != null) {
                long expiresIn = entry.expiresInSecs;
                long creationTime = entry.tokenCreationEpochInSecs;
                InstallationToken token = new InstallationToken(authToken, expiresIn, creationTime);
                // Unlike trySetException above, setResult throws if the task already has a result.
                resultTaskCompletionSource.setResult(token);
                return true;
            }
            // Reached only when the entry qualifies but its token is null, so no result is set.
            ErrorHelper.throwNullPointer("Null token");
        }
        return false;
    }
}
