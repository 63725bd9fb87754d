/*
 * Serves as the studio's Tape by keeping one last event per location string in StudioTapeStorage.
 * onWrite stores the event given for a location. onRead rebuilds an EventInterface from what is
 * stored, and returns null when nothing is stored for that location.
 */
package com.velvadex.android.studio

import com.velvadex.android.config.BaseApplication
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.studio.storage.StudioTapeStorage

import io.uacf.studio.Tape
import io.uacf.studio.events.EventInterface

import javax.inject.Inject

@ForApplication
class StudioTape @Inject constructor() : Tape {
    @Inject
    @ForApplication
    lateinit var context: BaseApplication

    @Inject
    lateinit var studioTapeStorage: StudioTapeStorage

    override fun onRead(location: String): EventInterface? {
        return studioTapeStorage.getLastStudioEvent(location)?.let {
            EventInterface.buildEvent(it)
        }
    }

    override fun onWrite(location: String, input: EventInterface) {
        studioTapeStorage.setLastStudioEvent(location, input)
    }
}
