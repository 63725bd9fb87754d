/*
 * Resumes a suspended call on SettingsRestClient. invokeSuspend stores the resumed value in
 * result, sets the sign bit of continuationState, and calls the client's a method with this
 * object.
 */
package unnamed;

import zendesk.android.settings.internal.SettingsRestClient;

public final class SettingsRestClientContinuation extends ContinuationImpl {
    public final SettingsRestClient client;
    public Object result;
    public int continuationState;

    public SettingsRestClientContinuation(SettingsRestClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.client.a(this);
    }
}
