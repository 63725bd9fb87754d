/*
 * Room database for recently deleted workouts, holding one table, `RecentlyDeletedWorkout`, keyed
 * by workout id with a deletion time. The open delegate creates that table and Room's master
 * table, records the schema identity hash and, on open, compares the table found on disk with the
 * expected layout. The invalidation tracker watches the same single table, and `clearAllTables`
 * clears it. The DAO is built lazily with this database, and no auto-migrations or extra
 * converters are registered.
 */
package com.velvadex.android.dal.workouts

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedDao_Impl
import kotlin.reflect.KClass
import unnamed.RecentlyDeletedDao
@Suppress("CAST_NEVER_SUCCEEDS")
class RecentlyDeletedWorkoutsDatabase_Impl : RecentlyDeletedWorkoutsDatabase() {
  /**
   * `lazy` builds the DAO once on first access and returns that same instance afterwards.
   */
  private val _recentlyDeletedDao: Lazy<RecentlyDeletedDao> = lazy {
    RecentlyDeletedDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first hash is also written into `room_master_table` below, and Room
    // compares the stored value with this one when the database opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "bfca69a86f14f8d66546582d9b8855bb", "2ee30a51285fa2fc2056be3f0fe7a08a") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // `workoutInfoId` is the primary key, so the table holds at most one row per workout id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyDeletedWorkout` (`workoutInfoId` TEXT NOT NULL, `deletedTime` INTEGER NOT NULL, PRIMARY KEY(`workoutInfoId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // `INSERT OR REPLACE` on a fixed id keeps exactly one master row holding the current hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bfca69a86f14f8d66546582d9b8855bb')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `RecentlyDeletedWorkout`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Tracking starts on each open, so observers of the table are notified of changes made
        // through this connection.
        this@RecentlyDeletedWorkoutsDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step touches the schema.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected table description and compares it with the one read from disk.
      // `workoutInfoId` is primary-key position 1, and `deletedTime` is 0, meaning it is not part
      // of the key, and both are NOT NULL. A mismatch returns an invalid result whose message
      // shows the expected and found layouts.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRecentlyDeletedWorkout: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRecentlyDeletedWorkout.put("workoutInfoId", TableInfo.Column("workoutInfoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyDeletedWorkout.put("deletedTime", TableInfo.Column("deletedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentlyDeletedWorkout: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentlyDeletedWorkout: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentlyDeletedWorkout: TableInfo = TableInfo("RecentlyDeletedWorkout", _columnsRecentlyDeletedWorkout, _foreignKeysRecentlyDeletedWorkout, _indicesRecentlyDeletedWorkout)
        val _existingRecentlyDeletedWorkout: TableInfo = TableInfo.read(connection, "RecentlyDeletedWorkout")
        if (!_infoRecentlyDeletedWorkout.equals(_existingRecentlyDeletedWorkout)) {
          return RoomOpenDelegate.ValidationResult(false, ("RecentlyDeletedWorkout(com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedWorkout).\n"
                  + " Expected:\n" + _infoRecentlyDeletedWorkout + "\n"
                  + " Found:\n" + _existingRecentlyDeletedWorkout))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables are mapped, so only direct changes to `RecentlyDeletedWorkout` are
    // tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentlyDeletedWorkout")
  }

  public override fun clearAllTables() {
    // Clears the one table this database owns.
    super.performClear(false, "RecentlyDeletedWorkout")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = LinkedHashMap()
    // The only required converters are those the DAO itself reports.
    _typeConvertersMap.put(RecentlyDeletedDao::class, RecentlyDeletedDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations, so any upgrade from version 1 must be supplied elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrationList: MutableList<Migration> = mutableListOf()
    return _autoMigrationList
  }

  /**
   * The first read of this property constructs the DAO.
   */
  override val recentlyDeletedDao: RecentlyDeletedDao
    get() = _recentlyDeletedDao.value
}
