/*
 * Contract for an object that sets itself up and upgrades itself inside an SQLiteDatabase and
 * reports a version number.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface Lifecycled {
	void onCreate(SQLiteDatabase db);

	void onUpgrade(SQLiteDatabase db);

	int getVersion();
}
