package com.ua.zenvenix.user.profilephoto;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A user's profile photo: the link that a new photo of the user is uploaded to.
 */
public interface UserProfilePhoto extends Entity<EntityRef<UserProfilePhoto>> {
    EntityRef<UserProfilePhoto> getUploadLink();
}
