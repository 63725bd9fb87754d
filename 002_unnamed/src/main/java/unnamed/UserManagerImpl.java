package unnamed;

import android.content.SharedPreferences;

import com.ua.zenvenix.user.User;

import java.util.EnumSet;
import java.util.concurrent.ExecutorService;

/**
 * Manager for User model entity.
 */
public class UserManagerImpl extends com.ua.zenvenix.user.UserManagerImpl implements UserManager2 {

    /**
     * Adds no behaviour of its own: every dependency passes unchanged to com.ua.zenvenix.user.UserManagerImpl, and this
     * class only adds the UserManager2 interface.
     */
    public UserManagerImpl(ActivityStoryMapper activityStoryMapper, ResourceStore resourceStore, ResourceRepository2<User> repository, ActivityStoryObserver<User> activityStoryObserver, ExecutorService callbackExecutor, AuthenticationProvider authenticationProvider, ProfilePhotoManager profilePhotoManager, SharedPreferences preferences, AutocompleteTable autocompleteTable, EnumSet<AutoCompleteType> autoCompleteTypes) {
        super(activityStoryMapper, resourceStore, repository, activityStoryObserver, callbackExecutor, authenticationProvider, profilePhotoManager, preferences, autocompleteTable, autoCompleteTypes);

    }
}
