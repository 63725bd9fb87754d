/*
 * A two-argument callback that forwards to one of two static lambdas on the rationale activity,
 * chosen by the action byte fixed at construction.
 */
package unnamed;

import com.velvadex.android.permissions.healthconnect.HealthConnectPermissionRationaleActivity;

import kotlin.jvm.functions.Function2;

public final class RationaleActionInvoker implements Function2 {
    public final HealthConnectPermissionRationaleActivity activity;

    public final byte action;

    public RationaleActionInvoker(HealthConnectPermissionRationaleActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects composeContent; any other byte, such as 1, selects screenContent. In both
        // branches obj2 must be a non-null Integer, because it is unboxed.
        switch (action) {
            case 0:
                return HealthConnectPermissionRationaleActivity.composeContent$lambda$0(this.activity, (e02) obj, ((Integer) obj2).intValue());
            default:
                return HealthConnectPermissionRationaleActivity.screenContent$lambda$2(this.activity, (e02) obj, ((Integer) obj2).intValue());

        }
    }
}
