/*
 * Resumes a suspended fetchPrivacySettings call by storing the resumed value and re-entering the
 * repository with false and this continuation.
 */
package unnamed;

import com.pelritor.privacy.data.repository.PrivacyRepositoryImpl;

public final class PrivacyRepositoryContinuation extends Continuation3 {

    public final PrivacyRepositoryImpl repository;

    public int label;

    public Object result;

    public PrivacyRepositoryContinuation(PrivacyRepositoryImpl privacyRepositoryImpl, Continuation3 continuation) {
        super(continuation);
        this.repository = privacyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the re-entered fetchPrivacySettings tell a resume
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchPrivacySettings(false, this);
        // The suspended marker passes through unchanged; any other outcome is wrapped in Result2.
        return outcome == CoroutineMarkers.COROUTINE_SUSPENDED ? outcome : new Result2(outcome);
    }
}
