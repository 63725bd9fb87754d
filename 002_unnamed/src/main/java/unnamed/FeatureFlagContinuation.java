/*
 * Keeps the state of a suspended initialize call on the held initializer: four Object slots, a
 * feature-flag manager, a migration flag and the last result. invokeSuspend records the resumed
 * value, marks the state and re-enters initialize with null, null, false and itself as the
 * continuation.
 */
package unnamed;

import zendesk.core.android.internal.app.FeatureFlagManager;

public final class FeatureFlagContinuation extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public FeatureFlagManager featureFlags;
    public boolean movingAwayMigration;
    public Object result;
    public int result2;
    public final ZendeskInitializer initializer;

    public FeatureFlagContinuation(ZendeskInitializer zendeskInitializer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.initializer = zendeskInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.result2 |= Integer.MIN_VALUE;
        return this.initializer.initialize(null, null, false, this);
    }
}
