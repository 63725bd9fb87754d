/*
 * Routes editor actions from sign-up text fields to one of three static SignUpFragment handlers,
 * chosen by the mode byte given at construction.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velvadex.android.activity.login.view.SignUpFragment;

public final class SignUpEditorActionListener implements TextView.OnEditorActionListener {
    public final byte mode;
    public final SignUpFragment fragment;

    public SignUpEditorActionListener(SignUpFragment fragment, byte b) {
        this.mode = b;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Mode 0 goes to the email handler, mode 1 to first name, and any other value to last
        // name. The handler's boolean is returned to the TextView as whether the action was
        // consumed.
        switch (this.mode) {
            case 0:
                return SignUpFragment.onEmailEditorAction(this.fragment, textView, i, keyEvent);
            case 1:
                return SignUpFragment.onFirstNameEditorAction(this.fragment, textView, i, keyEvent);
            default:
                return SignUpFragment.onLastNameEditorAction(this.fragment, textView, i, keyEvent);
        }
    }
}
