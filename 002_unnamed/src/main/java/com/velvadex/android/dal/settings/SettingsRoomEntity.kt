package com.velvadex.android.dal.settings

import java.util.Date

/**
 * A settings entity with an id and the times it was created and last updated.
 */
abstract class SettingsRoomEntity {

    /* The time this record was most recently updated. */
    var updateDate: Date? = null

    /* The time this record was created. */
    var createDate: Date? = null

    /*
    The primary key of the object.
     */
    var id: Int? = 1

    /**
     * Compares the entities using their class and their ids.
     *
     * @param otherEntity the entity to compare with
     * @return true if the entities have the same id, else false.
     */
    fun equalsEntity(otherEntity: SettingsRoomEntity?): Boolean {
        // The other entity's class must be this one or a supertype of it, so the check is
        // one-sided: a subclass passes against its parent but not the reverse.
        return otherEntity != null &&
                otherEntity.javaClass.isInstance(this) &&
                id == otherEntity.id
    }

    /**
     * Sets the update date to now, and the create date too if it is not set yet.
     */
    fun updateCreateAndUpdateDate() {
        // One Date for both fields, so a new record gets equal create and update times.
        val nowDate = Date()

        if (createDate == null) {
            createDate = nowDate
        }

        updateDate = nowDate
    }
}
