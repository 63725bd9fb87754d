/*
 * Routes editor actions from a text field to LoginFragment's static handlers. Type 0 goes to
 * onEmailEditorAction and any other value to onPasswordEditorAction. The handler's boolean is
 * returned unchanged, and TextView treats true as the action having been consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velvadex.android.activity.login.view.LoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Only 0 is distinguished; every other byte selects the password handler.
     */
    public final byte type;
    public final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.type) {
            case 0:
                return LoginFragment.onEmailEditorAction(this.fragment, v, actionId, event);
            default:
                return LoginFragment.onPasswordEditorAction(this.fragment, v, actionId, event);
        }
    }
}
