/*
 * One click listener class serves two views of a sign-up fragment. Kind 0 sends the click to the
 * birthday field handler, and any other kind sends it to the sign-up button handler; each handler
 * receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.login.view.SignUpFragment;

public final class SignUpClickListener implements View.OnClickListener {
    public final byte kind;
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment signUpFragment, byte b) {
        this.kind = b;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpFragment.onBirthdayFieldClick(this.fragment, view);
                return;
            default:
                SignUpFragment.onSignUpButtonClick(this.fragment, view);
                return;
        }
    }
}
