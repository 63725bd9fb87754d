package unnamed;

import com.velvadex.android.dal.settings.voice.DBCoachingSettings;

/**
 * Room DAO of the settings database's `coachingSettings` table (CoachingSettingsDao_Impl): its one row, read and replaced.
 */
public interface CoachingSettingsDao {
    void insert(DBCoachingSettings coachingSettings);

    DBCoachingSettings getCoachingSettings();
}
