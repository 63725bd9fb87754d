/*
 * Function1 bound to a ProfileEditFragment and a byte selector. invoke casts the input to the type
 * that selector expects and passes it with the fragment to one of the fragment's static handlers,
 * returning that handler's result.
 */
package unnamed;

import com.velvadex.android.activity.profile.ProfileEditFragment;
import com.velvadex.android.activity.profile.viewmodel.ProfileEditUserSavedStatus;
import com.velvadex.android.activity.profile.viewmodel.ProfileEditValidationError;
import com.ua.zenvenix.user.User;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProfileEditFragmentFunction implements Function1 {
    public final byte value;
    public final ProfileEditFragment fragment;

    public ProfileEditFragmentFunction(ProfileEditFragment fragment, byte value) {
        this.value = value;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        byte value = this.value;
        ProfileEditFragment fragment = this.fragment;
        switch (value) {
            case 0:
                return ProfileEditFragment.handleValidationError(fragment, (ProfileEditValidationError) input);
            case 1:
                return ProfileEditFragment.handleString(fragment, (String) input);
            case 2:
                return ProfileEditFragment.handleUser(fragment, (User) input);
            case 3:
                return ProfileEditFragment.handleUserSavedStatus(fragment, (ProfileEditUserSavedStatus) input);
            // Every selector other than 0 to 3 takes this branch and treats the input as a List.
            default:
                return ProfileEditFragment.handleList(fragment, (List) input);
        }
    }
}
