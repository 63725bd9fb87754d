package com.velvadex.android.gear;

import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.user.UserGear;

/**
 * The names that a user's gear is shown by.
 */
public final class UserGearUtil {

    private UserGearUtil() {
    }

    /**
     * The gear's model name, or an empty string while the gear or its model is unknown.
     */
    public static String buildModelName(UserGear userGear) {
        Gear gear = userGear != null ? userGear.getGear() : null;
        String modelName = gear != null ? gear.getModelName() : null;
        return modelName != null ? modelName : "";
    }

    /**
     * The name the user gave the gear, else its model name.
     */
    public static String buildName(UserGear userGear) {
        String name = userGear != null ? userGear.getName() : null;
        return name != null && !name.isEmpty() ? name : buildModelName(userGear);
    }
}
