package com.velvadex.android.event.type;

import com.velvadex.android.dal.settings.voice.CoachingSettings;

/**
 * Posted on the event bus once the coaching settings that a screen changed are saved.
 */
public class CoachingSettingsUpdatedEvent extends AbstractEvent {

    private final CoachingSettings coachingSettings;

    public CoachingSettingsUpdatedEvent(CoachingSettings coachingSettings) {
        super();
        this.coachingSettings = coachingSettings;
    }

    @Override
    public String getEventName() {
        return "CoachingSettingsUpdatedEvent";
    }

    public CoachingSettings getCoachingSettings() {
        return coachingSettings;
    }
}
