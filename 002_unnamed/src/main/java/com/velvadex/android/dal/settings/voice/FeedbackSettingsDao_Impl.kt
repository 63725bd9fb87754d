/*
 * Stores and loads a DBFeedbackSettings record in the SQLite table feedbackSettings through a Room
 * database. Writes go from insert to insertAdapterOfDBFeedbackSettings, whose bind step puts each
 * entity property into one numbered placeholder of an INSERT OR REPLACE statement. Reads go
 * through getFeedbackSettings, which runs a LIMIT 1 SELECT and reads its columns back by fixed
 * position into a new entity. Both directions share one SettingsConverters instance: it turns the
 * FeedbackType into text and each Date into a Long timestamp, and back again. Nullable Booleans
 * are stored as 0, 1 or NULL, and NULL survives both directions. The INSERT column order, the bind
 * positions, the SELECT list and the cursor index constants must all stay in step.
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
import unnamed.FeedbackSettingsDao
/**
 * Implements FeedbackSettingsDao on the RoomDatabase passed in. The database reference and the
 * insert adapter are vals set once in init, so one instance can serve any number of insert and
 * getFeedbackSettings calls.
 */
class FeedbackSettingsDao_Impl(__db: RoomDatabase) : FeedbackSettingsDao {
    /**
     * Database handed to performBlocking by both insert and getFeedbackSettings, which run their
     * block on a connection obtained from it.
     */
    private val db: RoomDatabase
    /**
     * Holds the SQL text and bind logic for writes. insert passes it a connection and the entity,
     * and the adapter prepares createQuery's statement, calls bind and executes it.
     */
    private val insertAdapterOfDBFeedbackSettings: EntityInsertAdapter<DBFeedbackSettings>
    /**
     * Shared by bind and getFeedbackSettings. The text written for type and the timestamps written
     * for the two dates are decoded by the same converter object that encoded them.
     */
    private val settingsConverters: SettingsConverters = SettingsConverters()

