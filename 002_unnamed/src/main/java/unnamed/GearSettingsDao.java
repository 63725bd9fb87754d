package unnamed;

import com.velvadex.android.dal.settings.gear.GearSettings;

/**
 * Room DAO of the settings database's `gearSettings` table (GearSettingsDao_Impl): its one row, read and replaced.
 */
public interface GearSettingsDao {
    void insert(GearSettings gearSettings);

    GearSettings getGearSetting();
}
