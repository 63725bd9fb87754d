/*
 * Event that carries a VoiceSettings payload and reports a fixed event name; the payload is set at
 * construction and can be replaced later through the setter.
 */
package com.velvadex.android.event.type;

import com.velvadex.android.dal.settings.voice.VoiceSettings;

public class VoiceSettingsUpdatedEvent extends AbstractEvent {

    private VoiceSettings voiceSettings;

    public VoiceSettingsUpdatedEvent(VoiceSettings voiceSettings) {
        super();
        this.voiceSettings = voiceSettings;
    }

    @Override
    public String getEventName() {
        // A literal string, so renaming the class leaves this name unchanged.
        return "VoiceSettingsUpdatedEvent";
    }

    public VoiceSettings getVoiceSettings() {
        return voiceSettings;
    }

    public void setVoiceSettings(VoiceSettings voiceSettings) {
        this.voiceSettings = voiceSettings;
    }
}
