/*
 * Stores and reads fitness session rows in the fitnessSessions SQLite table through Room's
 * connection API. Writes go through an insert adapter that binds each entity's nine fields to an
 * INSERT OR REPLACE statement. Reads look up column indices by name and rebuild entities row by
 * row. The segment tree and contexts are written as Gson JSON text and decoded on the way back by
 * FitnessSessionConverters, so both sides must agree on the JSON shape. Every operation runs
 * inside performBlocking on the held database, and each prepared statement is closed in a finally
 * block whether stepping succeeds or throws.
 */
package unnamed

import com.google.gson.Gson

class AudioSettingsMapper(__db: RoomDatabase) : AbstractTagIndex() {
    /**
     * Used only when reading; writing builds fresh Gson instances instead, so this converter must
     * decode whatever Gson.toJson produces.
     */
    private val __fitnessSessionConverters: FitnessSessionConverters = FitnessSessionConverters()
    private val __db: RoomDatabase = __db
    /**
     * Assigned once in init; its bind positions 1 to 9 follow the column order listed in
     * createQuery.
     */
    private val __insertAdapterOfFitnessSessionEntity: EntityInsertAdapter<FitnessSessionEntity>

    init {
        __insertAdapterOfFitnessSessionEntity = object : EntityInsertAdapter<FitnessSessionEntity>() {
            override fun bind(statement: SQLiteStatement, entity: FitnessSessionEntity) {
                // Placeholders are 1-based and positional, so position 4 fills template_id and
                // position 9 fills contexts; reordering the column list in createQuery without
                // changing these numbers would store values in the wrong columns.
                statement.bindText(1, entity.id)
                val createdDate = entity.createdDate
                // Nullable dates and template ids are bound as SQL NULL rather than as text, which
                // lets the readers' isNull checks turn them back into Kotlin null.
                if (createdDate == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, createdDate)
                }
                val updatedDate = entity.updatedDate
                if (updatedDate == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, updatedDate)
                }
                val templateId = entity.templateId
                if (templateId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, templateId)
                }
                val originalTemplateId = entity.originalTemplateId
                if (originalTemplateId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, originalTemplateId)
                }
                statement.bindText(6, entity.ownerId)
                statement.bindText(7, entity.privacyLevel)
                // Segment tree and contexts are stored as JSON
                statement.bindText(8, Gson().toJson(entity.segmentTree))
                val contexts = entity.contexts
                // A null contexts list is kept as SQL NULL instead of being passed to Gson, which
                // would otherwise produce the text null.
                val contextsJson = if (contexts == null) null else Gson().toJson(contexts)
                if (contextsJson == null) {
                    statement.bindNull(9)
                    // Position 9 is the last placeholder, so returning early leaves no parameter
                    // unbound.
                    return
                }
                statement.bindText(9, contextsJson)
            }

            override fun createQuery(): String {
                // OR REPLACE makes an insert that conflicts with an existing row's unique key
                // replace that row instead of failing, so inserting a session again with the same
                // key overwrites it.
                return "INSERT OR REPLACE INTO `fitnessSessions` (`id`,`created`,`updated`,`template_id`,`original_template_id`,`owner_id`,`privacy`,`segment_tree`,`contexts`) VALUES (?,?,?,?,?,?,?,?,?)"
            }
        }
    }

    override fun deleteSessionById(id: String) {
        // Writes pass the flag pair false, true and reads pass true, false, matching
        // insertSessions and the two loaders.
        performBlocking(__db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM fitnessSessions WHERE id = ?")
            try {
                statement.bindText(1, id)
                // Stepping a DELETE that matches no row completes without error, so an unknown id
                // changes nothing.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override fun loadAllSessions(): List<FitnessSessionEntity> {
        return performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM fitnessSessions")
            try {
                // Indices are resolved by name once before the loop, so the column order produced
                // by SELECT * does not matter; a missing column throws before any row is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                val updatedIndex = getColumnIndexOrThrow(statement, "updated")
                val templateIdIndex = getColumnIndexOrThrow(statement, "template_id")
                val originalTemplateIdIndex = getColumnIndexOrThrow(statement, "original_template_id")
                val ownerIdIndex = getColumnIndexOrThrow(statement, "owner_id")
                val privacyIndex = getColumnIndexOrThrow(statement, "privacy")
                val segmentTreeIndex = getColumnIndexOrThrow(statement, "segment_tree")
                val contextsIndex = getColumnIndexOrThrow(statement, "contexts")
                val result = ArrayList<FitnessSessionEntity>()
                // The query has no ORDER BY, so the list comes back in whatever order SQLite scans
                // the table; an empty table yields an empty list.
                while (statement.step()) {
                    val id = statement.getText(idIndex)
                    // Each nullable column is checked with isNull first so a stored NULL becomes
                    // Kotlin null instead of being read as text.
                    val createdDate = if (statement.isNull(createdIndex)) null else statement.getText(createdIndex)
                    val updatedDate = if (statement.isNull(updatedIndex)) null else statement.getText(updatedIndex)
                    val templateId = if (statement.isNull(templateIdIndex)) null else statement.getText(templateIdIndex)
                    val originalTemplateId = if (statement.isNull(originalTemplateIdIndex)) null else statement.getText(originalTemplateIdIndex)
                    val ownerId = statement.getText(ownerIdIndex)
                    val privacyLevel = statement.getText(privacyIndex)
                    val segmentTreeText = statement.getText(segmentTreeIndex)
                    val segmentTree = __fitnessSessionConverters.toSegmentTree(segmentTreeText)
                    val contextsText = if (statement.isNull(contextsIndex)) null else statement.getText(contextsIndex)
                    val contexts = __fitnessSessionConverters.toContextList(contextsText)
                    // A null converter result throws, which aborts the whole load; the finally
                    // block still closes the statement and no partial list is returned.
                    if (contexts == null) {
                        throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                    }
                    result.add(
                        FitnessSessionEntity(
                            id,
                            createdDate,
                            updatedDate,
                            templateId,
                            originalTemplateId,
                            ownerId,
                            privacyLevel,
                            segmentTree,
                            contexts
                        )
                    )
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Reads the same columns and applies the same null rules as loadAllSessions, but only for the
     * row whose id equals sessionId, and returns null when no row matches.
     */
    override fun loadSessionById(sessionId: String): FitnessSessionEntity? {
        return performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT * from fitnessSessions WHERE id = ?")
            try {
                statement.bindText(1, sessionId)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                val updatedIndex = getColumnIndexOrThrow(statement, "updated")
                val templateIdIndex = getColumnIndexOrThrow(statement, "template_id")
                val originalTemplateIdIndex = getColumnIndexOrThrow(statement, "original_template_id")
                val ownerIdIndex = getColumnIndexOrThrow(statement, "owner_id")
                val privacyIndex = getColumnIndexOrThrow(statement, "privacy")
                val segmentTreeIndex = getColumnIndexOrThrow(statement, "segment_tree")
                val contextsIndex = getColumnIndexOrThrow(statement, "contexts")
                var result: FitnessSessionEntity? = null
                // Only the first row is read; if several rows shared the id, the rest would be
                // ignored.
                if (statement.step()) {
                    val id = statement.getText(idIndex)
                    val createdDate = if (statement.isNull(createdIndex)) null else statement.getText(createdIndex)
                    val updatedDate = if (statement.isNull(updatedIndex)) null else statement.getText(updatedIndex)
                    val templateId = if (statement.isNull(templateIdIndex)) null else statement.getText(templateIdIndex)
                    val originalTemplateId = if (statement.isNull(originalTemplateIdIndex)) null else statement.getText(originalTemplateIdIndex)
                    val ownerId = statement.getText(ownerIdIndex)
                    val privacyLevel = statement.getText(privacyIndex)
                    val segmentTreeText = statement.getText(segmentTreeIndex)
                    val segmentTree = __fitnessSessionConverters.toSegmentTree(segmentTreeText)
                    val contextsText = if (statement.isNull(contextsIndex)) null else statement.getText(contextsIndex)
                    val contexts = __fitnessSessionConverters.toContextList(contextsText)
                    if (contexts == null) {
                        throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                    }
                    result = FitnessSessionEntity(
                        id,
                        createdDate,
                        updatedDate,
                        templateId,
                        originalTemplateId,
                        ownerId,
                        privacyLevel,
                        segmentTree,
                        contexts
                    )
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override fun insertSessions(sessions: ArrayList<FitnessSessionEntity>) {
        // The whole list goes to the adapter in one performBlocking call, and each entity is bound
        // by the bind method above.
        performBlocking(__db, false, true) { connection ->
            __insertAdapterOfFitnessSessionEntity.insert(connection, sessions)
        }
    }

    companion object
}
