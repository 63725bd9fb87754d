/*
 * Function reference that takes a collection of permission names and asks the receiver Context to
 * revoke them for the app once its process is killed.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionRevokeFunction extends FunctionReferenceBase implements Function1 {
    protected PermissionRevokeFunction() {
        super(0, null, null, null, 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Collection permissions = (Collection) obj;
        // A null collection throws before the receiver is touched.
        permissions.getClass();
        ((Context) this.receiver).revokeSelfPermissionsOnKill(permissions);
        return Unit.INSTANCE;
    }
}
