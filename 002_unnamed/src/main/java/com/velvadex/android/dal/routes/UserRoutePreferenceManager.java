package com.velvadex.android.dal.routes;

import com.velvadex.android.storage.UserInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The route the user picked to record along, kept in the app's preferences (UserInfo) until it is
 * cleared or another is picked.
 */
@Singleton
public class UserRoutePreferenceManager {

    private static final String KEY_USER_ROUTE_ID = "userRouteId";
    private static final String KEY_USER_ROUTE_NAME = "userRouteName";

    @Inject
    public UserRoutePreferenceManager() {
    }

    /**
     * Null when no route is picked.
     */
    public Long getUserRouteId() {
        long id = UserInfo.getUserInfoDataLong(KEY_USER_ROUTE_ID);
        return id == 0 ? null : id;
    }

    public String getUserRouteName() {
        String name = UserInfo.getUserInfoDataString(KEY_USER_ROUTE_NAME);
        return name == null || name.isEmpty() ? null : name;
    }

    public void setUserRouteIdAndName(Long id, String name) {
        UserInfo.setUserInfoDataLong(KEY_USER_ROUTE_ID, id == null ? 0 : id);
        UserInfo.setUserInfoDataString(KEY_USER_ROUTE_NAME, name == null ? "" : name);
    }

    public void clearUserRoute() {
        setUserRouteIdAndName(null, null);
    }
}
