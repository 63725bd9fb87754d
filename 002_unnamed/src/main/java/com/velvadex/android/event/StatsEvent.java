/*
 * Wraps a Stats object as a bus event, keeping the given reference as is.
 */
package com.velvadex.android.event;

import com.velvadex.android.model.RemoteControlModel;

public class StatsEvent implements Event {

    RemoteControlModel.Stats stats;

    public StatsEvent(RemoteControlModel.Stats stats) {
        this.stats = stats;
    }
}
