package unnamed;

import com.velvadex.android.dal.settings.SettingsDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseProvider implements Function0 {
    public final byte tag;
    public final SettingsDatabase_Impl database;

    public DatabaseProvider(SettingsDatabase_Impl database, byte tag) {
        this.tag = tag;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // tag chooses the DAO; any value other than 0, 1 or 2 yields the first DAO.
        switch (tag) {
            case 0:
                return SettingsDatabase_Impl.createSecondDao(database);
            case 1:
                return SettingsDatabase_Impl.createFourthDao(database);
            case 2:
                return SettingsDatabase_Impl.createThirdDao(database);
            default:
                return SettingsDatabase_Impl.createFirstDao(database);
        }
    }
}
