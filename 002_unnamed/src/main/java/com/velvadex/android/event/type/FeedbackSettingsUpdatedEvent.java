package com.velvadex.android.event.type;

import com.velvadex.android.dal.settings.voice.FeedbackSettings;

/**
 * Posted on the event bus after the feedback settings are saved, beside VoiceSettingsUpdatedEvent.
 */
public class FeedbackSettingsUpdatedEvent extends AbstractEvent {

    private FeedbackSettings feedbackSettings;

    public FeedbackSettingsUpdatedEvent(FeedbackSettings feedbackSettings) {
        super();
        this.feedbackSettings = feedbackSettings;
    }

    @Override
    public String getEventName() {
        return "FeedbackSettingsUpdatedEvent";
    }

    public FeedbackSettings getFeedbackSettings() {
        return feedbackSettings;
    }
}
