package unnamed;

import android.content.Context;

public final class DatabaseProvider {
    /**
     * These are static, so every provider shares one helper and one database, whichever context
     * created them first.
     */
    private static AppDatabase mainDb;
    private static RolloutsDatabaseHelper mainDbOpenHelper;
    private final Context context;

    public DatabaseProvider(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The application context is kept because the static helper outlives the caller; the given
        // context is used only when that is null.
        this.context = applicationContext == null ? context : applicationContext;
    }

    /**
     * The first call creates the helper and opens the database, and every later call returns the
     * cached one.
     */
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
}
