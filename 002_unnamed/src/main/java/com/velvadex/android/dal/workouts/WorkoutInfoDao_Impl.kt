/*
 * Stores and fetches rows of the workouts table as WorkoutInfo objects through Room's SQLite
 * connection API. Writes go through two adapters, each run inside performBlocking with a write
 * transaction: an INSERT OR REPLACE that binds all 49 columns in a fixed order, and
 * WorkoutInfoDeleteAdapter, which matches on _id. Reads prepare a statement, find each column by
 * name, copy each value onto a fresh WorkoutInfo and close the statement in finally. One
 * WorkoutConverters instance handles WorkoutPrivacy and Date values for the insert binding and
 * both row mappers. The insert column list, the bind indices and the two mapping blocks must
 * change together.
 */
package com.velvadex.android.dal.workouts

import com.velvadex.android.api.data.WorkoutPrivacy
import com.velvadex.android.dal.WorkoutConverters
import java.util.Date
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import unnamed.WorkoutInfoDao

/**
 * Every method borrows a connection from this RoomDatabase through performBlocking. The converter
 * and both adapters are created once per DAO instance and reused by every call, so no other state
 * carries over from one call to the next.
 */
class WorkoutInfoDao_Impl(
  private val __db: RoomDatabase
) : WorkoutInfoDao {
  /**
   * Used in pairs: dateToTimestamp with fromTimestamp, and workoutPrivacyToString with
   * stringToWorkoutPrivacy. A stored value reads back only as faithfully as each pair inverts the
   * other. It is created here with its no-argument constructor, which is why the companion lists
   * no required converters.
   */
  private val __workoutConverters: WorkoutConverters = WorkoutConverters()

  /**
   * Supplies the SQL and the binding for saveWorkoutInfo. insertAndReturnId prepares createQuery's
   * statement on the given connection, calls bind with the entity, steps it once and returns the
   * rowid SQLite reports.
   */
  private val __insertAdapterOfWorkoutInfo: EntityInsertAdapter<WorkoutInfo> = object : EntityInsertAdapter<WorkoutInfo>() {
    // OR REPLACE means a row that collides with an existing one on a primary-key or unique
    // constraint deletes the old row and inserts this one, instead of failing. Every column is
    // written, so a property left null replaces the stored value with NULL rather than keeping it.
    // The order of names here fixes each placeholder's number: localId is 1 and createDate is 49.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `workouts` (`localId`,`userId`,`workoutId`,`name`,`routeName`,`mets`,`notes`,`shoeId`,`repetitions`,`willpower`,`userGearId`,`privacy`,`extension`,`isDefaultName`,`routeId`,`activityId`,`attributions`,`serverCreateDate`,`startTime`,`endTime`,`timeSeconds`,`distanceMiles`,`calories`,`steps`,`weight`,`effort`,`quality`,`heartRateMin`,`heartRateAvg`,`heartRateMax`,`paceMin`,`paceAvg`,`paceMax`,`speedMin`,`speedAvg`,`speedMax`,`powerMin`,`powerAvg`,`powerMax`,`cadenceMin`,`cadenceAvg`,`cadenceMax`,`contexts`,`footStrikeAngleAvg`,`groundContactTimeAvg`,`strideLengthAvg`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Each property follows one pattern: null binds SQL NULL at its index, and anything else binds
    // with the setter for its stored type (text, long or double). Indices are 1-based and must
    // follow createQuery's column list exactly. An index shifted by one stores values in the wrong
    // columns, usually without any error.
    protected override fun bind(statement: SQLiteStatement, entity: WorkoutInfo) {
      // Copied into a local because a mutable property cannot be smart-cast to non-null after the
      // check. The local lets bindText take a String and guarantees that the value checked is the
      // value bound.
      val _localId = entity.localId
      if (_localId == null) {
        statement.bindNull(1)
      } else {
        // Strings bind as TEXT unchanged. The same applies to userId, workoutId, name, routeName,
        // notes, userGearId and extension below.
        statement.bindText(1, _localId)
      }
      val _userId = entity.userId
      if (_userId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _userId)
      }
      val _workoutId = entity.workoutId
      if (_workoutId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _workoutId)
      }
      val _name = entity.name
      if (_name == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _name)
      }
      val _routeName = entity.routeName
      if (_routeName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _routeName)
      }
      val _mets = entity.mets
      if (_mets == null) {
        statement.bindNull(6)
      } else {
        // mets is already a Double and binds unchanged, unlike the Float metrics further down that
        // are widened first.
        statement.bindDouble(6, _mets)
      }
      val _notes = entity.notes
      if (_notes == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _notes)
      }
      val _shoeId = entity.shoeId
      if (_shoeId == null) {
        statement.bindNull(8)
      } else {
        // Int properties are widened to Long for bindLong. The widening is exact, so 42 is stored
        // as 42 and any Int round-trips.
        statement.bindLong(8, _shoeId.toLong())
      }
      val _repetitions = entity.repetitions
      if (_repetitions == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _repetitions.toLong())
      }
      val _willpower = entity.willpower
      if (_willpower == null) {
        statement.bindNull(10)
      } else {
        // willpower is a Float widened to Double. Widening is exact but exposes binary rounding:
        // 0.1f is stored as 0.10000000149011612, and the mappers' toFloat turns that back into
        // exactly 0.1f.
        statement.bindDouble(10, _willpower.toDouble())
      }
      val _userGearId = entity.userGearId
      if (_userGearId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _userGearId)
      }
      val _tmp: WorkoutPrivacy? = entity.privacy
      // The null test is on the converter's output, not on entity.privacy. The column gets NULL
      // whenever workoutPrivacyToString returns null, and otherwise holds exactly the string it
      // returns.
      val _tmp_1: String? = __workoutConverters.workoutPrivacyToString(_tmp)
      if (_tmp_1 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_1)
      }
      val _extension = entity.extension
      if (_extension == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _extension)
      }
      val _tmp_2: Boolean? = entity.defaultName
      // Stored as three states: true gives 1, false gives 0, and null stays NULL instead of
      // defaulting to false. The mappers reverse this, with any non-zero value meaning true.
      val _tmp_3: Int? = if (_tmp_2 == null) null else if (_tmp_2) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmp_3.toLong())
      }
      val _routeId = entity.routeId
      if (_routeId == null) {
        statement.bindNull(15)
      } else {
        // routeId is already a Long, so it binds with no widening.
        statement.bindLong(15, _routeId)
      }
      // Bound into the column named activityId, not activityTypeId. Several later columns are also
      // named differently from their properties (startTime, timeSeconds, distanceMiles, weight,
      // effort, heartRateMin and others), so renaming a property does not change the column it
      // writes.
      val _activityTypeId = entity.activityTypeId
      if (_activityTypeId == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _activityTypeId)
      }
      // Written as the string held in _attributions, with no conversion here. _contexts is handled
      // the same way.
      val _attributions = entity._attributions
      if (_attributions == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _attributions)
      }
      val _tmp_4: Date? = entity.serverCreateDate
      // Dates become the Long that dateToTimestamp returns. A null Date, or a null result from the
      // converter, stores NULL. serverCreateDate, startTime, endTime, updateDate and createDate
      // all use this one conversion.
      val _tmp_5: Long? = __workoutConverters.dateToTimestamp(_tmp_4)
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_5)
      }
      val _tmp_6: Date? = entity.startDateTime
      val _tmp_7: Long? = __workoutConverters.dateToTimestamp(_tmp_6)
      if (_tmp_7 == null) {
        statement.bindNull(19)
      } else {
        // startDateTime goes to startTime and endDateTime to endTime as independent values;
        // nothing here checks their order.
        statement.bindLong(19, _tmp_7)
      }
      val _tmp_8: Date? = entity.endDateTime
      val _tmp_9: Long? = __workoutConverters.dateToTimestamp(_tmp_8)
      if (_tmp_9 == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmp_9)
      }
      val _timeTaken = entity.timeTaken
      if (_timeTaken == null) {
        statement.bindNull(21)
      } else {
        // timeTaken is an Int written to timeSeconds, and distance is a Double written to
        // distanceMiles. Both values are stored as given, with no unit conversion.
        statement.bindLong(21, _timeTaken.toLong())
      }
      val _distance = entity.distance
      if (_distance == null) {
        statement.bindNull(22)
      } else {
        statement.bindDouble(22, _distance)
      }
      val _caloriesBurned = entity.caloriesBurned
      if (_caloriesBurned == null) {
        statement.bindNull(23)
      } else {
        // caloriesBurned, stepsNumber, effortLevel and qualityLevel are Ints widened to Long and
        // stored in the columns calories, steps, effort and quality.
        statement.bindLong(23, _caloriesBurned.toLong())
      }
      val _stepsNumber = entity.stepsNumber
      if (_stepsNumber == null) {
        statement.bindNull(24)
      } else {
        statement.bindLong(24, _stepsNumber.toLong())
      }
      val _weightLbs = entity.weightLbs
      if (_weightLbs == null) {
        statement.bindNull(25)
      } else {
        // weightLbs is a Double written to the column weight without conversion.
        statement.bindDouble(25, _weightLbs)
      }
      val _effortLevel = entity.effortLevel
      if (_effortLevel == null) {
        statement.bindNull(26)
      } else {
        statement.bindLong(26, _effortLevel.toLong())
      }
      val _qualityLevel = entity.qualityLevel
      if (_qualityLevel == null) {
        statement.bindNull(27)
      } else {
        statement.bindLong(27, _qualityLevel.toLong())
      }
      val _minHr = entity.minHr
      if (_minHr == null) {
        statement.bindNull(28)
      } else {
        // Heart-rate values are Ints stored as integers, whereas pace, speed, power and cadence
        // below are Floats stored via bindDouble. No check ties min, avg and max together.
        statement.bindLong(28, _minHr.toLong())
      }
      val _avgHr = entity.avgHr
      if (_avgHr == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, _avgHr.toLong())
      }
      val _maxHr = entity.maxHr
      if (_maxHr == null) {
        statement.bindNull(30)
      } else {
        statement.bindLong(30, _maxHr.toLong())
      }
      val _minPace = entity.minPace
      if (_minPace == null) {
        statement.bindNull(31)
      } else {
        statement.bindDouble(31, _minPace.toDouble())
      }
      val _avgPace = entity.avgPace
      if (_avgPace == null) {
        statement.bindNull(32)
      } else {
        statement.bindDouble(32, _avgPace.toDouble())
      }
      val _maxPace = entity.maxPace
      if (_maxPace == null) {
        statement.bindNull(33)
      } else {
        statement.bindDouble(33, _maxPace.toDouble())
      }
      val _minSpeed = entity.minSpeed
      if (_minSpeed == null) {
        statement.bindNull(34)
      } else {
        statement.bindDouble(34, _minSpeed.toDouble())
      }
      val _avgSpeed = entity.avgSpeed
      if (_avgSpeed == null) {
        statement.bindNull(35)
      } else {
        statement.bindDouble(35, _avgSpeed.toDouble())
      }
      val _maxSpeed = entity.maxSpeed
      if (_maxSpeed == null) {
        statement.bindNull(36)
      } else {
        statement.bindDouble(36, _maxSpeed.toDouble())
      }
      val _minPower = entity.minPower
      if (_minPower == null) {
        statement.bindNull(37)
      } else {
        statement.bindDouble(37, _minPower.toDouble())
      }
      val _avgPower = entity.avgPower
      if (_avgPower == null) {
        statement.bindNull(38)
      } else {
        statement.bindDouble(38, _avgPower.toDouble())
      }
      val _maxPower = entity.maxPower
      if (_maxPower == null) {
        statement.bindNull(39)
      } else {
        statement.bindDouble(39, _maxPower.toDouble())
      }
      val _minCadence = entity.minCadence
      if (_minCadence == null) {
        statement.bindNull(40)
      } else {
        statement.bindDouble(40, _minCadence.toDouble())
      }
      val _avgCadence = entity.avgCadence
      if (_avgCadence == null) {
        statement.bindNull(41)
      } else {
        statement.bindDouble(41, _avgCadence.toDouble())
      }
      val _maxCadence = entity.maxCadence
      if (_maxCadence == null) {
        statement.bindNull(42)
      } else {
        statement.bindDouble(42, _maxCadence.toDouble())
      }
      val _contexts = entity._contexts
      if (_contexts == null) {
        statement.bindNull(43)
      } else {
        statement.bindText(43, _contexts)
      }
      val _avgFootstrikeAngle = entity.avgFootstrikeAngle
      if (_avgFootstrikeAngle == null) {
        statement.bindNull(44)
      } else {
        // The three running-dynamics averages map to footStrikeAngleAvg, groundContactTimeAvg and
        // strideLengthAvg. Only averages are stored for these, with no min or max columns.
        statement.bindDouble(44, _avgFootstrikeAngle.toDouble())
      }
      val _avgGroundContactTime = entity.avgGroundContactTime
      if (_avgGroundContactTime == null) {
        statement.bindNull(45)
      } else {
        statement.bindDouble(45, _avgGroundContactTime.toDouble())
      }
      val _avgStrideLength = entity.avgStrideLength
      if (_avgStrideLength == null) {
        statement.bindNull(46)
      } else {
        statement.bindDouble(46, _avgStrideLength.toDouble())
      }
      val _id = entity.id
      if (_id == null) {
        statement.bindNull(47)
      } else {
        // id is an Int widened to Long and written into _id. If _id carries the table's key, a
        // non-null id that matches an existing row makes OR REPLACE replace that row. A NULL id
        // leaves the stored value to the table definition.
        statement.bindLong(47, _id.toLong())
      }
      val _tmp_10: Date? = entity.updateDate
      val _tmp_11: Long? = __workoutConverters.dateToTimestamp(_tmp_10)
      if (_tmp_11 == null) {
        statement.bindNull(48)
      } else {
        statement.bindLong(48, _tmp_11)
      }
      val _tmp_12: Date? = entity.createDate
      val _tmp_13: Long? = __workoutConverters.dateToTimestamp(_tmp_12)
      if (_tmp_13 == null) {
        statement.bindNull(49)
      } else {
        // createDate fills placeholder 49, the last one. Adding a column means appending both a
        // name and a ? to createQuery and binding the new value at index 50.
        statement.bindLong(49, _tmp_13)
      }
    }
  }

  /**
   * Deletes match on the entity's id alone, so every other field of the WorkoutInfo passed to
   * deleteWorkoutInfo is ignored.
   */
  private val __deleteAdapterOfWorkoutInfo: WorkoutInfoDeleteAdapter = WorkoutInfoDeleteAdapter()

  /**
   * Runs the insert with isReadOnly false and inTransaction true, so it happens in a write
   * transaction. If bind or step throws, the exception leaves performBlocking and the transaction
   * is not committed. The Long returned is the rowid SQLite assigns to the inserted row, also when
   * OR REPLACE removed an older row first.
   */
  override  fun saveWorkoutInfo(workoutInfo: WorkoutInfo): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfWorkoutInfo.insertAndReturnId(_connection, workoutInfo)
    _result
  }

  /**
   * _result starts at 0 and takes handle's count of changed rows. For one entity that is the
   * number of rows whose _id equals its id, so 0 means nothing matched; a null id always gives 0.
   */
  override  fun deleteWorkoutInfo(workoutInfo: WorkoutInfo): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfWorkoutInfo.handle(_connection, workoutInfo)
    _result
  }

  /**
   * Returns the localId of every row, in whatever order SQLite scans the table, since there is no
   * ORDER BY. An empty table gives an empty list. The read runs on a read-only connection without
   * a transaction.
   */
  override  fun getWorkoutInfoLocalIds(): List<String> {
    val _sql: String = "SELECT localId FROM workouts"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf<String>()
        // step advances one row per call and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: String
          // Column 0 is the only column the SELECT returns.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when step or getText throws.
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one row by localId and maps every column onto a new WorkoutInfo, or returns null when
   * no row matches. LIMIT 1 without ORDER BY means that if several rows share a localId, whichever
   * one SQLite reaches first is returned.
   */
  override  fun getWorkoutInfoByLocalId(localId: String): WorkoutInfo? {
    val _sql: String = "SELECT * FROM workouts where localId=? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // localId fills the single placeholder at index 1. The signature makes it non-null, so the
        // comparison is never against NULL.
        _stmt.bindText(_argIndex, localId)
        // Positions are looked up by name in the SELECT * result instead of being assumed, so they
        // stay correct even if the table's column order differs from the insert list. A missing
        // column makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workoutId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRouteName: Int = getColumnIndexOrThrow(_stmt, "routeName")
        val _columnIndexOfMets: Int = getColumnIndexOrThrow(_stmt, "mets")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfShoeId: Int = getColumnIndexOrThrow(_stmt, "shoeId")
        val _columnIndexOfRepetitions: Int = getColumnIndexOrThrow(_stmt, "repetitions")
        val _columnIndexOfWillpower: Int = getColumnIndexOrThrow(_stmt, "willpower")
        val _columnIndexOfUserGearId: Int = getColumnIndexOrThrow(_stmt, "userGearId")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfExtension: Int = getColumnIndexOrThrow(_stmt, "extension")
        // The names passed here are column names, and several differ from their properties:
        // isDefaultName feeds defaultName, activityId feeds activityTypeId and timeSeconds feeds
        // timeTaken.
        val _columnIndexOfDefaultName: Int = getColumnIndexOrThrow(_stmt, "isDefaultName")
        val _columnIndexOfRouteId: Int = getColumnIndexOrThrow(_stmt, "routeId")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOf_attributions: Int = getColumnIndexOrThrow(_stmt, "attributions")
        val _columnIndexOfServerCreateDate: Int = getColumnIndexOrThrow(_stmt, "serverCreateDate")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfTimeTaken: Int = getColumnIndexOrThrow(_stmt, "timeSeconds")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distanceMiles")
        val _columnIndexOfCaloriesBurned: Int = getColumnIndexOrThrow(_stmt, "calories")
        val _columnIndexOfStepsNumber: Int = getColumnIndexOrThrow(_stmt, "steps")
        val _columnIndexOfWeightLbs: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfEffortLevel: Int = getColumnIndexOrThrow(_stmt, "effort")
        val _columnIndexOfQualityLevel: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _columnIndexOfMinHr: Int = getColumnIndexOrThrow(_stmt, "heartRateMin")
        val _columnIndexOfAvgHr: Int = getColumnIndexOrThrow(_stmt, "heartRateAvg")
        val _columnIndexOfMaxHr: Int = getColumnIndexOrThrow(_stmt, "heartRateMax")
        val _columnIndexOfMinPace: Int = getColumnIndexOrThrow(_stmt, "paceMin")
        val _columnIndexOfAvgPace: Int = getColumnIndexOrThrow(_stmt, "paceAvg")
        val _columnIndexOfMaxPace: Int = getColumnIndexOrThrow(_stmt, "paceMax")
        val _columnIndexOfMinSpeed: Int = getColumnIndexOrThrow(_stmt, "speedMin")
        val _columnIndexOfAvgSpeed: Int = getColumnIndexOrThrow(_stmt, "speedAvg")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "speedMax")
        val _columnIndexOfMinPower: Int = getColumnIndexOrThrow(_stmt, "powerMin")
        val _columnIndexOfAvgPower: Int = getColumnIndexOrThrow(_stmt, "powerAvg")
        val _columnIndexOfMaxPower: Int = getColumnIndexOrThrow(_stmt, "powerMax")
        val _columnIndexOfMinCadence: Int = getColumnIndexOrThrow(_stmt, "cadenceMin")
        val _columnIndexOfAvgCadence: Int = getColumnIndexOrThrow(_stmt, "cadenceAvg")
        val _columnIndexOfMaxCadence: Int = getColumnIndexOrThrow(_stmt, "cadenceMax")
        val _columnIndexOf_contexts: Int = getColumnIndexOrThrow(_stmt, "contexts")
        val _columnIndexOfAvgFootstrikeAngle: Int = getColumnIndexOrThrow(_stmt, "footStrikeAngleAvg")
        val _columnIndexOfAvgGroundContactTime: Int = getColumnIndexOrThrow(_stmt, "groundContactTimeAvg")
        val _columnIndexOfAvgStrideLength: Int = getColumnIndexOrThrow(_stmt, "strideLengthAvg")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "updateDate")
        val _columnIndexOfCreateDate: Int = getColumnIndexOrThrow(_stmt, "createDate")
        // Declared val without an initializer and assigned in exactly one branch, so the compiler
        // enforces a single assignment before it is returned.
        val _result: WorkoutInfo?
        if (_stmt.step()) {
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          // Built with the no-argument constructor and filled through setters inside apply, so
          // WorkoutInfo needs an empty constructor and mutable properties. localId was read before
          // construction and is set first.
          _result = WorkoutInfo().apply {
            this.localId = _tmpLocalId
            val _tmpUserId: String?
            if (_stmt.isNull(_columnIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            }
            this.userId = _tmpUserId
            val _tmpWorkoutId: String?
            if (_stmt.isNull(_columnIndexOfWorkoutId)) {
              _tmpWorkoutId = null
            } else {
              _tmpWorkoutId = _stmt.getText(_columnIndexOfWorkoutId)
            }
            this.workoutId = _tmpWorkoutId
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            this.name = _tmpName
            val _tmpRouteName: String?
            if (_stmt.isNull(_columnIndexOfRouteName)) {
              _tmpRouteName = null
            } else {
              _tmpRouteName = _stmt.getText(_columnIndexOfRouteName)
            }
            this.routeName = _tmpRouteName
            val _tmpMets: Double?
            if (_stmt.isNull(_columnIndexOfMets)) {
              _tmpMets = null
            } else {
              // Double properties such as mets, distance and weightLbs take the stored REAL
              // unchanged.
              _tmpMets = _stmt.getDouble(_columnIndexOfMets)
            }
            this.mets = _tmpMets
            val _tmpNotes: String?
            if (_stmt.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _stmt.getText(_columnIndexOfNotes)
            }
            this.notes = _tmpNotes
            val _tmpShoeId: Int?
            if (_stmt.isNull(_columnIndexOfShoeId)) {
              _tmpShoeId = null
            } else {
              // Int properties read a Long and narrow it with toInt, which keeps only the low 32
              // bits: a stored 4294967297 comes back as 1, and 2147483648 as -2147483648. Values
              // written by saveWorkoutInfo always fit, since they started as Int.
              _tmpShoeId = _stmt.getLong(_columnIndexOfShoeId).toInt()
            }
            this.shoeId = _tmpShoeId
            val _tmpRepetitions: Int?
            if (_stmt.isNull(_columnIndexOfRepetitions)) {
              _tmpRepetitions = null
            } else {
              _tmpRepetitions = _stmt.getLong(_columnIndexOfRepetitions).toInt()
            }
            this.repetitions = _tmpRepetitions
            val _tmpWillpower: Float?
            if (_stmt.isNull(_columnIndexOfWillpower)) {
              _tmpWillpower = null
            } else {
              // Float properties read a Double and narrow it with toFloat, rounding to the nearest
              // Float. A value first written from a Float comes back identical.
              _tmpWillpower = _stmt.getDouble(_columnIndexOfWillpower).toFloat()
            }
            this.willpower = _tmpWillpower
            val _tmpUserGearId: String?
            if (_stmt.isNull(_columnIndexOfUserGearId)) {
              _tmpUserGearId = null
            } else {
              _tmpUserGearId = _stmt.getText(_columnIndexOfUserGearId)
            }
            this.userGearId = _tmpUserGearId
            val _tmpPrivacy: WorkoutPrivacy?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPrivacy)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfPrivacy)
            }
            // A NULL column reaches stringToWorkoutPrivacy as null. What comes back for null, or
            // for an unrecognised string, is decided by that converter alone.
            _tmpPrivacy = __workoutConverters.stringToWorkoutPrivacy(_tmp)
            this.privacy = _tmpPrivacy
            val _tmpExtension: String?
            if (_stmt.isNull(_columnIndexOfExtension)) {
              _tmpExtension = null
            } else {
              _tmpExtension = _stmt.getText(_columnIndexOfExtension)
            }
            this.extension = _tmpExtension
            val _tmpDefaultName: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfDefaultName)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfDefaultName).toInt()
            }
            // Any non-zero integer reads as true, so 1, 2 and -1 all give true. 0 gives false and
            // NULL stays null.
            _tmpDefaultName = _tmp_1?.let { it != 0 }
            this.defaultName = _tmpDefaultName
            val _tmpRouteId: Long?
            if (_stmt.isNull(_columnIndexOfRouteId)) {
              _tmpRouteId = null
            } else {
              // routeId is a Long property and is read without narrowing.
              _tmpRouteId = _stmt.getLong(_columnIndexOfRouteId)
            }
            this.routeId = _tmpRouteId
            val _tmpActivityTypeId: String?
            if (_stmt.isNull(_columnIndexOfActivityTypeId)) {
              _tmpActivityTypeId = null
            } else {
              _tmpActivityTypeId = _stmt.getText(_columnIndexOfActivityTypeId)
            }
            this.activityTypeId = _tmpActivityTypeId
            val _tmp_attributions: String?
            if (_stmt.isNull(_columnIndexOf_attributions)) {
              _tmp_attributions = null
            } else {
              _tmp_attributions = _stmt.getText(_columnIndexOf_attributions)
            }
            this._attributions = _tmp_attributions
            val _tmpServerCreateDate: Date?
            val _tmp_2: Long?
            if (_stmt.isNull(_columnIndexOfServerCreateDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfServerCreateDate)
            }
            // fromTimestamp receives null for a NULL column, and whatever it returns, a Date or
            // null, is assigned as is.
            _tmpServerCreateDate = __workoutConverters.fromTimestamp(_tmp_2)
            this.serverCreateDate = _tmpServerCreateDate
            val _tmpStartDateTime: Date?
            val _tmp_3: Long?
            if (_stmt.isNull(_columnIndexOfStartDateTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfStartDateTime)
            }
            _tmpStartDateTime = __workoutConverters.fromTimestamp(_tmp_3)
            this.startDateTime = _tmpStartDateTime
            val _tmpEndDateTime: Date?
            val _tmp_4: Long?
            if (_stmt.isNull(_columnIndexOfEndDateTime)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfEndDateTime)
            }
            _tmpEndDateTime = __workoutConverters.fromTimestamp(_tmp_4)
            this.endDateTime = _tmpEndDateTime
            val _tmpTimeTaken: Int?
            if (_stmt.isNull(_columnIndexOfTimeTaken)) {
              _tmpTimeTaken = null
            } else {
              // timeSeconds is narrowed to Int like the other integer columns.
              _tmpTimeTaken = _stmt.getLong(_columnIndexOfTimeTaken).toInt()
            }
            this.timeTaken = _tmpTimeTaken
            val _tmpDistance: Double?
            if (_stmt.isNull(_columnIndexOfDistance)) {
              _tmpDistance = null
            } else {
              _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
            }
            this.distance = _tmpDistance
            val _tmpCaloriesBurned: Int?
            if (_stmt.isNull(_columnIndexOfCaloriesBurned)) {
              _tmpCaloriesBurned = null
            } else {
              _tmpCaloriesBurned = _stmt.getLong(_columnIndexOfCaloriesBurned).toInt()
            }
            this.caloriesBurned = _tmpCaloriesBurned
            val _tmpStepsNumber: Int?
            if (_stmt.isNull(_columnIndexOfStepsNumber)) {
              _tmpStepsNumber = null
            } else {
              _tmpStepsNumber = _stmt.getLong(_columnIndexOfStepsNumber).toInt()
            }
            this.stepsNumber = _tmpStepsNumber
            val _tmpWeightLbs: Double?
            if (_stmt.isNull(_columnIndexOfWeightLbs)) {
              _tmpWeightLbs = null
            } else {
              _tmpWeightLbs = _stmt.getDouble(_columnIndexOfWeightLbs)
            }
            this.weightLbs = _tmpWeightLbs
            val _tmpEffortLevel: Int?
            if (_stmt.isNull(_columnIndexOfEffortLevel)) {
              _tmpEffortLevel = null
            } else {
              _tmpEffortLevel = _stmt.getLong(_columnIndexOfEffortLevel).toInt()
            }
            this.effortLevel = _tmpEffortLevel
            val _tmpQualityLevel: Int?
            if (_stmt.isNull(_columnIndexOfQualityLevel)) {
              _tmpQualityLevel = null
            } else {
              _tmpQualityLevel = _stmt.getLong(_columnIndexOfQualityLevel).toInt()
            }
            this.qualityLevel = _tmpQualityLevel
            val _tmpMinHr: Int?
            if (_stmt.isNull(_columnIndexOfMinHr)) {
              _tmpMinHr = null
            } else {
              _tmpMinHr = _stmt.getLong(_columnIndexOfMinHr).toInt()
            }
            this.minHr = _tmpMinHr
            val _tmpAvgHr: Int?
            if (_stmt.isNull(_columnIndexOfAvgHr)) {
              _tmpAvgHr = null
            } else {
              _tmpAvgHr = _stmt.getLong(_columnIndexOfAvgHr).toInt()
            }
            this.avgHr = _tmpAvgHr
            val _tmpMaxHr: Int?
            if (_stmt.isNull(_columnIndexOfMaxHr)) {
              _tmpMaxHr = null
            } else {
              _tmpMaxHr = _stmt.getLong(_columnIndexOfMaxHr).toInt()
            }
            this.maxHr = _tmpMaxHr
            val _tmpMinPace: Float?
            if (_stmt.isNull(_columnIndexOfMinPace)) {
              _tmpMinPace = null
            } else {
              // All twelve min, avg and max values for pace, speed, power and cadence go through
              // this Float narrowing.
              _tmpMinPace = _stmt.getDouble(_columnIndexOfMinPace).toFloat()
            }
            this.minPace = _tmpMinPace
            val _tmpAvgPace: Float?
            if (_stmt.isNull(_columnIndexOfAvgPace)) {
              _tmpAvgPace = null
            } else {
              _tmpAvgPace = _stmt.getDouble(_columnIndexOfAvgPace).toFloat()
            }
            this.avgPace = _tmpAvgPace
            val _tmpMaxPace: Float?
            if (_stmt.isNull(_columnIndexOfMaxPace)) {
              _tmpMaxPace = null
            } else {
              _tmpMaxPace = _stmt.getDouble(_columnIndexOfMaxPace).toFloat()
            }
            this.maxPace = _tmpMaxPace
            val _tmpMinSpeed: Float?
            if (_stmt.isNull(_columnIndexOfMinSpeed)) {
              _tmpMinSpeed = null
            } else {
              _tmpMinSpeed = _stmt.getDouble(_columnIndexOfMinSpeed).toFloat()
            }
            this.minSpeed = _tmpMinSpeed
            val _tmpAvgSpeed: Float?
            if (_stmt.isNull(_columnIndexOfAvgSpeed)) {
              _tmpAvgSpeed = null
            } else {
              _tmpAvgSpeed = _stmt.getDouble(_columnIndexOfAvgSpeed).toFloat()
            }
            this.avgSpeed = _tmpAvgSpeed
            val _tmpMaxSpeed: Float?
            if (_stmt.isNull(_columnIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null
            } else {
              _tmpMaxSpeed = _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat()
            }
            this.maxSpeed = _tmpMaxSpeed
            val _tmpMinPower: Float?
            if (_stmt.isNull(_columnIndexOfMinPower)) {
              _tmpMinPower = null
            } else {
              _tmpMinPower = _stmt.getDouble(_columnIndexOfMinPower).toFloat()
            }
            this.minPower = _tmpMinPower
            val _tmpAvgPower: Float?
            if (_stmt.isNull(_columnIndexOfAvgPower)) {
              _tmpAvgPower = null
            } else {
              _tmpAvgPower = _stmt.getDouble(_columnIndexOfAvgPower).toFloat()
            }
            this.avgPower = _tmpAvgPower
            val _tmpMaxPower: Float?
            if (_stmt.isNull(_columnIndexOfMaxPower)) {
              _tmpMaxPower = null
            } else {
              _tmpMaxPower = _stmt.getDouble(_columnIndexOfMaxPower).toFloat()
            }
            this.maxPower = _tmpMaxPower
            val _tmpMinCadence: Float?
            if (_stmt.isNull(_columnIndexOfMinCadence)) {
              _tmpMinCadence = null
            } else {
              _tmpMinCadence = _stmt.getDouble(_columnIndexOfMinCadence).toFloat()
            }
            this.minCadence = _tmpMinCadence
            val _tmpAvgCadence: Float?
            if (_stmt.isNull(_columnIndexOfAvgCadence)) {
              _tmpAvgCadence = null
            } else {
              _tmpAvgCadence = _stmt.getDouble(_columnIndexOfAvgCadence).toFloat()
            }
            this.avgCadence = _tmpAvgCadence
            val _tmpMaxCadence: Float?
            if (_stmt.isNull(_columnIndexOfMaxCadence)) {
              _tmpMaxCadence = null
            } else {
              _tmpMaxCadence = _stmt.getDouble(_columnIndexOfMaxCadence).toFloat()
            }
            this.maxCadence = _tmpMaxCadence
            val _tmp_contexts: String?
            if (_stmt.isNull(_columnIndexOf_contexts)) {
              _tmp_contexts = null
            } else {
              _tmp_contexts = _stmt.getText(_columnIndexOf_contexts)
            }
            // _contexts, like _attributions, is assigned the raw text, with no parsing here.
            this._contexts = _tmp_contexts
            val _tmpAvgFootstrikeAngle: Float?
            if (_stmt.isNull(_columnIndexOfAvgFootstrikeAngle)) {
              _tmpAvgFootstrikeAngle = null
            } else {
              _tmpAvgFootstrikeAngle = _stmt.getDouble(_columnIndexOfAvgFootstrikeAngle).toFloat()
            }
            this.avgFootstrikeAngle = _tmpAvgFootstrikeAngle
            val _tmpAvgGroundContactTime: Float?
            if (_stmt.isNull(_columnIndexOfAvgGroundContactTime)) {
              _tmpAvgGroundContactTime = null
            } else {
              _tmpAvgGroundContactTime = _stmt.getDouble(_columnIndexOfAvgGroundContactTime).toFloat()
            }
            this.avgGroundContactTime = _tmpAvgGroundContactTime
            val _tmpAvgStrideLength: Float?
            if (_stmt.isNull(_columnIndexOfAvgStrideLength)) {
              _tmpAvgStrideLength = null
            } else {
              _tmpAvgStrideLength = _stmt.getDouble(_columnIndexOfAvgStrideLength).toFloat()
            }
            this.avgStrideLength = _tmpAvgStrideLength
            val _tmpId: Int?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              // _id is narrowed to the Int id with the same low-32-bit rule, while getWorkoutById
              // takes a Long. An _id above Int.MAX_VALUE would appear in the object as a different
              // number.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            }
            this.id = _tmpId
            val _tmpUpdateDate: Date?
            val _tmp_5: Long?
            if (_stmt.isNull(_columnIndexOfUpdateDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfUpdateDate)
            }
            _tmpUpdateDate = __workoutConverters.fromTimestamp(_tmp_5)
            this.updateDate = _tmpUpdateDate
            val _tmpCreateDate: Date?
            val _tmp_6: Long?
            if (_stmt.isNull(_columnIndexOfCreateDate)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfCreateDate)
            }
            _tmpCreateDate = __workoutConverters.fromTimestamp(_tmp_6)
            this.createDate = _tmpCreateDate
          }
        } else {
          // When no row matches, null is returned and the statement is still closed by finally.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same column lookup and mapping as getWorkoutInfoByLocalId, keyed on _id instead. A
   * change to either mapping block has to be made in both.
   */
  override  fun getWorkoutById(id: Long): WorkoutInfo? {
    val _sql: String = "SELECT * FROM workouts where _id=? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Long id binds as is. An id that matches no row returns null rather than throwing,
        // and LIMIT 1 means at most one row is read.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "localId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfWorkoutId: Int = getColumnIndexOrThrow(_stmt, "workoutId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRouteName: Int = getColumnIndexOrThrow(_stmt, "routeName")
        val _columnIndexOfMets: Int = getColumnIndexOrThrow(_stmt, "mets")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfShoeId: Int = getColumnIndexOrThrow(_stmt, "shoeId")
        val _columnIndexOfRepetitions: Int = getColumnIndexOrThrow(_stmt, "repetitions")
        val _columnIndexOfWillpower: Int = getColumnIndexOrThrow(_stmt, "willpower")
        val _columnIndexOfUserGearId: Int = getColumnIndexOrThrow(_stmt, "userGearId")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfExtension: Int = getColumnIndexOrThrow(_stmt, "extension")
        val _columnIndexOfDefaultName: Int = getColumnIndexOrThrow(_stmt, "isDefaultName")
        val _columnIndexOfRouteId: Int = getColumnIndexOrThrow(_stmt, "routeId")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOf_attributions: Int = getColumnIndexOrThrow(_stmt, "attributions")
        val _columnIndexOfServerCreateDate: Int = getColumnIndexOrThrow(_stmt, "serverCreateDate")
        val _columnIndexOfStartDateTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfEndDateTime: Int = getColumnIndexOrThrow(_stmt, "endTime")
        val _columnIndexOfTimeTaken: Int = getColumnIndexOrThrow(_stmt, "timeSeconds")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distanceMiles")
        val _columnIndexOfCaloriesBurned: Int = getColumnIndexOrThrow(_stmt, "calories")
        val _columnIndexOfStepsNumber: Int = getColumnIndexOrThrow(_stmt, "steps")
        val _columnIndexOfWeightLbs: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfEffortLevel: Int = getColumnIndexOrThrow(_stmt, "effort")
        val _columnIndexOfQualityLevel: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _columnIndexOfMinHr: Int = getColumnIndexOrThrow(_stmt, "heartRateMin")
        val _columnIndexOfAvgHr: Int = getColumnIndexOrThrow(_stmt, "heartRateAvg")
        val _columnIndexOfMaxHr: Int = getColumnIndexOrThrow(_stmt, "heartRateMax")
        val _columnIndexOfMinPace: Int = getColumnIndexOrThrow(_stmt, "paceMin")
        val _columnIndexOfAvgPace: Int = getColumnIndexOrThrow(_stmt, "paceAvg")
        val _columnIndexOfMaxPace: Int = getColumnIndexOrThrow(_stmt, "paceMax")
        val _columnIndexOfMinSpeed: Int = getColumnIndexOrThrow(_stmt, "speedMin")
        val _columnIndexOfAvgSpeed: Int = getColumnIndexOrThrow(_stmt, "speedAvg")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "speedMax")
        val _columnIndexOfMinPower: Int = getColumnIndexOrThrow(_stmt, "powerMin")
        val _columnIndexOfAvgPower: Int = getColumnIndexOrThrow(_stmt, "powerAvg")
        val _columnIndexOfMaxPower: Int = getColumnIndexOrThrow(_stmt, "powerMax")
        val _columnIndexOfMinCadence: Int = getColumnIndexOrThrow(_stmt, "cadenceMin")
        val _columnIndexOfAvgCadence: Int = getColumnIndexOrThrow(_stmt, "cadenceAvg")
        val _columnIndexOfMaxCadence: Int = getColumnIndexOrThrow(_stmt, "cadenceMax")
        val _columnIndexOf_contexts: Int = getColumnIndexOrThrow(_stmt, "contexts")
        val _columnIndexOfAvgFootstrikeAngle: Int = getColumnIndexOrThrow(_stmt, "footStrikeAngleAvg")
        val _columnIndexOfAvgGroundContactTime: Int = getColumnIndexOrThrow(_stmt, "groundContactTimeAvg")
        val _columnIndexOfAvgStrideLength: Int = getColumnIndexOrThrow(_stmt, "strideLengthAvg")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUpdateDate: Int = getColumnIndexOrThrow(_stmt, "updateDate")
        val _columnIndexOfCreateDate: Int = getColumnIndexOrThrow(_stmt, "createDate")
        val _result: WorkoutInfo?
        if (_stmt.step()) {
          val _tmpLocalId: String?
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getText(_columnIndexOfLocalId)
          }
          // A new WorkoutInfo is built on every call, so repeated lookups of the same id return
          // separate objects, not a cached one.
          _result = WorkoutInfo().apply {
            this.localId = _tmpLocalId
            val _tmpUserId: String?
            if (_stmt.isNull(_columnIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            }
            this.userId = _tmpUserId
            val _tmpWorkoutId: String?
            if (_stmt.isNull(_columnIndexOfWorkoutId)) {
              _tmpWorkoutId = null
            } else {
              _tmpWorkoutId = _stmt.getText(_columnIndexOfWorkoutId)
            }
            this.workoutId = _tmpWorkoutId
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            this.name = _tmpName
            val _tmpRouteName: String?
            if (_stmt.isNull(_columnIndexOfRouteName)) {
              _tmpRouteName = null
            } else {
              _tmpRouteName = _stmt.getText(_columnIndexOfRouteName)
            }
            this.routeName = _tmpRouteName
            val _tmpMets: Double?
            if (_stmt.isNull(_columnIndexOfMets)) {
              _tmpMets = null
            } else {
              _tmpMets = _stmt.getDouble(_columnIndexOfMets)
            }
            this.mets = _tmpMets
            val _tmpNotes: String?
            if (_stmt.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _stmt.getText(_columnIndexOfNotes)
            }
            this.notes = _tmpNotes
            val _tmpShoeId: Int?
            if (_stmt.isNull(_columnIndexOfShoeId)) {
              _tmpShoeId = null
            } else {
              _tmpShoeId = _stmt.getLong(_columnIndexOfShoeId).toInt()
            }
            this.shoeId = _tmpShoeId
            val _tmpRepetitions: Int?
            if (_stmt.isNull(_columnIndexOfRepetitions)) {
              _tmpRepetitions = null
            } else {
              _tmpRepetitions = _stmt.getLong(_columnIndexOfRepetitions).toInt()
            }
            this.repetitions = _tmpRepetitions
            val _tmpWillpower: Float?
            if (_stmt.isNull(_columnIndexOfWillpower)) {
              _tmpWillpower = null
            } else {
              _tmpWillpower = _stmt.getDouble(_columnIndexOfWillpower).toFloat()
            }
            this.willpower = _tmpWillpower
            val _tmpUserGearId: String?
            if (_stmt.isNull(_columnIndexOfUserGearId)) {
              _tmpUserGearId = null
            } else {
              _tmpUserGearId = _stmt.getText(_columnIndexOfUserGearId)
            }
            this.userGearId = _tmpUserGearId
            val _tmpPrivacy: WorkoutPrivacy?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPrivacy)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfPrivacy)
            }
            _tmpPrivacy = __workoutConverters.stringToWorkoutPrivacy(_tmp)
            this.privacy = _tmpPrivacy
            val _tmpExtension: String?
            if (_stmt.isNull(_columnIndexOfExtension)) {
              _tmpExtension = null
            } else {
              _tmpExtension = _stmt.getText(_columnIndexOfExtension)
            }
            this.extension = _tmpExtension
            val _tmpDefaultName: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfDefaultName)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfDefaultName).toInt()
            }
            // A Boolean saved by this DAO round-trips exactly: true is stored as 1 and reads back
            // as true, false is stored as 0 and reads back as false.
            _tmpDefaultName = _tmp_1?.let { it != 0 }
            this.defaultName = _tmpDefaultName
            val _tmpRouteId: Long?
            if (_stmt.isNull(_columnIndexOfRouteId)) {
              _tmpRouteId = null
            } else {
              _tmpRouteId = _stmt.getLong(_columnIndexOfRouteId)
            }
            this.routeId = _tmpRouteId
            val _tmpActivityTypeId: String?
            if (_stmt.isNull(_columnIndexOfActivityTypeId)) {
              _tmpActivityTypeId = null
            } else {
              _tmpActivityTypeId = _stmt.getText(_columnIndexOfActivityTypeId)
            }
            this.activityTypeId = _tmpActivityTypeId
            val _tmp_attributions: String?
            if (_stmt.isNull(_columnIndexOf_attributions)) {
              _tmp_attributions = null
            } else {
              _tmp_attributions = _stmt.getText(_columnIndexOf_attributions)
            }
            this._attributions = _tmp_attributions
            val _tmpServerCreateDate: Date?
            val _tmp_2: Long?
            if (_stmt.isNull(_columnIndexOfServerCreateDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfServerCreateDate)
            }
            _tmpServerCreateDate = __workoutConverters.fromTimestamp(_tmp_2)
            this.serverCreateDate = _tmpServerCreateDate
            val _tmpStartDateTime: Date?
            val _tmp_3: Long?
            if (_stmt.isNull(_columnIndexOfStartDateTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfStartDateTime)
            }
            _tmpStartDateTime = __workoutConverters.fromTimestamp(_tmp_3)
            this.startDateTime = _tmpStartDateTime
            val _tmpEndDateTime: Date?
            val _tmp_4: Long?
            if (_stmt.isNull(_columnIndexOfEndDateTime)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfEndDateTime)
            }
            _tmpEndDateTime = __workoutConverters.fromTimestamp(_tmp_4)
            this.endDateTime = _tmpEndDateTime
            val _tmpTimeTaken: Int?
            if (_stmt.isNull(_columnIndexOfTimeTaken)) {
              _tmpTimeTaken = null
            } else {
              _tmpTimeTaken = _stmt.getLong(_columnIndexOfTimeTaken).toInt()
            }
            this.timeTaken = _tmpTimeTaken
            val _tmpDistance: Double?
            if (_stmt.isNull(_columnIndexOfDistance)) {
              _tmpDistance = null
            } else {
              _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
            }
            this.distance = _tmpDistance
            val _tmpCaloriesBurned: Int?
            if (_stmt.isNull(_columnIndexOfCaloriesBurned)) {
              _tmpCaloriesBurned = null
            } else {
              _tmpCaloriesBurned = _stmt.getLong(_columnIndexOfCaloriesBurned).toInt()
            }
            this.caloriesBurned = _tmpCaloriesBurned
            val _tmpStepsNumber: Int?
            if (_stmt.isNull(_columnIndexOfStepsNumber)) {
              _tmpStepsNumber = null
            } else {
              _tmpStepsNumber = _stmt.getLong(_columnIndexOfStepsNumber).toInt()
            }
            this.stepsNumber = _tmpStepsNumber
            val _tmpWeightLbs: Double?
            if (_stmt.isNull(_columnIndexOfWeightLbs)) {
              _tmpWeightLbs = null
            } else {
              _tmpWeightLbs = _stmt.getDouble(_columnIndexOfWeightLbs)
            }
            this.weightLbs = _tmpWeightLbs
            val _tmpEffortLevel: Int?
            if (_stmt.isNull(_columnIndexOfEffortLevel)) {
              _tmpEffortLevel = null
            } else {
              _tmpEffortLevel = _stmt.getLong(_columnIndexOfEffortLevel).toInt()
            }
            this.effortLevel = _tmpEffortLevel
            val _tmpQualityLevel: Int?
            if (_stmt.isNull(_columnIndexOfQualityLevel)) {
              _tmpQualityLevel = null
            } else {
              _tmpQualityLevel = _stmt.getLong(_columnIndexOfQualityLevel).toInt()
            }
            this.qualityLevel = _tmpQualityLevel
            val _tmpMinHr: Int?
            if (_stmt.isNull(_columnIndexOfMinHr)) {
              _tmpMinHr = null
            } else {
              _tmpMinHr = _stmt.getLong(_columnIndexOfMinHr).toInt()
            }
            this.minHr = _tmpMinHr
            val _tmpAvgHr: Int?
            if (_stmt.isNull(_columnIndexOfAvgHr)) {
              _tmpAvgHr = null
            } else {
              _tmpAvgHr = _stmt.getLong(_columnIndexOfAvgHr).toInt()
            }
            this.avgHr = _tmpAvgHr
            val _tmpMaxHr: Int?
            if (_stmt.isNull(_columnIndexOfMaxHr)) {
              _tmpMaxHr = null
            } else {
              _tmpMaxHr = _stmt.getLong(_columnIndexOfMaxHr).toInt()
            }
            this.maxHr = _tmpMaxHr
            val _tmpMinPace: Float?
            if (_stmt.isNull(_columnIndexOfMinPace)) {
              _tmpMinPace = null
            } else {
              _tmpMinPace = _stmt.getDouble(_columnIndexOfMinPace).toFloat()
            }
            this.minPace = _tmpMinPace
            val _tmpAvgPace: Float?
            if (_stmt.isNull(_columnIndexOfAvgPace)) {
              _tmpAvgPace = null
            } else {
              _tmpAvgPace = _stmt.getDouble(_columnIndexOfAvgPace).toFloat()
            }
            this.avgPace = _tmpAvgPace
            val _tmpMaxPace: Float?
            if (_stmt.isNull(_columnIndexOfMaxPace)) {
              _tmpMaxPace = null
            } else {
              _tmpMaxPace = _stmt.getDouble(_columnIndexOfMaxPace).toFloat()
            }
            this.maxPace = _tmpMaxPace
            val _tmpMinSpeed: Float?
            if (_stmt.isNull(_columnIndexOfMinSpeed)) {
              _tmpMinSpeed = null
            } else {
              _tmpMinSpeed = _stmt.getDouble(_columnIndexOfMinSpeed).toFloat()
            }
            this.minSpeed = _tmpMinSpeed
            val _tmpAvgSpeed: Float?
            if (_stmt.isNull(_columnIndexOfAvgSpeed)) {
              _tmpAvgSpeed = null
            } else {
              _tmpAvgSpeed = _stmt.getDouble(_columnIndexOfAvgSpeed).toFloat()
            }
            this.avgSpeed = _tmpAvgSpeed
            val _tmpMaxSpeed: Float?
            if (_stmt.isNull(_columnIndexOfMaxSpeed)) {
              _tmpMaxSpeed = null
            } else {
              _tmpMaxSpeed = _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat()
            }
            this.maxSpeed = _tmpMaxSpeed
            val _tmpMinPower: Float?
            if (_stmt.isNull(_columnIndexOfMinPower)) {
              _tmpMinPower = null
            } else {
              _tmpMinPower = _stmt.getDouble(_columnIndexOfMinPower).toFloat()
            }
            this.minPower = _tmpMinPower
            val _tmpAvgPower: Float?
            if (_stmt.isNull(_columnIndexOfAvgPower)) {
              _tmpAvgPower = null
            } else {
              _tmpAvgPower = _stmt.getDouble(_columnIndexOfAvgPower).toFloat()
            }
            this.avgPower = _tmpAvgPower
            val _tmpMaxPower: Float?
            if (_stmt.isNull(_columnIndexOfMaxPower)) {
              _tmpMaxPower = null
            } else {
              _tmpMaxPower = _stmt.getDouble(_columnIndexOfMaxPower).toFloat()
            }
            this.maxPower = _tmpMaxPower
            val _tmpMinCadence: Float?
            if (_stmt.isNull(_columnIndexOfMinCadence)) {
              _tmpMinCadence = null
            } else {
              _tmpMinCadence = _stmt.getDouble(_columnIndexOfMinCadence).toFloat()
            }
            this.minCadence = _tmpMinCadence
            val _tmpAvgCadence: Float?
            if (_stmt.isNull(_columnIndexOfAvgCadence)) {
              _tmpAvgCadence = null
            } else {
              _tmpAvgCadence = _stmt.getDouble(_columnIndexOfAvgCadence).toFloat()
            }
            this.avgCadence = _tmpAvgCadence
            val _tmpMaxCadence: Float?
            if (_stmt.isNull(_columnIndexOfMaxCadence)) {
              _tmpMaxCadence = null
            } else {
              _tmpMaxCadence = _stmt.getDouble(_columnIndexOfMaxCadence).toFloat()
            }
            this.maxCadence = _tmpMaxCadence
            val _tmp_contexts: String?
            if (_stmt.isNull(_columnIndexOf_contexts)) {
              _tmp_contexts = null
            } else {
              _tmp_contexts = _stmt.getText(_columnIndexOf_contexts)
            }
            this._contexts = _tmp_contexts
            val _tmpAvgFootstrikeAngle: Float?
            if (_stmt.isNull(_columnIndexOfAvgFootstrikeAngle)) {
              _tmpAvgFootstrikeAngle = null
            } else {
              _tmpAvgFootstrikeAngle = _stmt.getDouble(_columnIndexOfAvgFootstrikeAngle).toFloat()
            }
            this.avgFootstrikeAngle = _tmpAvgFootstrikeAngle
            val _tmpAvgGroundContactTime: Float?
            if (_stmt.isNull(_columnIndexOfAvgGroundContactTime)) {
              _tmpAvgGroundContactTime = null
            } else {
              _tmpAvgGroundContactTime = _stmt.getDouble(_columnIndexOfAvgGroundContactTime).toFloat()
            }
            this.avgGroundContactTime = _tmpAvgGroundContactTime
            val _tmpAvgStrideLength: Float?
            if (_stmt.isNull(_columnIndexOfAvgStrideLength)) {
              _tmpAvgStrideLength = null
            } else {
              _tmpAvgStrideLength = _stmt.getDouble(_columnIndexOfAvgStrideLength).toFloat()
            }
            this.avgStrideLength = _tmpAvgStrideLength
            val _tmpId: Int?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              // Reading id back after getWorkoutById(n) gives n only when n fits in an Int. For
              // example, looking up 4294967297 finds that row but reports id 1.
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            }
            this.id = _tmpId
            val _tmpUpdateDate: Date?
            val _tmp_5: Long?
            if (_stmt.isNull(_columnIndexOfUpdateDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getLong(_columnIndexOfUpdateDate)
            }
            _tmpUpdateDate = __workoutConverters.fromTimestamp(_tmp_5)
            this.updateDate = _tmpUpdateDate
            val _tmpCreateDate: Date?
            val _tmp_6: Long?
            if (_stmt.isNull(_columnIndexOfCreateDate)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfCreateDate)
            }
            _tmpCreateDate = __workoutConverters.fromTimestamp(_tmp_6)
            this.createDate = _tmpCreateDate
          }
        } else {
          _result = null
        }
        // The mapped WorkoutInfo, or null, becomes the value of performBlocking and so of
        // getWorkoutById.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every workout row whose _id is not in pendingWorkoutIds, keeping only the listed ones.
   * The SQL is built on each call because the number of placeholders equals the list size: three
   * ids give NOT IN (?,?,?).
   */
  override  fun deleteNotInPendingWorkouts(pendingWorkoutIds: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Rows whose _id is NULL survive a non-empty list, since NULL NOT IN (...) evaluates to NULL
    // rather than true.
    _stringBuilder.append("DELETE FROM workouts where _id NOT IN (")
    val _inputSize: Int = pendingWorkoutIds.size
    // appendPlaceholders writes one comma-separated ? per id. An empty list gives NOT IN (), which
    // SQLite treats as true for every row, so the whole table is emptied. Duplicate ids only
    // repeat a value. A list longer than SQLite's host-parameter limit makes prepare fail.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs in a write transaction, so the delete applies fully or not at all. The count of deleted
    // rows is not returned.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids bind in list order starting at index 1, one per placeholder, so the number bound
        // always equals the number of placeholders built above.
        for (_item: Long in pendingWorkoutIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the DELETE. Its boolean result, false for a statement that yields
        // no rows, is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Lists the converter classes the database builder must supply. It is empty because this DAO
     * constructs its own WorkoutConverters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
