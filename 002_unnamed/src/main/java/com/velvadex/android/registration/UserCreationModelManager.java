package com.velvadex.android.registration;

import com.ua.zenvenix.user.User;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the user being created while sign-up runs, before the user manager has a signed-in user.
 */
@Singleton
public class UserCreationModelManager {

    private User user;

    @Inject
    public UserCreationModelManager() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
