/*
 * Maps numeric privacy ids to three levels and their string resources; no level has id 2.
 */
package com.velvadex.android.api.data;

import androidx.annotation.StringRes;

import com.velvadex.android.R;
import com.ua.zenvenix.privacy.Privacy;

public enum WorkoutPrivacy {

    PRIVATE(0, R.string.privacyPrivate),
    FRIENDS(1, R.string.privacyFriends),
    PUBLIC(3, R.string.privacyPublic);

    private final int id;
    private final int stringId;

    WorkoutPrivacy(int id, @StringRes int stringId) {
        this.id = id;
        this.stringId = stringId;
    }

    /**
     * Any id other than 0, 1 or 3 returns null.
     */
    public static WorkoutPrivacy fromId(int id) {
        return id == PRIVATE.id ? PRIVATE :
                id == FRIENDS.id ? FRIENDS :
                id == PUBLIC.id ? PUBLIC :
                null;
    }

    /**
     * A missing privacy or level defaults to PRIVATE. Otherwise the level's id goes through
     * fromId, which can return null.
     */
    public static WorkoutPrivacy fromPrivacy(Privacy privacy) {
        return (privacy == null || privacy.getLevel() == null)? PRIVATE: fromId(privacy.getLevel().id);
    }

    public int getId() {
        return id;
    }

    @StringRes
    public int getStringId() {
        return stringId;
    }

}
