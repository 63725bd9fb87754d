/*
 * Keeps the suspension state for dataSource.fetchPrivacySettingsFromUacf2. invokeSuspend stores
 * the resumed result, sets the top bit of label and calls that method again with this same object.
 */
package unnamed;

import com.pelritor.privacy.data.datasource.UacfPrivacyDataSource;

public final class PrivacyDataContinuation extends SuspendContinuation {
    public String cacheKey;
    public FilterTheme state;
    public Object result;
    public int label;
    public final UacfPrivacyDataSource dataSource;

    public PrivacyDataContinuation(final UacfPrivacyDataSource dataSource, final SuspendContinuation continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchPrivacySettingsFromUacf2(this);
    }
}
