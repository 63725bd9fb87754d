/*
 * Holds the suspended state of ZendeskInitializer.buildSdkSettings: the L$ fields keep its locals
 * across suspensions, and label holds the resume point. invokeSuspend stores the resumed value and
 * calls buildSdkSettings again with this object.
 */
package unnamed;

import zendesk.core.android.internal.app.FeatureFlagManager;

public final class BuildSdkSettingsContinuation extends ContinuationImpl {
    public InitParams L$0;
    public ComponentScope L$1;
    public ConversationKitRef L$2;
    public FeatureFlagManager L$3;
    public SettingsResponse L$4;
    public Object result;
    public int label;
    public final ZendeskInitializer this$0;

    public BuildSdkSettingsContinuation(ZendeskInitializer initializer, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = initializer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call below as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildSdkSettings(null, null, null, null, null, null, false, this);
    }
}
