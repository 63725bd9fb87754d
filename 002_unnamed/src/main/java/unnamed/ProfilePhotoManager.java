package unnamed;

/**
 * The manager of users' profile photos that the user manager is handed (UserProfilePhotoManagerImpl, not built yet).
 */
public interface ProfilePhotoManager {
}
