package unnamed;

import com.velvadex.android.dal.settings.voice.DBFeedbackSettings;

/**
 * Room DAO of the settings database's `feedbackSettings` table (FeedbackSettingsDao_Impl): its one row, read and replaced.
 */
public interface FeedbackSettingsDao {
    void insert(DBFeedbackSettings feedbackSettings);

    DBFeedbackSettings getFeedbackSettings();
}
