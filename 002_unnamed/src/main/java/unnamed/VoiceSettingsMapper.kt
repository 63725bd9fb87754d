/*
 * Reads and writes rows of the fitnessSessionActivity table in a LocalDatabase. Each public method
 * passes a lambda to DatabaseRunner.perform, which supplies a connection to a companion helper.
 * The read helpers open a statement, step through rows, convert each column and close the
 * statement in finally. List columns are stored as strings joined with ';', and media is stored as
 * Gson JSON. The shared type converters map the stored activity-name, field and muscle-group
 * strings back, while related activities are split directly.
 */
package unnamed

import io.uacf.fitnesssession.internal.model.activity.ActivityMedia
import com.google.gson.Gson

internal class VoiceSettingsMapper(
    private val __db: LocalDatabase
) : FitnessSessionActivityDao {
    /**
     * One converter instance per mapper, shared by both read paths.
     */
    private val __fitnessSessionActivityTypeConverters = FitnessSessionActivityTypeConverters()
    private val __insertAdapterOfFitnessSessionActivityEntity: InsertAdapter<FitnessSessionActivityEntity>
    private val __deleteAdapterOfFitnessSessionActivityEntity: UpdateAdapter<FitnessSessionActivityEntity>
    init {
        // Binds one entity to statement parameters 1 to 7: id, rank, activity names, related
        // activities, fields, muscle groups and media. Nullable values bind SQL NULL rather than
        // text.
        this.__insertAdapterOfFitnessSessionActivityEntity = object : InsertAdapter<FitnessSessionActivityEntity>() {
            override fun bind(statement: SqliteStatement, entity: FitnessSessionActivityEntity) {
                statement.bindString(1, entity.id)
                val _tmpRank: String? = entity.rank
                if (_tmpRank == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpRank)
                }
                // Each list is joined with ';' after mapping its items through JoinTransform, so a
                // null list binds NULL while an empty list binds an empty string.
                val _tmpActivityNames: String? = entity.activityNames?.joinToString(";", transform = JoinTransform(13))
                if (_tmpActivityNames == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpActivityNames)
                }
                val _tmpRelatedActivities: String? = entity.relatedActivities?.joinToString(";", transform = JoinTransform(14))
                if (_tmpRelatedActivities == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpRelatedActivities)
                }
                val _tmpFields: String? = entity.fields?.joinToString(";", transform = JoinTransform(11))
                if (_tmpFields == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpFields)
                }
                val _tmpMuscleGroups: String? = entity.muscleGroups?.joinToString(";", transform = JoinTransform(12))
                if (_tmpMuscleGroups == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpMuscleGroups)
                }
                // Media is always bound as text: Gson writes a null media as the string null, so
                // this column never gets SQL NULL from this adapter.
                val _tmp: String = Gson().toJson(entity.media)
                statement.bindString(7, _tmp)
            }
        }
        this.__deleteAdapterOfFitnessSessionActivityEntity = FitnessSessionActivityDeleteAdapter()
    }

    /**
     * Returns every row as an entity, or an empty list when the table is empty.
     */
    override fun getAllActivities(): List<FitnessSessionActivityEntity> {
        return DatabaseRunner.perform(__db, true, false) { queryAllActivities(this, it) }
    }

    companion object {
        private fun queryAllActivities(`$mapper`: VoiceSettingsMapper, connection: QueryParams): ArrayList<FitnessSessionActivityEntity> {
            // The indexes 0 to 5 below are fixed and must follow this select list's order, so
            // adding or reordering a column here shifts every index.
            val _stmt: SqliteStatement = connection.open("SELECT id, rank, activity_names, fields, muscle_groups, media FROM fitnessSessionActivity")
            try {
                val _cursorIndexOfId: Int = 0
                val _cursorIndexOfRank: Int = 1
                val _cursorIndexOfActivityNames: Int = 2
                val _cursorIndexOfFields: Int = 3
                val _cursorIndexOfMuscleGroups: Int = 4
                val _cursorIndexOfMedia: Int = 5
                val _result: ArrayList<FitnessSessionActivityEntity> = ArrayList<FitnessSessionActivityEntity>()
                // step moves to the next row and returns false after the last one, so the loop
                // ends and an empty table yields an empty list.
                while (_stmt.step()) {
                    val _item: FitnessSessionActivityEntity
                    val _tmpId: String
                    // id is read without a null check because the entity takes a non-null string.
                    _tmpId = _stmt.getString(_cursorIndexOfId)
                    val _tmpRank: String?
                    if (_stmt.isNull(_cursorIndexOfRank)) {
                        _tmpRank = null
                    } else {
                        _tmpRank = _stmt.getString(_cursorIndexOfRank)
                    }
                    val _tmpActivityNames: String?
                    if (_stmt.isNull(_cursorIndexOfActivityNames)) {
                        _tmpActivityNames = null
                    } else {
                        _tmpActivityNames = _stmt.getString(_cursorIndexOfActivityNames)
                    }
                    // The raw string, null included, goes to the converter, which decides how null
                    // or empty text becomes a list.
                    val _tmpActivityNames_1 = `$mapper`.__fitnessSessionActivityTypeConverters.toActivityNames(_tmpActivityNames)
                    val _tmpFields_1: String?
                    if (_stmt.isNull(_cursorIndexOfFields)) {
                        _tmpFields_1 = null
                    } else {
                        _tmpFields_1 = _stmt.getString(_cursorIndexOfFields)
                    }
                    val _tmpFields_2 = `$mapper`.__fitnessSessionActivityTypeConverters.toFields(_tmpFields_1)
                    val _tmpMuscleGroups: String?
                    if (_stmt.isNull(_cursorIndexOfMuscleGroups)) {
                        _tmpMuscleGroups = null
                    } else {
                        _tmpMuscleGroups = _stmt.getString(_cursorIndexOfMuscleGroups)
                    }
                    val _tmpMuscleGroups_1 = `$mapper`.__fitnessSessionActivityTypeConverters.toMuscleGroups(_tmpMuscleGroups)
                    val _tmpMedia: ActivityMedia?
                    val _tmp: String?
                    if (_stmt.isNull(_cursorIndexOfMedia)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getString(_cursorIndexOfMedia)
                    }
                    // Gson returns null media both for a NULL column and for the stored text null.
                    _tmpMedia = Gson().fromJson<ActivityMedia>(_tmp, ActivityMedia::class.java)
                    // this query does not select related_activities
                    _item = FitnessSessionActivityEntity(_tmpId, _tmpRank, _tmpActivityNames_1, null, _tmpFields_2, _tmpMuscleGroups_1, _tmpMedia)
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closing in finally releases the statement even when a read or a conversion
                // throws.
                _stmt.close()
            }
        }

        private fun queryActivityById(id: String, `$mapper`: VoiceSettingsMapper, connection: QueryParams): FitnessSessionActivityEntity? {
            // Selects every column, so indexes are looked up by name instead of fixed, and
            // related_activities is read on this path.
            val _stmt: SqliteStatement = connection.open("SELECT * FROM fitnessSessionActivity where id = ?")
            try {
                var _argIndex: Int = 1
                // Binds the id to the single placeholder, and parameter indexes start at 1.
                _stmt.bindString(_argIndex, id)
                val _cursorIndexOfId: Int = StatementUtil.columnIndex(_stmt, "id")
                val _cursorIndexOfRank: Int = StatementUtil.columnIndex(_stmt, "rank")
                val _cursorIndexOfActivityNames: Int = StatementUtil.columnIndex(_stmt, "activity_names")
                val _cursorIndexOfRelatedActivities: Int = StatementUtil.columnIndex(_stmt, "related_activities")
                val _cursorIndexOfFields: Int = StatementUtil.columnIndex(_stmt, "fields")
                val _cursorIndexOfMuscleGroups: Int = StatementUtil.columnIndex(_stmt, "muscle_groups")
                val _cursorIndexOfMedia: Int = StatementUtil.columnIndex(_stmt, "media")
                val _result: FitnessSessionActivityEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getString(_cursorIndexOfId)
                    val _tmpRank: String?
                    if (_stmt.isNull(_cursorIndexOfRank)) {
                        _tmpRank = null
                    } else {
                        _tmpRank = _stmt.getString(_cursorIndexOfRank)
                    }
                    val _tmpActivityNames: String?
                    if (_stmt.isNull(_cursorIndexOfActivityNames)) {
                        _tmpActivityNames = null
                    } else {
                        _tmpActivityNames = _stmt.getString(_cursorIndexOfActivityNames)
                    }
                    val _tmpActivityNames_1 = `$mapper`.__fitnessSessionActivityTypeConverters.toActivityNames(_tmpActivityNames)
                    val _tmpRelatedActivities: String?
                    if (_stmt.isNull(_cursorIndexOfRelatedActivities)) {
                        _tmpRelatedActivities = null
                    } else {
                        _tmpRelatedActivities = _stmt.getString(_cursorIndexOfRelatedActivities)
                    }
                    // Related activities are split on ';' here instead of going through a
                    // converter, and each piece is wrapped in a RelatedActivity. The text a;b
                    // gives two items, and an empty string gives one item built from an empty
                    // string.
                    val _tmpRelatedActivities_1: List<RelatedActivity>? = _tmpRelatedActivities?.split(';')?.map { RelatedActivity(it) }
                    val _tmpFields: String?
                    if (_stmt.isNull(_cursorIndexOfFields)) {
                        _tmpFields = null
                    } else {
                        _tmpFields = _stmt.getString(_cursorIndexOfFields)
                    }
                    val _tmpFields_1 = `$mapper`.__fitnessSessionActivityTypeConverters.toFields(_tmpFields)
                    val _tmpMuscleGroups: String?
                    if (_stmt.isNull(_cursorIndexOfMuscleGroups)) {
                        _tmpMuscleGroups = null
                    } else {
                        _tmpMuscleGroups = _stmt.getString(_cursorIndexOfMuscleGroups)
                    }
                    val _tmpMuscleGroups_1 = `$mapper`.__fitnessSessionActivityTypeConverters.toMuscleGroups(_tmpMuscleGroups)
                    val _tmpMedia: ActivityMedia?
                    val _tmp: String?
                    if (_stmt.isNull(_cursorIndexOfMedia)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getString(_cursorIndexOfMedia)
                    }
                    _tmpMedia = Gson().fromJson<ActivityMedia>(_tmp, ActivityMedia::class.java)
                    _result = FitnessSessionActivityEntity(_tmpId, _tmpRank, _tmpActivityNames_1, _tmpRelatedActivities_1, _tmpFields_1, _tmpMuscleGroups_1, _tmpMedia)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Hands the whole list to the insert adapter, which calls bind once for each entity.
         */
        private fun insertActivitiesInTransaction(`$mapper`: VoiceSettingsMapper, activities: ArrayList<FitnessSessionActivityEntity>, connection: QueryParams) {
            `$mapper`.__insertAdapterOfFitnessSessionActivityEntity.insert(connection, activities)
        }
    }

    class FitnessSessionActivityDeleteAdapter : UpdateAdapter<FitnessSessionActivityEntity>()

    /**
     * Returns the activity with this id, including related activities, or null when no row
     * matches.
     */
    override fun getActivityById(id: String): FitnessSessionActivityEntity? {
        return DatabaseRunner.perform(__db, true, false) { queryActivityById(id, this, it) }
    }

    override fun insertActivities(activities: ArrayList<FitnessSessionActivityEntity>) {
        // Passes the list unchanged to insertActivitiesInTransaction inside
        // DatabaseRunner.perform, with Unit as the result type because nothing is returned.
        DatabaseRunner.perform<Unit>(__db, false, true) { insertActivitiesInTransaction(this, activities, it) }
    }
}
