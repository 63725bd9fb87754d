/*
 * Maps FitnessSessionEntity objects to and from rows of the fitnessSessions table on a Room
 * database. insertAll hands the list to the insert adapter built in init, getById and getAll run
 * the companion functions k and j, and deleteById runs its DELETE inline. Each method goes through
 * DBUtil.performBlocking: the two writes run inside a transaction, and the two reads are marked
 * read-only and run without one. On write, the segment tree and the contexts list are stored as
 * Gson JSON text. On read, both pass back through FitnessSessionConverters, so the JSON that Gson
 * writes must be what those converters parse.
 */
package unnamed

import java.util.ArrayList

class FitnessSessionDaoImpl(__db: RoomDatabase) : FitnessSessionDao() {
    private val __db: RoomDatabase
    /**
     * Holds the upsert SQL and the per-row binding; only l uses it, for insertAll.
     */
    private val __insertAdapterOfFitnessSessionEntity: EntityInsertAdapter<FitnessSessionEntity>
    private val __fitnessSessionConverters: FitnessSessionConverters

    init {
        this.__fitnessSessionConverters = FitnessSessionConverters()
        this.__db = __db
        this.__insertAdapterOfFitnessSessionEntity =
            object : EntityInsertAdapter<FitnessSessionEntity>() {
                override fun createQuery(): String {
                    // OR REPLACE turns a uniqueness conflict into replacement of the stored row
                    // rather than an error, so inserting an entity that collides with an existing
                    // row overwrites that row. The nine placeholders follow this column order, and
                    // bind must match it.
                    return "INSERT OR REPLACE INTO `fitnessSessions` (`id`,`created`,`updated`,`template_id`,`original_template_id`,`owner_id`,`privacy`,`segment_tree`,`contexts`) VALUES (?,?,?,?,?,?,?,?,?)"
                }

                override fun bind(
                    statement: SQLiteStatement,
                    entity: FitnessSessionEntity
                ) {
                    // Placeholder indexes start at 1 and follow the column list in createQuery.
                    // id, owner_id and privacy are bound with no null check, while the four
                    // optional strings become SQL NULL when they are null.
                    statement.bindText(1, entity.id)
                    val created = entity.created
                    if (created == null) statement.bindNull(2) else statement.bindText(2, created)
                    val updated = entity.updated
                    if (updated == null) statement.bindNull(3) else statement.bindText(3, updated)
                    val templateId = entity.templateId
                    if (templateId == null) statement.bindNull(4) else statement.bindText(4, templateId)
                    val originalTemplateId = entity.originalTemplateId
                    if (originalTemplateId == null) statement.bindNull(5) else statement.bindText(5, originalTemplateId)
                    statement.bindText(6, entity.ownerId)
                    statement.bindText(7, entity.privacy)
                    // A new Gson instance serializes the segment tree for every row, so this
                    // column always gets text. k and j parse it back with
                    // FitnessSessionConverters.stringToSegmentTree.
                    val _tmp: String =
                        com.google.gson.Gson().toJson(entity.segmentTree)
                    statement.bindText(8, _tmp)
                    // A null list is bound as SQL NULL rather than as the JSON text null. Any
                    // list, even an empty one, is stored as a JSON array such as [] or ["a","b"].
                    val inplaceVariable0: kotlin.collections.List<kotlin.String>? = entity.contexts
                    val _tmp_1: String?
                    if (inplaceVariable0 == null) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = com.google.gson.Gson().toJson(inplaceVariable0)
                    }
                    if (_tmp_1 == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmp_1)
                    }
                }
            }
    }

    /**
     * The whole list goes through the adapter on one connection inside one write transaction. If
     * any row's bind or step throws, none of the batch is committed.
     */
    override fun insertAll(fitnessSessions: ArrayList<FitnessSessionEntity>) {
        DBUtil.performBlocking(
            __db,
            false,
            true,
            object : kotlin.jvm.functions.Function1<SQLiteConnection, Unit> {
                override fun invoke(p1: SQLiteConnection): Unit {
                    l(this@FitnessSessionDaoImpl, fitnessSessions, p1)
                    return Unit
                }
            })
    }

    /**
     * Read-only with no transaction; returns null when no row has this id.
     */
    override fun getById(id: String): FitnessSessionEntity? {
        return DBUtil.performBlocking(__db, true, false,
            object : kotlin.jvm.functions.Function1<SQLiteConnection, FitnessSessionEntity?> {
                override fun invoke(p1: SQLiteConnection): FitnessSessionEntity? {
                    return k(id, this@FitnessSessionDaoImpl, p1)
                }
            })
    }

    /**
     * Read-only with no transaction; the list comes from j and is empty, not null, when the table
     * has no rows.
     */
    override fun getAll(): List<FitnessSessionEntity> {
        return DBUtil.performBlocking(__db, true, false,
            object : kotlin.jvm.functions.Function1<SQLiteConnection, ArrayList<FitnessSessionEntity>> {
                override fun invoke(p1: SQLiteConnection): ArrayList<FitnessSessionEntity> {
                    return j(this@FitnessSessionDaoImpl, p1)
                }
            })
    }

    /**
     * Runs in a write transaction, like insertAll.
     */
    override fun deleteById(id: String) {
        DBUtil.performBlocking(
            __db,
            false,
            true,
            object : kotlin.jvm.functions.Function1<SQLiteConnection, Unit> {
                override fun invoke(p1: SQLiteConnection): Unit {
                    // A missing id simply deletes nothing and raises no error. The statement is
                    // stepped once because DELETE yields no rows to read.
                    val _sql: String = "DELETE FROM fitnessSessions WHERE id = ?"
                    // use closes the prepared statement even when binding or stepping throws.
                    p1.prepare(_sql).use { _stmt ->
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, id)
                        _stmt.step()
                        return Unit
                    }
                }
            })
    }


    companion object {
        /**
         * Runs the adapter's insert for every entity on the given connection. It takes the DAO as
         * an argument because the adapter is an instance field.
         */
        fun l(
            `this$0`: FitnessSessionDaoImpl,
            fitnessSessions: ArrayList<FitnessSessionEntity>,
            p1: SQLiteConnection
        ) {
            `this$0`.__insertAdapterOfFitnessSessionEntity.insert(p1, fitnessSessions)
        }

        /**
         * Binds id to the single placeholder and maps at most one row; when no row matches, the
         * result is null.
         */
        fun k(id: String, `this$0`: FitnessSessionDaoImpl, p1: SQLiteConnection): FitnessSessionEntity? {
            val _sql: String = "SELECT * from fitnessSessions WHERE id = ?"
            p1.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Indexes are looked up by column name once, before stepping, so the mapping does
                // not depend on the column order of SELECT *. A missing column throws before any
                // row is read.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created")
                val _cursorIndexOfUpdated: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "updated")
                val _cursorIndexOfTemplateId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "template_id")
                val _cursorIndexOfOriginalTemplateId: Int =
                    CursorUtil.getColumnIndexOrThrow(_stmt, "original_template_id")
                val _cursorIndexOfOwnerId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "owner_id")
                val _cursorIndexOfPrivacy: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "privacy")
                val _cursorIndexOfSegmentTree: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "segment_tree")
                val _cursorIndexOfContexts: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "contexts")
                val _result: FitnessSessionEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    // id, owner_id, privacy and segment_tree are read with getText and no null
                    // check. created, updated, template_id and original_template_id map SQL NULL
                    // to Kotlin null.
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpCreated: String?
                    if (_stmt.isNull(_cursorIndexOfCreated)) {
                        _tmpCreated = null
                    } else {
                        _tmpCreated = _stmt.getText(_cursorIndexOfCreated)
                    }
                    val _tmpUpdated: String?
                    if (_stmt.isNull(_cursorIndexOfUpdated)) {
                        _tmpUpdated = null
                    } else {
                        _tmpUpdated = _stmt.getText(_cursorIndexOfUpdated)
                    }
                    val _tmpTemplateId: String?
                    if (_stmt.isNull(_cursorIndexOfTemplateId)) {
                        _tmpTemplateId = null
                    } else {
                        _tmpTemplateId = _stmt.getText(_cursorIndexOfTemplateId)
                    }
                    val _tmpOriginalTemplateId: String?
                    if (_stmt.isNull(_cursorIndexOfOriginalTemplateId)) {
                        _tmpOriginalTemplateId = null
                    } else {
                        _tmpOriginalTemplateId = _stmt.getText(_cursorIndexOfOriginalTemplateId)
                    }
                    val _tmpOwnerId: String
                    _tmpOwnerId = _stmt.getText(_cursorIndexOfOwnerId)
                    val _tmpPrivacy: String
                    _tmpPrivacy = _stmt.getText(_cursorIndexOfPrivacy)
                    val _tmpSegmentTree: String
                    _tmpSegmentTree = _stmt.getText(_cursorIndexOfSegmentTree)
                    // The JSON text written by the insert adapter is parsed back into a
                    // SegmentTree here.
                    val _tmpSegmentTree_1: SegmentTree =
                        FitnessSessionConverters.stringToSegmentTree(_tmpSegmentTree)
                    val _tmpContexts: kotlin.collections.List<kotlin.String>
                    val inplaceVariable0: String?
                    if (_stmt.isNull(_cursorIndexOfContexts)) {
                        inplaceVariable0 = null
                    } else {
                        inplaceVariable0 = _stmt.getText(_cursorIndexOfContexts)
                    }
                    // A NULL contexts column is passed on as null, so the converter decides
                    // whether it becomes a list.
                    val inplaceVariable1: kotlin.collections.List<kotlin.String>? =
                        FitnessSessionConverters.stringToContexts(inplaceVariable0)
                    // The entity needs a non-null list, so a null from the converter aborts the
                    // read with IllegalStateException instead of returning a partial entity.
                    if (inplaceVariable1 == null) {
                        throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                    } else {
                        _tmpContexts = inplaceVariable1
                    }
                    _result =
                        FitnessSessionEntity(
                            _tmpId,
                            _tmpCreated,
                            _tmpUpdated,
                            _tmpTemplateId,
                            _tmpOriginalTemplateId,
                            _tmpOwnerId,
                            _tmpPrivacy,
                            _tmpSegmentTree_1,
                            _tmpContexts
                        )
                } else {
                    _result = null
                }
                return _result
            }
        }

        /**
         * Reads every row of the table, with no ORDER BY, so rows come in the order SQLite returns
         * them; each row becomes one entity.
         */
        fun j(`this$0`: FitnessSessionDaoImpl, p1: SQLiteConnection): ArrayList<FitnessSessionEntity> {
            val _sql: String = "SELECT * FROM fitnessSessions"
            p1.prepare(_sql).use { _stmt ->
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfCreated: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "created")
                val _cursorIndexOfUpdated: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "updated")
                val _cursorIndexOfTemplateId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "template_id")
                val _cursorIndexOfOriginalTemplateId: Int =
                    CursorUtil.getColumnIndexOrThrow(_stmt, "original_template_id")
                val _cursorIndexOfOwnerId: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "owner_id")
                val _cursorIndexOfPrivacy: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "privacy")
                val _cursorIndexOfSegmentTree: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "segment_tree")
                val _cursorIndexOfContexts: Int = CursorUtil.getColumnIndexOrThrow(_stmt, "contexts")
                // Starts empty, so a table with no rows yields an empty list.
                val _result: ArrayList<FitnessSessionEntity> = ArrayList<FitnessSessionEntity>()
                // Each row is mapped exactly as in k. If any row fails, such as when the contexts
                // converter returns null, the call throws and returns no list at all.
                while (_stmt.step()) {
                    val _item: FitnessSessionEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpCreated: String?
                    if (_stmt.isNull(_cursorIndexOfCreated)) {
                        _tmpCreated = null
                    } else {
                        _tmpCreated = _stmt.getText(_cursorIndexOfCreated)
                    }
                    val _tmpUpdated: String?
                    if (_stmt.isNull(_cursorIndexOfUpdated)) {
                        _tmpUpdated = null
                    } else {
                        _tmpUpdated = _stmt.getText(_cursorIndexOfUpdated)
                    }
                    val _tmpTemplateId: String?
                    if (_stmt.isNull(_cursorIndexOfTemplateId)) {
                        _tmpTemplateId = null
                    } else {
                        _tmpTemplateId = _stmt.getText(_cursorIndexOfTemplateId)
                    }
                    val _tmpOriginalTemplateId: String?
                    if (_stmt.isNull(_cursorIndexOfOriginalTemplateId)) {
                        _tmpOriginalTemplateId = null
                    } else {
                        _tmpOriginalTemplateId = _stmt.getText(_cursorIndexOfOriginalTemplateId)
                    }
                    val _tmpOwnerId: String
                    _tmpOwnerId = _stmt.getText(_cursorIndexOfOwnerId)
                    val _tmpPrivacy: String
                    _tmpPrivacy = _stmt.getText(_cursorIndexOfPrivacy)
                    val _tmpSegmentTree: String
                    _tmpSegmentTree = _stmt.getText(_cursorIndexOfSegmentTree)
                    val _tmpSegmentTree_1: SegmentTree =
                        FitnessSessionConverters.stringToSegmentTree(_tmpSegmentTree)
                    val _tmpContexts: kotlin.collections.List<kotlin.String>
                    val inplaceVariable0: String?
                    if (_stmt.isNull(_cursorIndexOfContexts)) {
                        inplaceVariable0 = null
                    } else {
                        inplaceVariable0 = _stmt.getText(_cursorIndexOfContexts)
                    }
                    val inplaceVariable1: kotlin.collections.List<kotlin.String>? =
                        FitnessSessionConverters.stringToContexts(inplaceVariable0)
                    if (inplaceVariable1 == null) {
                        throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                    } else {
                        _tmpContexts = inplaceVariable1
                    }
                    _item =
                        FitnessSessionEntity(
                            _tmpId,
                            _tmpCreated,
                            _tmpUpdated,
                            _tmpTemplateId,
                            _tmpOriginalTemplateId,
                            _tmpOwnerId,
                            _tmpPrivacy,
                            _tmpSegmentTree_1,
                            _tmpContexts
                        )
                    _result.add(_item)
                }
                return _result
            }
        }
    }
}
