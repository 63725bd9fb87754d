/*
 * Suspension frame for UacfPrivacyDataSource.acceptAllConsents2, whose fields keep values across
 * suspension points. On resume, invokeSuspend stores the incoming value and sets the sign bit of
 * state as a marker. It then re-enters acceptAllConsents2 with false and this frame, and returns
 * that call's result unchanged.
 */
package unnamed;

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource;

import java.util.LinkedHashMap;

public final class PrivacyDataSourceContinuation extends ContinuationImpl {
    public boolean acceptAll;
    public int state;
    public final UacfPrivacyDataSource privacyDataSource;
    public Object lastResult;
    public LinkedHashMap consents;

    public PrivacyDataSourceContinuation(UacfPrivacyDataSource uacfPrivacyDataSource, ContinuationImpl continuation) {
        super(continuation);
        privacyDataSource = uacfPrivacyDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        state |= Integer.MIN_VALUE;
        return privacyDataSource.acceptAllConsents2(false, this);
    }
}
