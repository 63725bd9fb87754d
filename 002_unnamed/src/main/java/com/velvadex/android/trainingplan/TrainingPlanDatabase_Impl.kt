package com.velvadex.android.trainingplan

import unnamed.ColumnInfo
import unnamed.CompatHelper
import unnamed.IconImage
import unnamed.InvalidationTracker
import unnamed.OpenDelegate
import unnamed.QueryParser
import unnamed.TableInfo
import unnamed.ValidationResult
import unnamed.AutoMigration
import unnamed.DynamicPlanDao
import unnamed.RecurringPlanDao
import unnamed.TrainingPlanSessionDao
import unnamed.dropFtsSyncTriggers
import unnamed.read
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ClassName")
public class TrainingPlanDatabase_Impl : TrainingPlanDatabase() {
  /**
   * Each DAO is built on first access and then reused for the life of this database object.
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


  public override fun createOpenDelegate(): OpenDelegate {
    // Schema version 1. The first hash must match the identity_hash written into room_master_table
    // in createAllTables. If they differ, the stored schema is not recognised as this one.
    val _openDelegate: OpenDelegate = object : OpenDelegate(1,
        "22f4ba97b47903645b127dd5042fb8a0", "8db866a812e3f10d0bdca717c2d3b590") {
      // IF NOT EXISTS lets this run on a file that already holds some of the tables without
      // failing. Column lists here must agree with onValidateSchema and with the DAO insert
      // statements.
      public override fun createAllTables(connection: QueryParser) {
        IconImage.execSql("CREATE TABLE IF NOT EXISTS `dynamic_plan` (`planId` INTEGER NOT NULL, `notification_reminder_time` TEXT, `notification_reminder` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `long_day` TEXT NOT NULL, `offering_id` TEXT NOT NULL, `program_href` TEXT NOT NULL, `weekdays` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`planId`))",
            connection)
        // planId is the sole primary key, so only one session row can exist per planId.
        IconImage.execSql("CREATE TABLE IF NOT EXISTS `tp_session` (`planId` INTEGER NOT NULL, `status` TEXT NOT NULL, `notification_reminder` INTEGER, `notification_reminder_time` TEXT, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` TEXT, `workout` TEXT, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `href` TEXT NOT NULL, PRIMARY KEY(`planId`))",
            connection)
        IconImage.execSql("CREATE TABLE IF NOT EXISTS `recurring_plan` (`planId` INTEGER NOT NULL, `notification_reminder_time` TEXT, `notification_reminder` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `weekdays` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`planId`))",
            connection)
        // room_master_table stores the schema identity. It is created here but never dropped in
        // dropAllTables.
        IconImage.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            connection)
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one identity row.
        // Rerunning this overwrites it rather than adding a second row.
        IconImage.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22f4ba97b47903645b127dd5042fb8a0')",
            connection)
      }

      // Only the three entity tables are dropped. The identity table is left for createAllTables
      // to overwrite.
      public override fun dropAllTables(connection: QueryParser) {
        IconImage.execSql("DROP TABLE IF EXISTS `dynamic_plan`", connection)
        IconImage.execSql("DROP TABLE IF EXISTS `tp_session`", connection)
        IconImage.execSql("DROP TABLE IF EXISTS `recurring_plan`", connection)
      }

      public override fun onPostMigrate(connection: QueryParser) {
      }

      // FTS sync triggers are removed before any migration runs, so they cannot fire on
      // half-migrated tables.
      public override fun onPreMigrate(connection: QueryParser) {
        dropFtsSyncTriggers(connection)
      }

      // Tables are checked in order: dynamic_plan, tp_session, then recurring_plan. The first
      // mismatch returns a failure naming the entity, with the expected and found schemas. Later
      // tables are not checked after that.
      public override fun onValidateSchema(connection: QueryParser): ValidationResult {
        val _columnsDynamicPlan: MutableMap<String, ColumnInfo> = LinkedHashMap()
        // ColumnInfo takes the primary-key position (1 for planId, 0 otherwise), the name, the
        // type, no default, and a not-null flag. These must mirror the CREATE statement exactly.
        _columnsDynamicPlan.put("planId", ColumnInfo(1, "planId", "INTEGER", null, true, 1))
        // Nullable here because the CREATE statement has no NOT NULL for this column.
        _columnsDynamicPlan.put("notification_reminder_time", ColumnInfo(0, "notification_reminder_time",
            "TEXT", null, false, 1))
        _columnsDynamicPlan.put("notification_reminder", ColumnInfo(0, "notification_reminder",
            "INTEGER", null, true, 1))
        _columnsDynamicPlan.put("start_date", ColumnInfo(0, "start_date", "INTEGER", null, true, 1))
        _columnsDynamicPlan.put("end_date", ColumnInfo(0, "end_date", "INTEGER", null, true, 1))
        _columnsDynamicPlan.put("long_day", ColumnInfo(0, "long_day", "TEXT", null, true, 1))
        _columnsDynamicPlan.put("offering_id", ColumnInfo(0, "offering_id", "TEXT", null, true, 1))
        _columnsDynamicPlan.put("program_href", ColumnInfo(0, "program_href", "TEXT", null, true, 1))
        _columnsDynamicPlan.put("weekdays", ColumnInfo(0, "weekdays", "TEXT", null, true, 1))
        _columnsDynamicPlan.put("name", ColumnInfo(0, "name", "TEXT", null, true, 1))
        // There are no foreign keys or indices, so the existing table must have none for equals to
        // pass.
        val _foreignKeysDynamicPlan: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesDynamicPlan: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDynamicPlan: TableInfo =
            TableInfo("dynamic_plan", _columnsDynamicPlan, _foreignKeysDynamicPlan,
            _indicesDynamicPlan)
        val _existingDynamicPlan: TableInfo =
            read("dynamic_plan", connection)
        if (!_infoDynamicPlan.equals(_existingDynamicPlan)) {
          return ValidationResult(false,
              "dynamic_plan(com.velvadex.android.trainingplan.DynamicPlanEntity).\n Expected:\n${_infoDynamicPlan}\n Found:\n${_existingDynamicPlan}")
        }
        val _columnsTpSession: MutableMap<String, ColumnInfo> = LinkedHashMap()
        _columnsTpSession.put("planId", ColumnInfo(1, "planId", "INTEGER", null, true, 1))
        _columnsTpSession.put("status", ColumnInfo(0, "status", "TEXT", null, true, 1))
        // Unlike in the plan tables, this column is nullable in tp_session, matching the Boolean?
        // in the entity.
        _columnsTpSession.put("notification_reminder", ColumnInfo(0, "notification_reminder",
            "INTEGER", null, false, 1))
        _columnsTpSession.put("notification_reminder_time", ColumnInfo(0, "notification_reminder_time",
            "TEXT", null, false, 1))
        _columnsTpSession.put("type", ColumnInfo(0, "type", "TEXT", null, true, 1))
        _columnsTpSession.put("title", ColumnInfo(0, "title", "TEXT", null, true, 1))
        _columnsTpSession.put("date", ColumnInfo(0, "date", "INTEGER", null, true, 1))
        _columnsTpSession.put("time", ColumnInfo(0, "time", "TEXT", null, false, 1))
        _columnsTpSession.put("workout", ColumnInfo(0, "workout", "TEXT", null, false, 1))
        _columnsTpSession.put("distance", ColumnInfo(0, "distance", "REAL", null, true, 1))
        _columnsTpSession.put("duration", ColumnInfo(0, "duration", "REAL", null, true, 1))
        _columnsTpSession.put("href", ColumnInfo(0, "href", "TEXT", null, true, 1))
        val _foreignKeysTpSession: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesTpSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTpSession: TableInfo =
            TableInfo("tp_session", _columnsTpSession, _foreignKeysTpSession, _indicesTpSession)
        val _existingTpSession: TableInfo =
            read("tp_session", connection)
        if (!_infoTpSession.equals(_existingTpSession)) {
          return ValidationResult(false,
              "tp_session(com.velvadex.android.trainingplan.TrainingPlanSessionEntity).\n Expected:\n${_infoTpSession}\n Found:\n${_existingTpSession}")
        }
        val _columnsRecurringPlan: MutableMap<String, ColumnInfo> = LinkedHashMap()
        _columnsRecurringPlan.put("planId", ColumnInfo(1, "planId", "INTEGER", null, true, 1))
        _columnsRecurringPlan.put("notification_reminder_time",
            ColumnInfo(0, "notification_reminder_time", "TEXT", null, false, 1))
        _columnsRecurringPlan.put("notification_reminder", ColumnInfo(0, "notification_reminder",
            "INTEGER", null, true, 1))
        _columnsRecurringPlan.put("start_date", ColumnInfo(0, "start_date", "INTEGER", null, true, 1))
        _columnsRecurringPlan.put("end_date", ColumnInfo(0, "end_date", "INTEGER", null, true, 1))
        _columnsRecurringPlan.put("weekdays", ColumnInfo(0, "weekdays", "TEXT", null, true, 1))
        _columnsRecurringPlan.put("name", ColumnInfo(0, "name", "TEXT", null, true, 1))
        val _foreignKeysRecurringPlan: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesRecurringPlan: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecurringPlan: TableInfo =
            TableInfo("recurring_plan", _columnsRecurringPlan, _foreignKeysRecurringPlan,
            _indicesRecurringPlan)
        val _existingRecurringPlan: TableInfo =
            read("recurring_plan", connection)
        if (!_infoRecurringPlan.equals(_existingRecurringPlan)) {
          return ValidationResult(false,
              "recurring_plan(com.velvadex.android.trainingplan.RecurringPlanEntity).\n Expected:\n${_infoRecurringPlan}\n Found:\n${_existingRecurringPlan}")
        }
        // Reached only when all three tables match.
        return ValidationResult(true, null)
      }

      public override fun onCreate(connection: QueryParser) {
      }

      public override fun onOpen(connection: QueryParser) {
        // Invalidation tracking starts on every open, so observers see changes to the tracked
        // tables.
        internalInitInvalidationTracker(connection)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The tracked table names must match the created tables. There are no shadow tables and no
    // views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "dynamic_plan", "tp_session",
        "recurring_plan")
  }

  /**
   * Every DAO reports an empty converter list, so no converter instances are required from
   * outside.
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
   * There are no auto-migration specs and no auto-migrations, so any version change needs a manual
   * migration.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<*>, CompatHelper?>):
      List<AutoMigration> {
    val _autoMigrations: MutableList<AutoMigration> = ArrayList()
    return _autoMigrations
  }

  public override fun dynamicPlanDao(): DynamicPlanDao = _dynamicPlanDao.value

  public override fun trainingPlanSessionDao(): TrainingPlanSessionDao =
      _trainingPlanSessionDao.value

  public override fun recurringPlanDao(): RecurringPlanDao = _recurringPlanDao.value
}
