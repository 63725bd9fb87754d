/*
 * Backs the training-plan database with three tables, dynamic_plan, tp_session and recurring_plan,
 * each keyed by planId. The open delegate creates those tables and writes the identity hash into
 * room_master_table when the database is first created. On open it checks that every table's
 * columns match the expected shape, then starts the invalidation tracker. createAllTables,
 * onValidateSchema, dropAllTables, clearAllTables and the invalidation tracker each name the same
 * three tables, so a new table has to be added to all five. DAO instances are built lazily and all
 * share this database.
 */
package com.velvadex.android.trainingplan

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import unnamed.DynamicPlanDao
import unnamed.RecurringPlanDao
import unnamed.TrainingPlanSessionDao
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ClassName")
public class TrainingPlanDatabase_Impl : TrainingPlanDatabase() {
  /**
   * Each DAO is built on the first call of its accessor and then reused. Kotlin's lazy is
   * synchronized by default, so threads racing on that first call still get one instance.
   */
  private val _dynamicPlanDao =
    lazy {
      DynamicPlanDao_Impl(this)
    }


  private val _trainingPlanSessionDao =
    lazy {
      TrainingPlanSessionDao_Impl(this)
    }


  private val _recurringPlanDao =
    lazy {
      RecurringPlanDao_Impl(this)
    }


  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 8, as TrainingPlanDatabase declares. The first hash must match the
    // identity_hash written into room_master_table in createAllTables. If they differ, the stored
    // schema is not recognised as this one.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8,
        "22f4ba97b47903645b127dd5042fb8a0", "8d7758bb7a887287c290db5498917090") {
      // Every CREATE uses IF NOT EXISTS, and INSERT OR REPLACE on a fixed id keeps
      // room_master_table at one row. Running this again leaves the existing tables and the single
      // hash row as they were.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_plan` (`planId` INTEGER NOT NULL, `notification_reminder_time` TEXT, `notification_reminder` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `long_day` TEXT NOT NULL, `offering_id` TEXT NOT NULL, `program_href` TEXT NOT NULL, `weekdays` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`planId`))")
        // Unlike the other two tables, notification_reminder is nullable here because the session
        // DAO stores hasNotifications as 1, 0 or NULL. date holds the epoch milliseconds from
        // localDateToLong, and status and type hold enum names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tp_session` (`planId` INTEGER NOT NULL, `status` TEXT NOT NULL, `notification_reminder` INTEGER, `notification_reminder_time` TEXT, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` TEXT, `workout` TEXT, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `href` TEXT NOT NULL, PRIMARY KEY(`planId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recurring_plan` (`planId` INTEGER NOT NULL, `notification_reminder_time` TEXT, `notification_reminder` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `weekdays` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`planId`))")
        // room_master_table belongs to no entity and is left out of dropAllTables, clearAllTables
        // and the invalidation tracker.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22f4ba97b47903645b127dd5042fb8a0')")
      }

      // Drops only the three entity tables; room_master_table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `dynamic_plan`")
        connection.execSQL("DROP TABLE IF EXISTS `tp_session`")
        connection.execSQL("DROP TABLE IF EXISTS `recurring_plan`")
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Clears FTS sync triggers before migrations run, although createAllTables defines no FTS
      // table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Checks the tables in the order dynamic_plan, tp_session, recurring_plan. It returns a
      // failure at the first table whose on-disk TableInfo differs from the expected one, with
      // both renderings in the message, and reports the schema as valid only when all three match.
      // For example, if tp_session on disk had notification_reminder NOT NULL, that column would
      // have notNull true against the expected false. The tp_session message naming
      // TrainingPlanSessionEntity would then be returned without recurring_plan being read.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDynamicPlan: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // A Column takes the name, the type, a not-null flag, the primary-key position (1 for
        // planId, 0 otherwise) and no default. These must mirror the CREATE statement exactly.
        _columnsDynamicPlan.put("planId", TableInfo.Column("planId", "INTEGER", true, 1, null, 1))
        _columnsDynamicPlan.put("notification_reminder_time", TableInfo.Column("notification_reminder_time", "TEXT", false, 0, null, 1))
        _columnsDynamicPlan.put("notification_reminder", TableInfo.Column("notification_reminder", "INTEGER", true, 0, null, 1))
        _columnsDynamicPlan.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null, 1))
        _columnsDynamicPlan.put("end_date", TableInfo.Column("end_date", "INTEGER", true, 0, null, 1))
        _columnsDynamicPlan.put("long_day", TableInfo.Column("long_day", "TEXT", true, 0, null, 1))
        _columnsDynamicPlan.put("offering_id", TableInfo.Column("offering_id", "TEXT", true, 0, null, 1))
        _columnsDynamicPlan.put("program_href", TableInfo.Column("program_href", "TEXT", true, 0, null, 1))
        _columnsDynamicPlan.put("weekdays", TableInfo.Column("weekdays", "TEXT", true, 0, null, 1))
        _columnsDynamicPlan.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        // No foreign keys or indices are expected for dynamic_plan. Adding either to the entity
        // needs matching entries here and in the CREATE statement.
        val _foreignKeysDynamicPlan: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesDynamicPlan: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDynamicPlan: TableInfo =
            TableInfo("dynamic_plan", _columnsDynamicPlan, _foreignKeysDynamicPlan,
            _indicesDynamicPlan)
        // Reads the actual columns, foreign keys and indices of the table from the open
        // connection.
        val _existingDynamicPlan: TableInfo =
            TableInfo.read(connection, "dynamic_plan")
        if (!_infoDynamicPlan.equals(_existingDynamicPlan)) {
          return RoomOpenDelegate.ValidationResult(false,
              "dynamic_plan(com.velvadex.android.trainingplan.DynamicPlanEntity).\n Expected:\n${_infoDynamicPlan}\n Found:\n${_existingDynamicPlan}")
        }
        val _columnsTpSession: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTpSession.put("planId", TableInfo.Column("planId", "INTEGER", true, 1, null, 1))
        _columnsTpSession.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        // Nullable (notNull false), matching the nullable INTEGER in the CREATE for tp_session.
        // The column of the same name is NOT NULL in the other two tables.
        _columnsTpSession.put("notification_reminder", TableInfo.Column("notification_reminder", "INTEGER", false, 0, null, 1))
        _columnsTpSession.put("notification_reminder_time", TableInfo.Column("notification_reminder_time", "TEXT", false, 0, null, 1))
        _columnsTpSession.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsTpSession.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsTpSession.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsTpSession.put("time", TableInfo.Column("time", "TEXT", false, 0, null, 1))
        _columnsTpSession.put("workout", TableInfo.Column("workout", "TEXT", false, 0, null, 1))
        _columnsTpSession.put("distance", TableInfo.Column("distance", "REAL", true, 0, null, 1))
        _columnsTpSession.put("duration", TableInfo.Column("duration", "REAL", true, 0, null, 1))
        _columnsTpSession.put("href", TableInfo.Column("href", "TEXT", true, 0, null, 1))
        val _foreignKeysTpSession: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesTpSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTpSession: TableInfo =
            TableInfo("tp_session", _columnsTpSession, _foreignKeysTpSession, _indicesTpSession)
        val _existingTpSession: TableInfo =
            TableInfo.read(connection, "tp_session")
        if (!_infoTpSession.equals(_existingTpSession)) {
          return RoomOpenDelegate.ValidationResult(false,
              "tp_session(com.velvadex.android.trainingplan.TrainingPlanSessionEntity).\n Expected:\n${_infoTpSession}\n Found:\n${_existingTpSession}")
        }
        // recurring_plan expects the columns of dynamic_plan without long_day, offering_id and
        // program_href.
        val _columnsRecurringPlan: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRecurringPlan.put("planId", TableInfo.Column("planId", "INTEGER", true, 1, null, 1))
        _columnsRecurringPlan.put("notification_reminder_time",
            TableInfo.Column("notification_reminder_time", "TEXT", false, 0, null, 1))
        _columnsRecurringPlan.put("notification_reminder", TableInfo.Column("notification_reminder", "INTEGER", true, 0, null, 1))
        _columnsRecurringPlan.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null, 1))
        _columnsRecurringPlan.put("end_date", TableInfo.Column("end_date", "INTEGER", true, 0, null, 1))
        _columnsRecurringPlan.put("weekdays", TableInfo.Column("weekdays", "TEXT", true, 0, null, 1))
        _columnsRecurringPlan.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        val _foreignKeysRecurringPlan: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesRecurringPlan: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecurringPlan: TableInfo =
            TableInfo("recurring_plan", _columnsRecurringPlan, _foreignKeysRecurringPlan,
            _indicesRecurringPlan)
        val _existingRecurringPlan: TableInfo =
            TableInfo.read(connection, "recurring_plan")
        if (!_infoRecurringPlan.equals(_existingRecurringPlan)) {
          return RoomOpenDelegate.ValidationResult(false,
              "recurring_plan(com.velvadex.android.trainingplan.RecurringPlanEntity).\n Expected:\n${_infoRecurringPlan}\n Found:\n${_existingRecurringPlan}")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Initializes the invalidation tracker on the connection each time the database opens.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }
    }
    return _openDelegate
  }

  /**
   * Empties the three entity tables, keeping their schema and room_master_table.
   */
  public override fun clearAllTables() {
    super.performClear(false, "dynamic_plan", "tp_session", "recurring_plan")
  }

  /**
   * The empty shadow-table and view maps mean only the three named tables are tracked, with no FTS
   * or view mapping.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dynamic_plan", "tp_session",
        "recurring_plan")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation asks for.
   * TrainingPlanSessionDao_Impl makes its own TrainingPlanTypeConverters and asks for none.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DynamicPlanDao::class, DynamicPlanDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrainingPlanSessionDao::class,
        TrainingPlanSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecurringPlanDao::class, RecurringPlanDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both this set and the list from createAutoMigrations are empty, so this class supplies no
   * automatic migration for any version change.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Returns the lazily built DynamicPlanDao_Impl; the other two accessors work the same way.
   */
  public override fun dynamicPlanDao(): DynamicPlanDao = _dynamicPlanDao.value

  public override fun trainingPlanSessionDao(): TrainingPlanSessionDao =
      _trainingPlanSessionDao.value

  public override fun recurringPlanDao(): RecurringPlanDao = _recurringPlanDao.value
}
