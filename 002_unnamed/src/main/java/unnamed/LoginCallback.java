/*
 * Adapts two login fragment handlers to a one-argument function. Kind 0 passes the value as a
 * LoginState to onLoginState; any other kind passes it as a ReconcileUser to onReconcileUser. Both
 * use the stored fragment.
 */
package unnamed;

import com.velvadex.android.activity.login.view.LoginFragment;
import com.velvadex.android.activity.login.viewmodel.LoginState;
import com.velvadex.android.activity.login.viewmodel.ReconcileUser;

import kotlin.jvm.functions.Function1;

public final class LoginCallback implements Function1 {
    public final LoginFragment fragment;
    public final byte kind;

    public LoginCallback(LoginFragment loginFragment, byte b) {
        this.kind = b;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        LoginFragment loginFragment = this.fragment;
        switch (b) {
            case 0:
                // A value of the wrong type for the kind fails with a ClassCastException.
                return LoginFragment.onLoginState(loginFragment, (LoginState) obj);
            default:
                return LoginFragment.onReconcileUser(loginFragment, (ReconcileUser) obj);
        }
    }
}
