/*
 * Data access for the voice settings record: reads it and inserts a new one.
 */
package unnamed;

import com.velvadex.android.dal.settings.voice.DBVoiceSettings;

public interface VoiceSettingsDao {
    DBVoiceSettings getVoiceSettings();

    void insert(DBVoiceSettings voiceSettings);
}
