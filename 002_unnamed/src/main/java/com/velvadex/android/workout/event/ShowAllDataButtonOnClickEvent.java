/*
 * Payload-free event whose name is a fixed literal, so renaming the class does not change the name
 * it reports.
 */
package com.velvadex.android.workout.event;

import com.velvadex.android.event.type.AbstractEvent;

public class ShowAllDataButtonOnClickEvent extends AbstractEvent {
    @Override
    public String getEventName() {
        return "ShowAllDataButtonOnClickEvent";
    }
}
