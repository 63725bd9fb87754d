package unnamed;

import android.content.SharedPreferences;

import com.fennora.identity.sdk.model.UacfApiException;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.user.Gender;
import com.ua.zenvenix.user.User;

import io.uacf.identity.sdk.UacfIdentitySdkManager;
import io.uacf.identity.sdk.model.v2.UacfV2User;
import io.uacf.identity.sdk.model.v2.UacfV2UserGender;
import io.uacf.identity.sdk.model.v2.post.UacfV2PostEcommUser;
import io.uacf.identity.sdk.util.UacfErrorCodes;

import java.util.EnumSet;
import java.util.concurrent.ExecutorService;

/**
 * Manager for User model entity.
 */
public class UserManagerImpl extends com.ua.zenvenix.user.UserManagerImpl implements UserManager2 {

    /**
     * Every dependency passes unchanged to com.ua.zenvenix.user.UserManagerImpl; this class adds the UserManager2
     * interface and the account sign-up (createUser).
     */
    public UserManagerImpl(ActivityStoryMapper activityStoryMapper, ResourceStore resourceStore, ResourceDiskCache<User> repository, ActivityStoryObserver<User> activityStoryObserver, ExecutorService callbackExecutor, AuthenticationProvider authenticationProvider, ProfilePhotoManager profilePhotoManager, SharedPreferences preferences, AutocompleteTable autocompleteTable, EnumSet<AutoCompleteType> autoCompleteTypes) {
        super(activityStoryMapper, resourceStore, repository, activityStoryObserver, callbackExecutor, authenticationProvider, profilePhotoManager, preferences, autocompleteTable, autoCompleteTypes);

    }

    /**
     * Signs the account up with the identity service, which links it to its web API user; the
     * user's other fields are saved once it is signed in. The user comes back with its identity id.
     */
    @Override
    public User createUser(String email, String password, User user) throws ActivityTypeException {
        UacfV2PostEcommUser post = new UacfV2PostEcommUser();
        post.setEmail(email);
        post.setPassword(password);
        post.setFirstName(user.getFirstName());
        post.setLastName(user.getLastName());
        if (user.getGender() != null) {
            post.setGender(user.getGender() == Gender.MALE ? UacfV2UserGender.MALE : UacfV2UserGender.FEMALE);
        }
        try {
            UacfV2User created = UacfIdentitySdkManager.getUserIdentitySdk().createV2EcommUser(post);
            user.setUacfId(String.valueOf(created.getUserId()));
            return user;
        } catch (UacfApiException e) {
            // An email that has an account is handed on as the web API's "integrity" failure, the
            // form UserCreateProcess reads as email in use (it then signs in with the password).
            if (UacfErrorCodes.USER_REGISTRATION_UNSUCCESSFUL_EMAIL_EXISTS.equals(e.getMessage())) {
                throw new ActivityTypeException("\"integrity\": " + e.getMessage(), e);
            }
            throw new ActivityTypeException(e.getMessage(), e);
        }
    }

    @Override
    public EntityList<User> fetch(EntityListRef<User> ref) throws ActivityTypeException {
        return getEntityList(ref);
    }
}
