/*
 * Holds a session's text and reference as mutable properties set from the constructor arguments.
 */
package com.velvadex.android.event.type

class TrainingPlanSessionTodayEvent(sessionText: String, sessionRef: String) {
    var sessionText = ""
    var sessionRef = ""

    init {
        this.sessionText = sessionText
        this.sessionRef = sessionRef
    }
}
