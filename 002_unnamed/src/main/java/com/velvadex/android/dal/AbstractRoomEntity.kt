package com.velvadex.android.dal

import java.util.Date

abstract class AbstractRoomEntity {
    // Null until the entity gets an id
    var id: Int? = null

    // Created on Date
    var createDate: Date? = null

    // Updated at date
    var updateDate: Date? = null

    /**
     * Must run before the entity is saved; it keeps createDate only when id is still null, so an
     * entity saved once keeps its first create date.
     */
    fun updateCreateAndUpdateDate() {
        // we can use a single time/date
        val currentDate = Date()

        // if the ID does not exist we can automatically assign a create date here
        if (id == null) {
            createDate = currentDate
        }

        // Update date always updates to the current date.
        updateDate = currentDate
    }

}
