/*
 * Plays two roles depending on the constructor. Built around a settings database with a tag,
 * invoke returns one of its four DAOs. Built from a Context, getDatabase lazily opens an
 * AppDatabase through a RolloutsDatabaseHelper. The helper and database are static, so the first
 * getDatabase call in the process creates them, and later calls on any instance return that same
 * AppDatabase.
 */
package unnamed;

import android.content.Context;

import com.velvadex.android.dal.settings.SettingsDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseProvider implements Function0 {
    public final byte tag;
    public final SettingsDatabase_Impl database;
    private static AppDatabase mainDb;
    private static RolloutsDatabaseHelper mainDbOpenHelper;
    private final Context context;

    public DatabaseProvider(SettingsDatabase_Impl database, byte tag) {
        this.tag = tag;
        this.database = database;
        this.context = null;
    }

    public DatabaseProvider(Context context) {
        this.tag = 0;
        this.database = null;
        Context applicationContext = context.getApplicationContext();
        // Keeps the application context when there is one, and falls back to the given context if
        // getApplicationContext returns null.
        this.context = applicationContext == null ? context : applicationContext;
    }

    public final AppDatabase getDatabase() {
        RolloutsDatabaseHelper rolloutsDatabaseHelper = mainDbOpenHelper;
        if (rolloutsDatabaseHelper == null) {
            RolloutsDatabaseHelper rolloutsDatabaseHelper2 = new RolloutsDatabaseHelper(this.context);
            mainDbOpenHelper = rolloutsDatabaseHelper2;
            rolloutsDatabaseHelper = rolloutsDatabaseHelper2;
        }
        AppDatabase appDatabase = mainDb;
        if (appDatabase == null) {
            AppDatabase appDatabase2 = rolloutsDatabaseHelper.openDatabase();
            mainDb = appDatabase2;
            appDatabase = appDatabase2;
        }
        return appDatabase;
    }

    @Override
    public final Object invoke() {
        // Tags 0, 1 and 2 map to the second, fourth and third DAO, and any other tag, such as 3,
        // gives the first.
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
