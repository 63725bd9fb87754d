/*
 * Saves and loads a coaching-settings record in the coachingSettings SQLite table through a
 * RoomDatabase. A write goes through insert, which hands the entity to an insert adapter. The
 * adapter's bind method maps each of the 29 properties onto a positional parameter of an INSERT OR
 * REPLACE statement. A read goes through getCoachingSettings, which runs a SELECT of the same 29
 * columns with LIMIT 1 and rebuilds the entity from fixed cursor indices. Both directions share
 * one SettingsConverters instance for enum-to-text and Date-to-Long conversion. Both also rely on
 * the column order in the two SQL strings matching those fixed parameter and cursor positions.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.dal.SettingsConverters
import java.util.Date
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import unnamed.CoachingSettingsDao
/**
 * Implements CoachingSettingsDao against the RoomDatabase passed in. __db supplies connections to
 * both methods through performBlocking and holds no other state here.
 */
public class CoachingSettingsDao_Impl(
    private val __db: RoomDatabase)
    : CoachingSettingsDao
{
  // Created once per DAO and used by both bind and the read path, so stored text and timestamps
  // are written and parsed by the same converter object. Because it is built here,
  // getRequiredConverters below lists no converter classes.
  private val __settingsConverters: SettingsConverters = SettingsConverters()

  // The DAO holds a single insert adapter and reuses it on every insert call. It supplies the SQL
  // text and binds one entity for each execution.
  private val __insertAdapterOfDBCoachingSettings: EntityInsertAdapter<DBCoachingSettings> = object : EntityInsertAdapter<DBCoachingSettings>() {
    // The 29 column names and 29 placeholders are positional: parameter n in bind fills the nth
    // listed column. Adding, removing or reordering a column means changing this list, the bind
    // indices, the SELECT list and the cursor indices together. With OR REPLACE, SQLite deletes a
    // row that clashes on a unique or primary-key constraint and writes the new one, so such a
    // clash does not make the insert fail.
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `coachingSettings` (`type`,`goalDistanceMeters`,`goalDurationSec`,`intervalWarmupSec`,`intervalOnSec`,`intervalOffSec`,`frequencySec`,`frequencyMeters`,`goalSpeedMetersPerSecond`,`intervalRepetitions`,`intervalCooldownSec`,`audioType`,`calorieCoachingGoal`,`heartRateZoneCoachingGoal`,`goal_training_plan_frequencySec`,`goal_training_plan_enable_short_halfway_mark`,`goal_training_plan_enable_halfway_mark`,`goal_training_plan_enable_short_remaining_duration`,`goal_training_plan_enable_remaining_duration`,`goal_training_plan_enable_short_split_pace`,`goal_training_plan_enable_split_pace`,`goal_training_plan_enable_short_heart_rate`,`goal_training_plan_enable_heart_rate`,`goal_training_plan_enable_total_distance`,`goal_training_plan_enable_total_duration`,`goal_training_plan_enable_interval_distance`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds each property to its 1-based parameter index in the same shape every time. It reads
    // the property from entity and converts it if needed. It then calls bindNull when the result
    // is null and the typed bind otherwise. Every property is nullable, so every parameter has a
    // null branch.
    public override fun bind(statement: SQLiteStatement, entity: DBCoachingSettings) {
      val _tmpType: CoachingType? = entity.type
      // CoachingType is stored as text. The null check runs on the converted string, so whatever
      // coachingTypeToString returns decides between NULL and text for parameter 1.
      val _tmp: String? = __settingsConverters.coachingTypeToString(_tmpType)
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      // Double properties bind directly with bindDouble. For example, goalDistanceMeters = 5000.0
      // goes into parameter 2 as 5000.0.
      val _tmpGoalDistanceMeters: Double? = entity.goalDistanceMeters
      if (_tmpGoalDistanceMeters == null) {
        statement.bindNull(2)
      } else {
        statement.bindDouble(2, _tmpGoalDistanceMeters)
      }
      // Int properties are widened with toLong, because the statement's integer binding takes a
      // Long. Widening never changes the value: goalDurationSec = 1800 binds as 1800L at parameter
      // 3.
      val _tmpGoalDurationSec: Int? = entity.goalDurationSec
      if (_tmpGoalDurationSec == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpGoalDurationSec.toLong())
      }
      val _tmpIntervalWarmupSec: Int? = entity.intervalWarmupSec
      if (_tmpIntervalWarmupSec == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpIntervalWarmupSec.toLong())
      }
      val _tmpIntervalOnSec: Int? = entity.intervalOnSec
      if (_tmpIntervalOnSec == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpIntervalOnSec.toLong())
      }
      val _tmpIntervalOffSec: Int? = entity.intervalOffSec
      if (_tmpIntervalOffSec == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpIntervalOffSec.toLong())
      }
      val _tmpFrequencySec: Int? = entity.frequencySec
      if (_tmpFrequencySec == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpFrequencySec.toLong())
      }
      val _tmpFrequencyMeters: Double? = entity.frequencyMeters
      if (_tmpFrequencyMeters == null) {
        statement.bindNull(8)
      } else {
        statement.bindDouble(8, _tmpFrequencyMeters)
      }
      val _tmpGoalSpeedMetersPerSecond: Double? = entity.goalSpeedMetersPerSecond
      if (_tmpGoalSpeedMetersPerSecond == null) {
        statement.bindNull(9)
      } else {
        statement.bindDouble(9, _tmpGoalSpeedMetersPerSecond)
      }
      val _tmpIntervalRepetitions: Int? = entity.intervalRepetitions
      if (_tmpIntervalRepetitions == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpIntervalRepetitions.toLong())
      }
      val _tmpIntervalCooldownSec: Int? = entity.intervalCooldownSec
      if (_tmpIntervalCooldownSec == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpIntervalCooldownSec.toLong())
      }
      // AudioType follows the same text-conversion pattern as the type column and goes through
      // audioTypeToString into parameter 12.
      val _tmpAudioType: AudioType? = entity.audioType
      val _tmp_1: String? = __settingsConverters.audioTypeToString(_tmpAudioType)
      if (_tmp_1 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_1)
      }
      val _tmpCalorieCoachingGoal: Double? = entity.calorieCoachingGoal
      if (_tmpCalorieCoachingGoal == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpCalorieCoachingGoal)
      }
      val _tmpHeartRateZoneCoachingGoal: Int? = entity.heartRateZoneCoachingGoal
      if (_tmpHeartRateZoneCoachingGoal == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpHeartRateZoneCoachingGoal.toLong())
      }
      val _tmpGoalTrainingPlanFrequencySec: Int? = entity.goalTrainingPlanFrequencySec
      if (_tmpGoalTrainingPlanFrequencySec == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpGoalTrainingPlanFrequencySec.toLong())
      }
      val _tmpGoalTrainingPlanEnableShortHalfwayMark: Boolean? = entity.isGoalTrainingPlanEnableShortHalfwayMark
      // A nullable Boolean becomes an integer: true binds 1, false binds 0, and null stays NULL.
      // This keeps three distinct states in the column. The same mapping repeats for each flag
      // from parameter 16 through 26, and the read side turns them back with a non-zero test.
      val _tmp_2: Int? = _tmpGoalTrainingPlanEnableShortHalfwayMark?.let { if (it) 1 else 0 }
      if (_tmp_2 == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmp_2.toLong())
      }
      val _tmpGoalTrainingPlanEnableHalfwayMark: Boolean? =
          entity.isGoalTrainingPlanEnableHalfwayMark
      val _tmp_3: Int? = _tmpGoalTrainingPlanEnableHalfwayMark?.let { if (it) 1 else 0 }
      if (_tmp_3 == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmp_3.toLong())
      }
      val _tmpGoalTrainingPlanEnableShortRemainingDuration: Boolean? =
          entity.isGoalTrainingPlanEnableShortRemainingDuration
      val _tmp_4: Int? = _tmpGoalTrainingPlanEnableShortRemainingDuration?.let { if (it) 1 else 0 }
      if (_tmp_4 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_4.toLong())
      }
      val _tmpGoalTrainingPlanEnableRemainingDuration: Boolean? =
          entity.isGoalTrainingPlanEnableRemainingDuration
      val _tmp_5: Int? = _tmpGoalTrainingPlanEnableRemainingDuration?.let { if (it) 1 else 0 }
      if (_tmp_5 == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmp_5.toLong())
      }
      val _tmpGoalTrainingPlanEnableShortSplitPace: Boolean? =
          entity.isGoalTrainingPlanEnableShortSplitPace
      val _tmp_6: Int? = _tmpGoalTrainingPlanEnableShortSplitPace?.let { if (it) 1 else 0 }
      if (_tmp_6 == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmp_6.toLong())
      }
      val _tmpGoalTrainingPlanEnableSplitPace: Boolean? =
          entity.isGoalTrainingPlanEnableSplitPace
      val _tmp_7: Int? = _tmpGoalTrainingPlanEnableSplitPace?.let { if (it) 1 else 0 }
      if (_tmp_7 == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmp_7.toLong())
      }
      val _tmpGoalTrainingPlanEnableShortHeartRate: Boolean? =
          entity.isGoalTrainingPlanEnableShortHeartRate
      val _tmp_8: Int? = _tmpGoalTrainingPlanEnableShortHeartRate?.let { if (it) 1 else 0 }
      if (_tmp_8 == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmp_8.toLong())
      }
      val _tmpGoalTrainingPlanEnableHeartRate: Boolean? =
          entity.isGoalTrainingPlanEnableHeartRate
      val _tmp_9: Int? = _tmpGoalTrainingPlanEnableHeartRate?.let { if (it) 1 else 0 }
      if (_tmp_9 == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmp_9.toLong())
      }
      val _tmpGoalTrainingPlanEnableTotalDistance: Boolean? =
          entity.isGoalTrainingPlanEnableTotalDistance
      val _tmp_10: Int? = _tmpGoalTrainingPlanEnableTotalDistance?.let { if (it) 1 else 0 }
      if (_tmp_10 == null) {
        statement.bindNull(24)
      } else {
        statement.bindLong(24, _tmp_10.toLong())
      }
      val _tmpGoalTrainingPlanEnableTotalDuration: Boolean? =
          entity.isGoalTrainingPlanEnableTotalDuration
      val _tmp_11: Int? = _tmpGoalTrainingPlanEnableTotalDuration?.let { if (it) 1 else 0 }
      if (_tmp_11 == null) {
        statement.bindNull(25)
      } else {
        statement.bindLong(25, _tmp_11.toLong())
      }
      val _tmpGoalTrainingPlanEnableIntervalDistance: Boolean? =
          entity.isGoalTrainingPlanEnableIntervalDistance
      val _tmp_12: Int? = _tmpGoalTrainingPlanEnableIntervalDistance?.let { if (it) 1 else 0 }
      if (_tmp_12 == null) {
        statement.bindNull(26)
      } else {
        statement.bindLong(26, _tmp_12.toLong())
      }
      // The id binds at parameter 27 even though the read side does not pass it to the
      // constructor. A null id binds as NULL here.
      val _tmpId: Int? = entity.id
      if (_tmpId == null) {
        statement.bindNull(27)
      } else {
        statement.bindLong(27, _tmpId.toLong())
      }
      val _tmp_13: Date? = entity.updateDate
      // Dates become a Long through dateToTimestamp before binding. updateDate fills parameter 28,
      // and when the converter yields null the column gets NULL.
      val _tmp_14: Long? = __settingsConverters.dateToTimestamp(_tmp_13)
      if (_tmp_14 == null) {
        statement.bindNull(28)
      } else {
        statement.bindLong(28, _tmp_14)
      }
      // createDate fills parameter 29, the last placeholder, through the same dateToTimestamp
      // conversion as updateDate.
      val _tmp_15: Date? = entity.createDate
      val _tmp_16: Long? = __settingsConverters.dateToTimestamp(_tmp_15)
      if (_tmp_16 == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, _tmp_16)
      }
    }
  }

  // Blocks the calling thread on a writable connection inside a transaction, since performBlocking
  // is called with isReadOnly false and inTransaction true. The adapter prepares the INSERT OR
  // REPLACE, calls bind with coachingSettings and executes it. A row that clashes on a unique or
  // primary key replaces the stored one rather than causing an error.
  public override fun insert(coachingSettings: DBCoachingSettings): Unit = performBlocking(__db,
      false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDBCoachingSettings.insert(_connection, coachingSettings)
      }

  // Blocks the caller on a read-only connection without a transaction. It returns the first row of
  // coachingSettings as an entity, or null when the table has no rows. The query has LIMIT 1 and
  // no ORDER BY, so if the table holds several rows, SQLite decides which one comes back.
  public override fun getCoachingSettings(): DBCoachingSettings? = performBlocking(__db, true, false)
      { _connection: SQLiteConnection ->
        val _sql: String =
            "SELECT `coachingSettings`.`type` AS `type`, `coachingSettings`.`goalDistanceMeters` AS `goalDistanceMeters`, `coachingSettings`.`goalDurationSec` AS `goalDurationSec`, `coachingSettings`.`intervalWarmupSec` AS `intervalWarmupSec`, `coachingSettings`.`intervalOnSec` AS `intervalOnSec`, `coachingSettings`.`intervalOffSec` AS `intervalOffSec`, `coachingSettings`.`frequencySec` AS `frequencySec`, `coachingSettings`.`frequencyMeters` AS `frequencyMeters`, `coachingSettings`.`goalSpeedMetersPerSecond` AS `goalSpeedMetersPerSecond`, `coachingSettings`.`intervalRepetitions` AS `intervalRepetitions`, `coachingSettings`.`intervalCooldownSec` AS `intervalCooldownSec`, `coachingSettings`.`audioType` AS `audioType`, `coachingSettings`.`calorieCoachingGoal` AS `calorieCoachingGoal`, `coachingSettings`.`heartRateZoneCoachingGoal` AS `heartRateZoneCoachingGoal`, `coachingSettings`.`goal_training_plan_frequencySec` AS `goal_training_plan_frequencySec`, `coachingSettings`.`goal_training_plan_enable_short_halfway_mark` AS `goal_training_plan_enable_short_halfway_mark`, `coachingSettings`.`goal_training_plan_enable_halfway_mark` AS `goal_training_plan_enable_halfway_mark`, `coachingSettings`.`goal_training_plan_enable_short_remaining_duration` AS `goal_training_plan_enable_short_remaining_duration`, `coachingSettings`.`goal_training_plan_enable_remaining_duration` AS `goal_training_plan_enable_remaining_duration`, `coachingSettings`.`goal_training_plan_enable_short_split_pace` AS `goal_training_plan_enable_short_split_pace`, `coachingSettings`.`goal_training_plan_enable_split_pace` AS `goal_training_plan_enable_split_pace`, `coachingSettings`.`goal_training_plan_enable_short_heart_rate` AS `goal_training_plan_enable_short_heart_rate`, `coachingSettings`.`goal_training_plan_enable_heart_rate` AS `goal_training_plan_enable_heart_rate`, `coachingSettings`.`goal_training_plan_enable_total_distance` AS `goal_training_plan_enable_total_distance`, `coachingSettings`.`goal_training_plan_enable_total_duration` AS `goal_training_plan_enable_total_duration`, `coachingSettings`.`goal_training_plan_enable_interval_distance` AS `goal_training_plan_enable_interval_distance`, `coachingSettings`.`_id` AS `_id`, `coachingSettings`.`updateDate` AS `updateDate`, `coachingSettings`.`createDate` AS `createDate` FROM coachingSettings LIMIT 1"
        // The statement is prepared on the connection that performBlocking hands in. It must be
        // closed before the block ends, which the finally below guarantees.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Cursor indices are 0-based and follow the SELECT list order, so each is one less than
          // the matching bind index in the insert adapter. For example, type binds at 1 and reads
          // at 0, and createDate binds at 29 and reads at 28.
          val _cursorIndexOfType: Int = 0
          val _cursorIndexOfGoalDistanceMeters: Int = 1
          val _cursorIndexOfGoalDurationSec: Int = 2
          val _cursorIndexOfIntervalWarmupSec: Int = 3
          val _cursorIndexOfIntervalOnSec: Int = 4
          val _cursorIndexOfIntervalOffSec: Int = 5
          val _cursorIndexOfFrequencySec: Int = 6
          val _cursorIndexOfFrequencyMeters: Int = 7
          val _cursorIndexOfGoalSpeedMetersPerSecond: Int = 8
          val _cursorIndexOfIntervalRepetitions: Int = 9
          val _cursorIndexOfIntervalCooldownSec: Int = 10
          val _cursorIndexOfAudioType: Int = 11
          val _cursorIndexOfCalorieCoachingGoal: Int = 12
          val _cursorIndexOfHeartRateZoneCoachingGoal: Int = 13
          val _cursorIndexOfGoalTrainingPlanFrequencySec: Int = 14
          val _cursorIndexOfGoalTrainingPlanEnableShortHalfwayMark: Int = 15
          val _cursorIndexOfGoalTrainingPlanEnableHalfwayMark: Int = 16
          val _cursorIndexOfGoalTrainingPlanEnableShortRemainingDuration: Int = 17
          val _cursorIndexOfGoalTrainingPlanEnableRemainingDuration: Int = 18
          val _cursorIndexOfGoalTrainingPlanEnableShortSplitPace: Int = 19
          val _cursorIndexOfGoalTrainingPlanEnableSplitPace: Int = 20
          val _cursorIndexOfGoalTrainingPlanEnableShortHeartRate: Int = 21
          val _cursorIndexOfGoalTrainingPlanEnableHeartRate: Int = 22
          val _cursorIndexOfGoalTrainingPlanEnableTotalDistance: Int = 23
          val _cursorIndexOfGoalTrainingPlanEnableTotalDuration: Int = 24
          val _cursorIndexOfGoalTrainingPlanEnableIntervalDistance: Int = 25
          // Columns 26 to 28 hold id and the two dates; they are applied after construction rather
          // than passed to the constructor.
          val _cursorIndexOfId: Int = 26
          val _cursorIndexOfUpdateDate: Int = 27
          val _cursorIndexOfCreateDate: Int = 28
          // Declared without a value so that each branch of the step check assigns it exactly
          // once, which lets it stay a val.
          val _result: DBCoachingSettings?
          if (_stmt.step()) {
            val _tmpType: String?
            if (_stmt.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _stmt.getText(_cursorIndexOfType)
            }
            // The text from column 0, or null, goes through stringToCoachingType. That converter
            // alone decides what a null or unrecognised string becomes.
            val _tmp: CoachingType? = __settingsConverters.stringToCoachingType(_tmpType)
            val _tmpGoalDistanceMeters: Double?
            if (_stmt.isNull(_cursorIndexOfGoalDistanceMeters)) {
              _tmpGoalDistanceMeters = null
            } else {
              _tmpGoalDistanceMeters = _stmt.getDouble(_cursorIndexOfGoalDistanceMeters)
            }
            val _tmpGoalDurationSec: Int?
            if (_stmt.isNull(_cursorIndexOfGoalDurationSec)) {
              _tmpGoalDurationSec = null
            } else {
              // Integer columns come back as Long and are narrowed with toInt, which keeps only
              // the low 32 bits. Values written through bind started as Int, so they round-trip
              // unchanged; 1800 reads back as 1800.
              _tmpGoalDurationSec = _stmt.getLong(_cursorIndexOfGoalDurationSec).toInt()
            }
            val _tmpIntervalWarmupSec: Int?
            if (_stmt.isNull(_cursorIndexOfIntervalWarmupSec)) {
              _tmpIntervalWarmupSec = null
            } else {
              _tmpIntervalWarmupSec = _stmt.getLong(_cursorIndexOfIntervalWarmupSec).toInt()
            }
            val _tmpIntervalOnSec: Int?
            if (_stmt.isNull(_cursorIndexOfIntervalOnSec)) {
              _tmpIntervalOnSec = null
            } else {
              _tmpIntervalOnSec = _stmt.getLong(_cursorIndexOfIntervalOnSec).toInt()
            }
            val _tmpIntervalOffSec: Int?
            if (_stmt.isNull(_cursorIndexOfIntervalOffSec)) {
              _tmpIntervalOffSec = null
            } else {
              _tmpIntervalOffSec = _stmt.getLong(_cursorIndexOfIntervalOffSec).toInt()
            }
            val _tmpFrequencySec: Int?
            if (_stmt.isNull(_cursorIndexOfFrequencySec)) {
              _tmpFrequencySec = null
            } else {
              _tmpFrequencySec = _stmt.getLong(_cursorIndexOfFrequencySec).toInt()
            }
            val _tmpFrequencyMeters: Double?
            if (_stmt.isNull(_cursorIndexOfFrequencyMeters)) {
              _tmpFrequencyMeters = null
            } else {
              _tmpFrequencyMeters = _stmt.getDouble(_cursorIndexOfFrequencyMeters)
            }
            val _tmpGoalSpeedMetersPerSecond: Double?
            if (_stmt.isNull(_cursorIndexOfGoalSpeedMetersPerSecond)) {
              _tmpGoalSpeedMetersPerSecond = null
            } else {
              _tmpGoalSpeedMetersPerSecond = _stmt.getDouble(_cursorIndexOfGoalSpeedMetersPerSecond)
            }
            val _tmpIntervalRepetitions: Int?
            if (_stmt.isNull(_cursorIndexOfIntervalRepetitions)) {
              _tmpIntervalRepetitions = null
            } else {
              _tmpIntervalRepetitions = _stmt.getLong(_cursorIndexOfIntervalRepetitions).toInt()
            }
            val _tmpIntervalCooldownSec: Int?
            if (_stmt.isNull(_cursorIndexOfIntervalCooldownSec)) {
              _tmpIntervalCooldownSec = null
            } else {
              _tmpIntervalCooldownSec = _stmt.getLong(_cursorIndexOfIntervalCooldownSec).toInt()
            }
            val _tmpAudioType: String?
            if (_stmt.isNull(_cursorIndexOfAudioType)) {
              _tmpAudioType = null
            } else {
              _tmpAudioType = _stmt.getText(_cursorIndexOfAudioType)
            }
            // AudioType is rebuilt from the text in column 11 the same way the coaching type was
            // rebuilt from column 0.
            val _tmp_1: AudioType? = __settingsConverters.stringToAudioType(_tmpAudioType)
            val _tmpCalorieCoachingGoal: Double?
            if (_stmt.isNull(_cursorIndexOfCalorieCoachingGoal)) {
              _tmpCalorieCoachingGoal = null
            } else {
              _tmpCalorieCoachingGoal = _stmt.getDouble(_cursorIndexOfCalorieCoachingGoal)
            }
            val _tmpHeartRateZoneCoachingGoal: Int?
            if (_stmt.isNull(_cursorIndexOfHeartRateZoneCoachingGoal)) {
              _tmpHeartRateZoneCoachingGoal = null
            } else {
              _tmpHeartRateZoneCoachingGoal =
                  _stmt.getLong(_cursorIndexOfHeartRateZoneCoachingGoal).toInt()
            }
            val _tmpGoalTrainingPlanFrequencySec: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanFrequencySec)) {
              _tmpGoalTrainingPlanFrequencySec = null
            } else {
              _tmpGoalTrainingPlanFrequencySec =
                  _stmt.getLong(_cursorIndexOfGoalTrainingPlanFrequencySec).toInt()
            }
            // Each flag goes through an Int temporary so that the NULL check happens before the
            // number is read and converted. A NULL column therefore yields a null Boolean instead
            // of being read as a number.
            val _tmpGoalTrainingPlanEnableShortHalfwayMark: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableShortHalfwayMark)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableShortHalfwayMark).toInt()
            }
            // The integer becomes a Boolean with it != 0: 1 gives true, 0 gives false, and NULL
            // gives null. Any other non-zero value, such as 2, also gives true. The same mapping
            // repeats for columns 15 through 25.
            _tmpGoalTrainingPlanEnableShortHalfwayMark = _tmp_2?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableHalfwayMark: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableHalfwayMark)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableHalfwayMark).toInt()
            }
            _tmpGoalTrainingPlanEnableHalfwayMark = _tmp_3?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableShortRemainingDuration: Boolean?
            val _tmp_4: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableShortRemainingDuration)) {
              _tmp_4 = null
            } else {
              _tmp_4 =
                  _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableShortRemainingDuration).toInt()
            }
            _tmpGoalTrainingPlanEnableShortRemainingDuration = _tmp_4?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableRemainingDuration: Boolean?
            val _tmp_5: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableRemainingDuration)) {
              _tmp_5 = null
            } else {
              _tmp_5 =
                  _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableRemainingDuration).toInt()
            }
            _tmpGoalTrainingPlanEnableRemainingDuration = _tmp_5?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableShortSplitPace: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableShortSplitPace)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableShortSplitPace).toInt()
            }
            _tmpGoalTrainingPlanEnableShortSplitPace = _tmp_6?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableSplitPace: Boolean?
            val _tmp_7: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableSplitPace)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableSplitPace).toInt()
            }
            _tmpGoalTrainingPlanEnableSplitPace = _tmp_7?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableShortHeartRate: Boolean?
            val _tmp_8: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableShortHeartRate)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableShortHeartRate).toInt()
            }
            _tmpGoalTrainingPlanEnableShortHeartRate = _tmp_8?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableHeartRate: Boolean?
            val _tmp_9: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableHeartRate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableHeartRate).toInt()
            }
            _tmpGoalTrainingPlanEnableHeartRate = _tmp_9?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableTotalDistance: Boolean?
            val _tmp_10: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableTotalDistance)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableTotalDistance).toInt()
            }
            _tmpGoalTrainingPlanEnableTotalDistance = _tmp_10?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableTotalDuration: Boolean?
            val _tmp_11: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableTotalDuration)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableTotalDuration).toInt()
            }
            _tmpGoalTrainingPlanEnableTotalDuration = _tmp_11?.let { it != 0 }
            val _tmpGoalTrainingPlanEnableIntervalDistance: Boolean?
            val _tmp_12: Int?
            if (_stmt.isNull(_cursorIndexOfGoalTrainingPlanEnableIntervalDistance)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getLong(_cursorIndexOfGoalTrainingPlanEnableIntervalDistance).toInt()
            }
            _tmpGoalTrainingPlanEnableIntervalDistance = _tmp_12?.let { it != 0 }
            // The constructor takes the first 26 values in SELECT order. id, updateDate and
            // createDate are not constructor parameters and are assigned on the built object
            // afterwards, so _result must exist before those three columns are applied.
            _result = DBCoachingSettings(_tmp, _tmpGoalDistanceMeters, _tmpGoalDurationSec,
                _tmpIntervalWarmupSec, _tmpIntervalOnSec, _tmpIntervalOffSec, _tmpFrequencySec,
                _tmpFrequencyMeters, _tmpGoalSpeedMetersPerSecond, _tmpIntervalRepetitions,
                _tmpIntervalCooldownSec, _tmp_1, _tmpCalorieCoachingGoal,
                _tmpHeartRateZoneCoachingGoal, _tmpGoalTrainingPlanFrequencySec,
                _tmpGoalTrainingPlanEnableShortHalfwayMark, _tmpGoalTrainingPlanEnableHalfwayMark,
                _tmpGoalTrainingPlanEnableShortRemainingDuration,
                _tmpGoalTrainingPlanEnableRemainingDuration, _tmpGoalTrainingPlanEnableShortSplitPace,
                _tmpGoalTrainingPlanEnableSplitPace, _tmpGoalTrainingPlanEnableShortHeartRate,
                _tmpGoalTrainingPlanEnableHeartRate, _tmpGoalTrainingPlanEnableTotalDistance,
                _tmpGoalTrainingPlanEnableTotalDuration,
                _tmpGoalTrainingPlanEnableIntervalDistance)
            // Column 26 supplies id. A NULL is kept as null rather than being read as a number.
            if (_stmt.isNull(_cursorIndexOfId)) {
              _result.id = null
            } else {
              _result.id = _stmt.getLong(_cursorIndexOfId).toInt()
            }
            val _tmp_13: Long?
            if (_stmt.isNull(_cursorIndexOfUpdateDate)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _stmt.getLong(_cursorIndexOfUpdateDate)
            }
            // Column 27 goes through fromTimestamp, the read-side counterpart of the
            // dateToTimestamp call used when binding, to restore updateDate.
            _result.updateDate = __settingsConverters.fromTimestamp(_tmp_13)
            val _tmp_14: Long?
            if (_stmt.isNull(_cursorIndexOfCreateDate)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _stmt.getLong(_cursorIndexOfCreateDate)
            }
            // Column 28 restores createDate the same way. A NULL column passes null into
            // fromTimestamp.
            _result.createDate = __settingsConverters.fromTimestamp(_tmp_14)
          } else {
            // An empty table gives the caller null rather than an entity whose fields are all
            // null.
            _result = null
          }
          // This returns from the performBlocking lambda, not from getCoachingSettings directly.
          // The finally block still runs before the value leaves the lambda.
          return@performBlocking _result
        } finally {
          // Closing here releases the prepared statement in every case: when a row was read, when
          // the table was empty, and when a read or converter call threw.
          _stmt.close()
        }
      }

  public companion object {
    /**
     * Returns an empty list. The only converter used, SettingsConverters, is created in the field
     * above, so no converter instance has to be handed in from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
