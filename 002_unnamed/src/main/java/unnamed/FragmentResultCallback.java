/*
 * Adapts SignUpFragment's static result handlers to a one-argument Kotlin function, so one class
 * can serve several pickers and observers. The tag picks both the handler and the cast applied to
 * the argument. The handler's return value is passed back.
 */
package unnamed;

import com.velvadex.android.activity.login.view.SignUpFragment;
import com.velvadex.android.activity.login.viewmodel.ExistingUserStatus;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FragmentResultCallback implements Function1 {
    public final byte tag;
    public final SignUpFragment fragment;

    public FragmentResultCallback(SignUpFragment signUpFragment, byte b) {
        this.tag = b;
        this.fragment = signUpFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Tag 0 expects a Long, 1 an Integer, 2 an ExistingUserStatus and 3 a List; any other tag
        // expects an Integer. A mismatched argument fails the cast.
        switch (this.tag) {
            case 0:
                return SignUpFragment.onDateOfBirthPicked(this.fragment, (Long) obj);
            case 1:
                return SignUpFragment.onGenderSelected(this.fragment, (Integer) obj);
            case 2:
                return SignUpFragment.onExistingUserStatusChanged(this.fragment, (ExistingUserStatus) obj);
            case 3:
                return SignUpFragment.onSignUpValidationErrors(this.fragment, (List) obj);
            default:
                return SignUpFragment.onCountrySelected(this.fragment, (Integer) obj);
        }
    }
}
