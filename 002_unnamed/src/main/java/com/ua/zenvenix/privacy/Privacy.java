/*
 * Privacy setting of an entity, exposed as one of three levels.
 */
package com.ua.zenvenix.privacy;

import com.ua.zenvenix.Entity;

public interface Privacy extends Entity {

    PrivacyLevel getLevel();

    public enum PrivacyLevel {
        /**
         * The ids are 0, 1 and 3, which are not consecutive, so map levels by id rather than by
         * ordinal.
         */
        PRIVATE(0, "private"),
        FRIENDS(1, "friends"),
        PUBLIC(3, "public");

        public final int id;
        private final String description;

        PrivacyLevel(int id, String description) {
            this.id = id;
            this.description = description;
        }

        public final String getDescription() {
            return description;
        }
    }
}
