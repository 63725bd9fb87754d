package unnamed;

import com.velvadex.android.dal.settings.voice.DBVoiceSettings;

/**
 * Reads voice settings with no key and inserts new records.
 */
public interface VoiceSettingsStore {
    DBVoiceSettings getVoiceSettings();

    void insert(DBVoiceSettings dBVoiceSettings);
}
