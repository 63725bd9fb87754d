package unnamed;

import com.ua.zenvenix.user.profilephoto.UserProfilePhoto;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef;

/**
 * The manager of users' profile photos that the user manager is handed (UserProfilePhotoManagerImpl, kept by BaseClient).
 */
public interface ProfilePhotoManager {
    UserProfilePhoto fetchUserProfilePhoto(UserProfilePhotoRef ref) throws ActivityTypeException;
}
