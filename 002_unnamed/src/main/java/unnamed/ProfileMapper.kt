/*
 * Reads and writes rows of the fitnessSessionTemplate table. Each operation runs a block through
 * DBUtil.performBlocking on __db: the reads pass (true, false) and the writes pass (false, true).
 * Rows are written with INSERT OR REPLACE through an insertion adapter that serialises segmentTree
 * with Gson. Rows are read back column by column and converted with
 * FitnessSessionConverters.toSegmentTree, so the write and read formats must agree. findRecord
 * returns at most one row by id, and loadAllRecords returns every row.
 */
package unnamed

import com.google.gson.Gson

class ProfileMapper(private val __db: RoomDatabase) : DatabaseHelperBase() {
    /**
     * Used only on the read side, to turn stored segment_tree text back into a segment tree.
     */
    private val fitnessSessionConverters: FitnessSessionConverters

    init {
        fitnessSessionConverters = FitnessSessionConverters()
    }
    override fun createTable(s: String) {
        DBUtil.performBlocking(
            __db,
            false,
            true,
            SingleArgBlock(s, 11)
        )
    }

    private val insertAdapterOfFitnessSessionTemplateEntity = object : EntityInsertionAdapter<FitnessSessionTemplateEntity>() {
        // Under OR REPLACE, a row that breaks a uniqueness constraint is replaced instead of
        // failing the insert.
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `fitnessSessionTemplate` (`id`,`created`,`updated`,`original_template_id`,`last_touched`,`owner_id`,`privacy`,`segment_tree`) VALUES (?,?,?,?,?,?,?,?)"
        }

        // Bind indexes 1 to 8 follow the column order in the query. The four nullable text columns
        // bind NULL when empty, while id, owner and privacy are always bound as text.
        override fun bind(statement: SQLiteStatement, entity: FitnessSessionTemplateEntity) {
            statement.bindText(1, entity.id)
            val createdDate = entity.createdDate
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
            val originalTemplateId = entity.originalTemplateId
            if (originalTemplateId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, originalTemplateId)
            }
            val lastTouchedDate = entity.lastTouchedDate
            if (lastTouchedDate == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, lastTouchedDate)
            }
            statement.bindText(6, entity.ownerId)
            statement.bindText(7, entity.privacyLevel)
            // A new Gson instance serialises each row's tree, and the resulting JSON text must be
            // readable by toSegmentTree.
            statement.bindText(8, Gson().toJson(entity.segmentTree))
        }
    }
    override fun persistRecords(list: ArrayList<FitnessSessionTemplateEntity>) {
        // The whole list is inserted within one performBlocking call.
        DBUtil.performBlocking(__db, false, true)
        { connection ->
            insertAdapterOfFitnessSessionTemplateEntity.insert(connection, list)
        };
    }
    override fun findRecord(s: String): FitnessSessionTemplateEntity? {
        return DBUtil.performBlocking(
            __db,
            true,
            false
        ) { connection ->
            val statement = connection.prepare("SELECT * from fitnessSessionTemplate WHERE id = ?")
            // The finally block closes the statement even when a column lookup or a conversion
            // throws.
            try {
                statement.bindText(1, s)
                // Columns are found by name, and a missing column throws before any row is read.
                val idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id")
                val createdIndex = StatementUtil.getColumnIndexOrThrow(statement, "created")
                val updatedIndex = StatementUtil.getColumnIndexOrThrow(statement, "updated")
                val originalTemplateIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_template_id")
                val lastTouchedIndex = StatementUtil.getColumnIndexOrThrow(statement, "last_touched")
                val ownerIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "owner_id")
                val privacyIndex = StatementUtil.getColumnIndexOrThrow(statement, "privacy")
                val segmentTreeIndex = StatementUtil.getColumnIndexOrThrow(statement, "segment_tree")
                var result: FitnessSessionTemplateEntity? = null
                // Only the first matching row is read; when nothing matches, the result stays
                // null.
                if (statement.step()) {
                    val id = statement.getText(idIndex)
                    val created = if (statement.isNull(createdIndex)) null else statement.getText(createdIndex)
                    val updated = if (statement.isNull(updatedIndex)) null else statement.getText(updatedIndex)
                    val originalTemplateId = if (statement.isNull(originalTemplateIdIndex)) null else statement.getText(originalTemplateIdIndex)
                    // The condition is inverted, but the null handling matches the other nullable
                    // columns.
                    val lastTouched = if (!statement.isNull(lastTouchedIndex)) statement.getText(lastTouchedIndex) else null
                    val ownerId = statement.getText(ownerIdIndex)
                    val privacy = statement.getText(privacyIndex)
                    val segmentTreeText = statement.getText(segmentTreeIndex)
                    val segmentTree = fitnessSessionConverters.toSegmentTree(segmentTreeText)
                    result = FitnessSessionTemplateEntity(id, created, updated, originalTemplateId, lastTouched, ownerId, privacy, segmentTree)
                }
                result
            } finally {
                statement.close()
            }
        } as FitnessSessionTemplateEntity?
    }

    override fun loadAllRecords(): List<FitnessSessionTemplateEntity> {
        // Builds one entity per row in the order the rows are stepped; an empty table gives an
        // empty list.
        return DBUtil.performBlocking(__db, true, false)
        { connection ->
            val statement = connection.prepare("SELECT * FROM fitnessSessionTemplate")
            try {
                val idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id")
                val createdIndex = StatementUtil.getColumnIndexOrThrow(statement, "created")
                val updatedIndex = StatementUtil.getColumnIndexOrThrow(statement, "updated")
                val originalTemplateIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "original_template_id")
                val lastTouchedIndex = StatementUtil.getColumnIndexOrThrow(statement, "last_touched")
                val ownerIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "owner_id")
                val privacyIndex = StatementUtil.getColumnIndexOrThrow(statement, "privacy")
                val segmentTreeIndex = StatementUtil.getColumnIndexOrThrow(statement, "segment_tree")
                val list = ArrayList<FitnessSessionTemplateEntity>()
                while (statement.step()) {
                    val id = statement.getText(idIndex)
                    val created = if (statement.isNull(createdIndex)) null else statement.getText(createdIndex)
                    val updated = if (statement.isNull(updatedIndex)) null else statement.getText(updatedIndex)
                    val originalTemplateId = if (statement.isNull(originalTemplateIdIndex)) null else statement.getText(originalTemplateIdIndex)
                    val lastTouched = if (!statement.isNull(lastTouchedIndex)) statement.getText(lastTouchedIndex) else null
                    val ownerId = statement.getText(ownerIdIndex)
                    val privacy = statement.getText(privacyIndex)
                    val segmentTreeText = statement.getText(segmentTreeIndex)
                    val segmentTree = fitnessSessionConverters.toSegmentTree(segmentTreeText)
                    list.add(FitnessSessionTemplateEntity(id, created, updated, originalTemplateId, lastTouched, ownerId, privacy, segmentTree))
                }
                list
            } finally {
                statement.close()
            }
        } as List<FitnessSessionTemplateEntity>;
    }

    companion object {
    }

}
