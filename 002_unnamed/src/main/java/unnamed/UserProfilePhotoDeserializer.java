/*
 * Parses a profile photo from an input stream. The held gson object's c method is called with
 * UserProfilePhotoWrapper as the target, and every key and entry of that wrapper is copied into a
 * new UserProfilePhotoImpl, which is returned.
 */
package unnamed;

import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Set;

public class UserProfilePhotoDeserializer implements EntityCallback<UserProfilePhoto> {

    private com.google.gson.a gson;

    public UserProfilePhotoDeserializer(com.google.gson.a gson) {
        this.gson = gson;
    }

    @Override
    public final Object parse(InputStream inputStream) {
        // The result must be a UserProfilePhotoWrapper, or the cast fails.
        BaseEntity wrapper = (UserProfilePhotoWrapper) gson.c(new JsonStreamReader(new InputStreamReader(inputStream)), UserProfilePhotoWrapper.class);

        BaseEntity userProfilePhoto = new UserProfilePhotoImpl();
        // A wrapper with no keys yields an empty UserProfilePhotoImpl.
        for (String k : (Set<String>) wrapper.getKeys()) {
            userProfilePhoto.setEntry(k, wrapper.getEntry(k));
        }
        return userProfilePhoto;
    }
}