    init {
        this.db = __db
        // The anonymous adapter captures this instance, so bind reads settingsConverters only when
        // an insert runs, which is after construction has finished.
        this.insertAdapterOfDBFeedbackSettings = object : EntityInsertAdapter<DBFeedbackSettings>() {
            override fun createQuery(): String {
                // On a clash with an existing row over a primary-key or unique constraint, SQLite
                // deletes the old row and inserts this one instead of failing. The 22 placeholders
                // are numbered 1 to 22 in the order the columns are listed here, and bind uses
                // that numbering.
                return "INSERT OR REPLACE INTO `feedbackSettings` (`type`,`goalDistanceMeters`,`goalDurationSec`,`distanceEnabled`,`durationEnabled`,`caloriesEnabled`,`timeOfDayEnabled`,`splitsEnabled`,`recordEventsEnabled`,`avgPaceSpeedEnabled`,`currPaceSpeedEnabled`,`currCadenceEnabled`,`currStrideLengthEnabled`,`currentHeartRateEnabled`,`hasDisabledStrideLengthAndCadenceSplits`,`averagePaceEnabled`,`currentPaceEnabled`,`averageSpeedEnabled`,`currentSpeedEnabled`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Fills every placeholder once, in column order. Positions are 1-based, so type is 1
            // and createDate is 22. Each value follows one pattern: a null becomes bindNull, and
            // any other value is bound with the matching SQLite call (text, double or long).
            override fun bind(statement: SQLiteStatement, entity: DBFeedbackSettings) {
                // type is stored as the text the converter produces for it. If the converter
                // returns null, the column gets SQL NULL.
                val obj = settingsConverters.feedbackTypeToString(entity.type)
                if (obj == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, obj)
                }
                // Bound as a double. A null leaves the goal distance NULL rather than 0.0, so a
                // reader can tell an unset goal from a zero one.
                val goalDistanceMeters: Double? = entity.goalDistanceMeters
                if (goalDistanceMeters == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindDouble(2, goalDistanceMeters)
                }
                // The Int is widened to Long for bindLong, and getFeedbackSettings narrows it back
                // with toInt; for example, 1800 is written and read as 1800.
                val goalDurationSec: Int? = entity.goalDurationSec
                if (goalDurationSec == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, goalDurationSec.toLong())
                }
                // Boolean flags are stored as 0/1 integers.
                val tmp: Int? = entity.distanceEnabled?.let { if (it) 1 else 0 }
                // A null flag is bound as NULL rather than 0, so three states survive the round
                // trip: true becomes 1, false becomes 0, and null becomes NULL.
                if (tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, tmp.toLong())
                }
                val tmp2: Int? = entity.durationEnabled?.let { if (it) 1 else 0 }
                if (tmp2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, tmp2.toLong())
                }
                val tmp3: Int? = entity.caloriesEnabled?.let { if (it) 1 else 0 }
                if (tmp3 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, tmp3.toLong())
                }
                val tmp4: Int? = entity.timeOfDayEnabled?.let { if (it) 1 else 0 }
                if (tmp4 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, tmp4.toLong())
                }
                val tmp5: Int? = entity.splitsEnabled?.let { if (it) 1 else 0 }
                if (tmp5 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, tmp5.toLong())
                }
                val tmp6: Int? = entity.recordEventsEnabled?.let { if (it) 1 else 0 }
                if (tmp6 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, tmp6.toLong())
                }
                val tmp7: Int? = entity.avgPaceSpeedEnabled?.let { if (it) 1 else 0 }
                if (tmp7 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, tmp7.toLong())
                }
                val tmp8: Int? = entity.currPaceSpeedEnabled?.let { if (it) 1 else 0 }
                if (tmp8 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, tmp8.toLong())
                }
                val tmp9: Int? = entity.currCadenceEnabled?.let { if (it) 1 else 0 }
                if (tmp9 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, tmp9.toLong())
                }
                val tmp10: Int? = entity.currStrideLengthEnabled?.let { if (it) 1 else 0 }
                if (tmp10 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, tmp10.toLong())
                }
                val tmp11: Int? = entity.currentHeartRateEnabled?.let { if (it) 1 else 0 }
                if (tmp11 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, tmp11.toLong())
                }
                val tmp12: Int? = entity.hasDisabledStrideLengthAndCadenceSplits?.let { if (it) 1 else 0 }
                if (tmp12 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, tmp12.toLong())
                }
                val tmp13: Int? = entity.averagePaceEnabled?.let { if (it) 1 else 0 }
                if (tmp13 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, tmp13.toLong())
                }
                val tmp14: Int? = entity.currentPaceEnabled?.let { if (it) 1 else 0 }
                if (tmp14 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, tmp14.toLong())
                }
                val tmp15: Int? = entity.averageSpeedEnabled?.let { if (it) 1 else 0 }
                if (tmp15 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, tmp15.toLong())
                }
                // This is the last flag, at position 19. The three positions after it hold the id
                // and the two dates, which getFeedbackSettings sets after construction instead of
                // passing them to the constructor.
                val tmp16: Int? = entity.currentSpeedEnabled?.let { if (it) 1 else 0 }
                if (tmp16 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, tmp16.toLong())
                }
                // The id is read from a property of the entity, not from a constructor argument.
                // getFeedbackSettings restores it the same way, by assignment after the entity is
                // built.
                val num: Int? = entity.id
                if (num == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, num.toLong())
                }
                // long is a var reused for both dates. It first holds the updateDate timestamp,
                // bound at 21, and is then overwritten with the createDate timestamp for 22.
                var long: Long? = settingsConverters.dateToTimestamp(entity.updateDate)
                if (long == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, long)
                }
                // The reassignment must come before the null check below. Checking the old value
                // would decide createDate's slot from updateDate's result.
                long = settingsConverters.dateToTimestamp(entity.createDate)
                if (long == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, long)
                }
            }
        }
    }

    /**
     * Writes one entity and replaces any conflicting row. The calling thread is blocked until the
     * write completes.
     */
    override fun insert(feedbackSettings: DBFeedbackSettings) {
        // performBlocking is called with isReadOnly false and inTransaction true. The adapter's
        // prepare, bind and step therefore run on a writable connection inside a transaction, and
        // commit or roll back together.
        performBlocking(db, false, true) { connection: SQLiteConnection ->
            insertAdapterOfDBFeedbackSettings.insert(connection, feedbackSettings)
        }
    }

    /**
     * Returns the settings row as an entity, or null when the table has no row. If several rows
     * exist, LIMIT 1 returns only one, and the query sets no order for choosing it.
     */
    override fun getFeedbackSettings(): DBFeedbackSettings? {
        // Each column is aliased to its own name and listed in the INSERT's order. The result
        // columns therefore sit at positions 0 to 21, matching the constants below.
        val _sql: String =
            "SELECT `feedbackSettings`.`type` AS `type`, `feedbackSettings`.`goalDistanceMeters` AS `goalDistanceMeters`, `feedbackSettings`.`goalDurationSec` AS `goalDurationSec`, `feedbackSettings`.`distanceEnabled` AS `distanceEnabled`, `feedbackSettings`.`durationEnabled` AS `durationEnabled`, `feedbackSettings`.`caloriesEnabled` AS `caloriesEnabled`, `feedbackSettings`.`timeOfDayEnabled` AS `timeOfDayEnabled`, `feedbackSettings`.`splitsEnabled` AS `splitsEnabled`, `feedbackSettings`.`recordEventsEnabled` AS `recordEventsEnabled`, `feedbackSettings`.`avgPaceSpeedEnabled` AS `avgPaceSpeedEnabled`, `feedbackSettings`.`currPaceSpeedEnabled` AS `currPaceSpeedEnabled`, `feedbackSettings`.`currCadenceEnabled` AS `currCadenceEnabled`, `feedbackSettings`.`currStrideLengthEnabled` AS `currStrideLengthEnabled`, `feedbackSettings`.`currentHeartRateEnabled` AS `currentHeartRateEnabled`, `feedbackSettings`.`hasDisabledStrideLengthAndCadenceSplits` AS `hasDisabledStrideLengthAndCadenceSplits`, `feedbackSettings`.`averagePaceEnabled` AS `averagePaceEnabled`, `feedbackSettings`.`currentPaceEnabled` AS `currentPaceEnabled`, `feedbackSettings`.`averageSpeedEnabled` AS `averageSpeedEnabled`, `feedbackSettings`.`currentSpeedEnabled` AS `currentSpeedEnabled`, `feedbackSettings`.`_id` AS `_id`, `feedbackSettings`.`updateDate` AS `updateDate`, `feedbackSettings`.`createDate` AS `createDate` FROM feedbackSettings LIMIT 1"
        // Called with isReadOnly true and inTransaction false, so the single SELECT runs without
        // write access or a surrounding transaction. The lambda's last expression, _result,
        // becomes the method's return value.
        return performBlocking(db, true, false) { connection: SQLiteConnection ->
            var _result: DBFeedbackSettings? = null
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            // The finally block closes the prepared statement on every path, including when step
            // or a getter throws.
            try {
                // Result-column positions are 0-based and tied to the SELECT list rather than
                // looked up by name. Reordering the SELECT without updating these constants reads
                // values into the wrong fields. For example, _id is bound at 20 in bind but read
                // at 19 here.
                val _cursorIndexOfType: Int = 0
                val _cursorIndexOfGoalDistanceMeters: Int = 1
                val _cursorIndexOfGoalDurationSec: Int = 2
                val _cursorIndexOfDistanceEnabled: Int = 3
                val _cursorIndexOfDurationEnabled: Int = 4
                val _cursorIndexOfCaloriesEnabled: Int = 5
                val _cursorIndexOfTimeOfDayEnabled: Int = 6
                val _cursorIndexOfSplitsEnabled: Int = 7
                val _cursorIndexOfRecordEventsEnabled: Int = 8
                val _cursorIndexOfAvgPaceSpeedEnabled: Int = 9
                val _cursorIndexOfCurrPaceSpeedEnabled: Int = 10
                val _cursorIndexOfCurrCadenceEnabled: Int = 11
                val _cursorIndexOfCurrStrideLengthEnabled: Int = 12
                val _cursorIndexOfCurrentHeartRateEnabled: Int = 13
                val _cursorIndexOfHasDisabledStrideLengthAndCadenceSplits: Int = 14
                val _cursorIndexOfAveragePaceEnabled: Int = 15
                val _cursorIndexOfCurrentPaceEnabled: Int = 16
                val _cursorIndexOfAverageSpeedEnabled: Int = 17
                val _cursorIndexOfCurrentSpeedEnabled: Int = 18
                val _cursorIndexOfId: Int = 19
                val _cursorIndexOfUpdateDate: Int = 20
                val _cursorIndexOfCreateDate: Int = 21
                // step returns false when there is no row, leaving _result null. It is called only
                // once, so at most one row is read.
                if (_stmt.step()) {
                    var _tmpType: FeedbackType?
                    val _tmp: String?
                    if (_stmt.isNull(_cursorIndexOfType)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_cursorIndexOfType)
                    }
                    // The NULL check comes before the converter, so the converter receives either
                    // the stored text or null.
                    _tmpType = settingsConverters.stringToFeedbackType(_tmp)
                    var _tmpGoalDistanceMeters: Double?
                    if (_stmt.isNull(_cursorIndexOfGoalDistanceMeters)) {
                        _tmpGoalDistanceMeters = null
                    } else {
                        // Read as a double, mirroring bindDouble in bind. A NULL column gives
                        // null, never 0.0.
                        _tmpGoalDistanceMeters = _stmt.getDouble(_cursorIndexOfGoalDistanceMeters)
                    }
                    var _tmpGoalDurationSec: Int?
                    if (_stmt.isNull(_cursorIndexOfGoalDurationSec)) {
                        _tmpGoalDurationSec = null
                    } else {
                        // Stored as a 64-bit integer and narrowed with toInt to fit the Int it was
                        // widened from in bind.
                        _tmpGoalDurationSec = _stmt.getLong(_cursorIndexOfGoalDurationSec)
                            .toInt()
                    }
                    var _tmpDistanceEnabled: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_cursorIndexOfDistanceEnabled)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_cursorIndexOfDistanceEnabled)
                            .toInt()
                    }
                    // Flags decode in two steps: first NULL or an integer, then integer to
                    // Boolean. Any non-zero value reads as true, so a stored 1 gives true, 0 gives
                    // false, NULL gives null, and a stored 5 would also give true.
                    if (_tmp_1 == null) {
                        _tmpDistanceEnabled = null
                    } else {
                        _tmpDistanceEnabled = _tmp_1 != 0
                    }
                    var _tmpDurationEnabled: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_cursorIndexOfDurationEnabled)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_cursorIndexOfDurationEnabled)
                            .toInt()
                    }
                    if (_tmp_2 == null) {
                        _tmpDurationEnabled = null
                    } else {
                        _tmpDurationEnabled = _tmp_2 != 0
                    }
                    var _tmpCaloriesEnabled: Boolean?
                    val _tmp_3: Int?
                    if (_stmt.isNull(_cursorIndexOfCaloriesEnabled)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_cursorIndexOfCaloriesEnabled)
                            .toInt()
                    }
                    if (_tmp_3 == null) {
                        _tmpCaloriesEnabled = null
                    } else {
                        _tmpCaloriesEnabled = _tmp_3 != 0
                    }
                    var _tmpTimeOfDayEnabled: Boolean?
                    val _tmp_4: Int?
                    if (_stmt.isNull(_cursorIndexOfTimeOfDayEnabled)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_cursorIndexOfTimeOfDayEnabled)
                            .toInt()
                    }
                    if (_tmp_4 == null) {
                        _tmpTimeOfDayEnabled = null
                    } else {
                        _tmpTimeOfDayEnabled = _tmp_4 != 0
                    }
                    var _tmpSplitsEnabled: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_cursorIndexOfSplitsEnabled)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_cursorIndexOfSplitsEnabled)
                            .toInt()
                    }
                    if (_tmp_5 == null) {
                        _tmpSplitsEnabled = null
                    } else {
                        _tmpSplitsEnabled = _tmp_5 != 0
                    }
                    var _tmpRecordEventsEnabled: Boolean?
                    val _tmp_6: Int?
                    if (_stmt.isNull(_cursorIndexOfRecordEventsEnabled)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getLong(_cursorIndexOfRecordEventsEnabled)
                            .toInt()
                    }
                    if (_tmp_6 == null) {
                        _tmpRecordEventsEnabled = null
                    } else {
                        _tmpRecordEventsEnabled = _tmp_6 != 0
                    }
                    var _tmpAvgPaceSpeedEnabled: Boolean?
                    val _tmp_7: Int?
                    if (_stmt.isNull(_cursorIndexOfAvgPaceSpeedEnabled)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getLong(_cursorIndexOfAvgPaceSpeedEnabled)
                            .toInt()
                    }
                    if (_tmp_7 == null) {
                        _tmpAvgPaceSpeedEnabled = null
                    } else {
                        _tmpAvgPaceSpeedEnabled = _tmp_7 != 0
                    }
                    var _tmpCurrPaceSpeedEnabled: Boolean?
                    val _tmp_8: Int?
                    if (_stmt.isNull(_cursorIndexOfCurrPaceSpeedEnabled)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getLong(_cursorIndexOfCurrPaceSpeedEnabled)
                            .toInt()
                    }
                    if (_tmp_8 == null) {
                        _tmpCurrPaceSpeedEnabled = null
                    } else {
                        _tmpCurrPaceSpeedEnabled = _tmp_8 != 0
                    }
                    var _tmpCurrCadenceEnabled: Boolean?
                    val _tmp_9: Int?
                    if (_stmt.isNull(_cursorIndexOfCurrCadenceEnabled)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getLong(_cursorIndexOfCurrCadenceEnabled)
                            .toInt()
                    }
                    if (_tmp_9 == null) {
                        _tmpCurrCadenceEnabled = null
                    } else {
                        _tmpCurrCadenceEnabled = _tmp_9 != 0
                    }
                    var _tmpCurrStrideLengthEnabled: Boolean?
                    val _tmp_10: Int?
                    if (_stmt.isNull(_cursorIndexOfCurrStrideLengthEnabled)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_cursorIndexOfCurrStrideLengthEnabled)
                            .toInt()
                    }
                    if (_tmp_10 == null) {
                        _tmpCurrStrideLengthEnabled = null
                    } else {
                        _tmpCurrStrideLengthEnabled = _tmp_10 != 0
                    }
                    var _tmpCurrentHeartRateEnabled: Boolean?
                    val _tmp_11: Int?
                    if (_stmt.isNull(_cursorIndexOfCurrentHeartRateEnabled)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _stmt.getLong(_cursorIndexOfCurrentHeartRateEnabled)
                            .toInt()
                    }
                    if (_tmp_11 == null) {
                        _tmpCurrentHeartRateEnabled = null
                    } else {
                        _tmpCurrentHeartRateEnabled = _tmp_11 != 0
                    }
                    // Decoded exactly like the enabled flags, with no inversion: a stored 1 gives
                    // true.
                    var _tmpHasDisabledStrideLengthAndCadenceSplits: Boolean?
                    val _tmp_12: Int?
                    if (_stmt.isNull(_cursorIndexOfHasDisabledStrideLengthAndCadenceSplits)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getLong(_cursorIndexOfHasDisabledStrideLengthAndCadenceSplits)
                            .toInt()
                    }
                    if (_tmp_12 == null) {
                        _tmpHasDisabledStrideLengthAndCadenceSplits = null
                    } else {
                        _tmpHasDisabledStrideLengthAndCadenceSplits = _tmp_12 != 0
                    }
                    var _tmpAveragePaceEnabled: Boolean?
                    val _tmp_13: Int?
                    if (_stmt.isNull(_cursorIndexOfAveragePaceEnabled)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _stmt.getLong(_cursorIndexOfAveragePaceEnabled)
                            .toInt()
                    }
                    if (_tmp_13 == null) {
                        _tmpAveragePaceEnabled = null
                    } else {
                        _tmpAveragePaceEnabled = _tmp_13 != 0
                    }
                    var _tmpCurrentPaceEnabled: Boolean?
                    val _tmp_14: Int?
                    if (_stmt.isNull(_cursorIndexOfCurrentPaceEnabled)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _stmt.getLong(_cursorIndexOfCurrentPaceEnabled)
                            .toInt()
                    }
                    if (_tmp_14 == null) {
                        _tmpCurrentPaceEnabled = null
                    } else {
                        _tmpCurrentPaceEnabled = _tmp_14 != 0
                    }
                    var _tmpAverageSpeedEnabled: Boolean?
                    val _tmp_15: Int?
                    if (_stmt.isNull(_cursorIndexOfAverageSpeedEnabled)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _stmt.getLong(_cursorIndexOfAverageSpeedEnabled)
                            .toInt()
                    }
                    if (_tmp_15 == null) {
                        _tmpAverageSpeedEnabled = null
                    } else {
                        _tmpAverageSpeedEnabled = _tmp_15 != 0
                    }
                    var _tmpCurrentSpeedEnabled: Boolean?
                    val _tmp_16: Int?
                    if (_stmt.isNull(_cursorIndexOfCurrentSpeedEnabled)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = _stmt.getLong(_cursorIndexOfCurrentSpeedEnabled)
                            .toInt()
                    }
                    if (_tmp_16 == null) {
                        _tmpCurrentSpeedEnabled = null
                    } else {
                        _tmpCurrentSpeedEnabled = _tmp_16 != 0
                    }
                    // The constructor takes the 19 values from type through currentSpeedEnabled,
                    // in column order. The arguments are positional, so swapping two Boolean flags
                    // here would still compile but would assign each flag to the other's field.
                    _result = DBFeedbackSettings(
                        _tmpType, _tmpGoalDistanceMeters, _tmpGoalDurationSec, _tmpDistanceEnabled,
                        _tmpDurationEnabled, _tmpCaloriesEnabled, _tmpTimeOfDayEnabled,
                        _tmpSplitsEnabled, _tmpRecordEventsEnabled, _tmpAvgPaceSpeedEnabled,
                        _tmpCurrPaceSpeedEnabled, _tmpCurrCadenceEnabled, _tmpCurrStrideLengthEnabled,
                        _tmpCurrentHeartRateEnabled, _tmpHasDisabledStrideLengthAndCadenceSplits,
                        _tmpAveragePaceEnabled, _tmpCurrentPaceEnabled, _tmpAverageSpeedEnabled,
                        _tmpCurrentSpeedEnabled
                    )
                    // id, updateDate and createDate are not constructor arguments. They are
                    // decoded after the entity exists and assigned to its properties.
                    val _tmpId: Int?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                            .toInt()
                    }
                    // _result was just assigned a new entity, so its property can be set without a
                    // null check.
                    _result.id = _tmpId
                    val _tmp_17: Long?
                    if (_stmt.isNull(_cursorIndexOfUpdateDate)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _stmt.getLong(_cursorIndexOfUpdateDate)
                    }
                    // A NULL column stays null before conversion. Otherwise the stored Long goes
                    // to fromTimestamp, the counterpart of the dateToTimestamp call used in bind.
                    var _tmpUpdateDate: Date?
                    _tmpUpdateDate = settingsConverters.fromTimestamp(_tmp_17)
                    _result.updateDate = _tmpUpdateDate
                    val _tmp_18: Long?
                    if (_stmt.isNull(_cursorIndexOfCreateDate)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _stmt.getLong(_cursorIndexOfCreateDate)
                    }
                    var _tmpCreateDate: Date?
                    _tmpCreateDate = settingsConverters.fromTimestamp(_tmp_18)
                    // createDate is decoded from position 21 exactly as updateDate was from
                    // position 20.
                    _result.createDate = _tmpCreateDate
                }
            } finally {
                // Runs after every getter has read the current row, since the getters read from
                // this statement.
                _stmt.close()
            }
            // This is the value of the lambda, and so of the method: the filled entity, or null if
            // step found no row.
            _result
        }
    }

    companion object {
        /**
         * Always returns an empty list, so no converter classes are listed here, even though the
         * class creates its own SettingsConverters.
         */
        fun getRequiredConverters(): List<KClass<*>> {
            return emptyList()
        }
    }
}
