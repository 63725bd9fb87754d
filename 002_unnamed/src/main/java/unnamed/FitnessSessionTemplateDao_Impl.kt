/*
 * Stores fitness session templates in the fitnessSessionTemplate table. An insert adapter binds
 * each entity's eight fields to positional parameters, and getAll and getById read rows back field
 * by field, turning the segment_tree text into a FitnessSessionSegmentTree through the shared
 * converters instance. Every method runs its statement through performBlocking on the stored
 * database: reads pass true then false as the two flags, and writes pass false then true. The
 * columns created, updated, original_template_id and last_touched map to SQL NULL in both
 * directions, while id, owner_id, privacy and segment_tree are always bound and read as text.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson

public class FitnessSessionTemplateDao_Impl(
  __db: RoomDatabase,
) : FitnessSessionTemplateDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfFitnessSessionTemplateEntity:
      EntityInsertAdapter<FitnessSessionTemplateEntity>

  private val __fitnessSessionConverters: FitnessSessionConverters

  init {
    this.__db = __db
    // Because the statement uses INSERT OR REPLACE, a constraint conflict replaces the existing
    // row instead of making the insert fail, so inserting an entity a second time overwrites the
    // stored copy.
    this.__insertAdapterOfFitnessSessionTemplateEntity = object :
        EntityInsertAdapter<FitnessSessionTemplateEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `fitnessSessionTemplate` (`id`,`created`,`updated`,`original_template_id`,`last_touched`,`owner_id`,`privacy`,`segment_tree`) VALUES (?,?,?,?,?,?,?,?)"

      protected override
          fun bind(statement: SQLiteStatement, entity: FitnessSessionTemplateEntity) {
        // Parameter indices start at 1 and follow the column order in createQuery, so index 4 is
        // original_template_id and index 8 is segment_tree; the order of these bind calls has to
        // stay aligned with that list.
        statement.bindText(1, entity.id)
        // A null field is bound as SQL NULL so that the read paths, which check isNull before
        // getText, turn it back into null.
        if (entity.created == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.created)
        }
        if (entity.updated == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.updated)
        }
        if (entity.originalTemplateId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.originalTemplateId)
        }
        if (entity.lastTouched == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.lastTouched)
        }
        statement.bindText(6, entity.ownerId)
        statement.bindText(7, entity.privacy)
        val _tmp: FitnessSessionConverters = this@FitnessSessionTemplateDao_Impl.__fitnessSessionConverters
        val segmentTree: FitnessSessionSegmentTree = entity.segmentTree
        // The segment tree is written as JSON text by a new Gson instance, and getAll and getById
        // decode this text with toSegmentTree when they read it back.
        statement.bindText(8, Gson().toJson(segmentTree))
      }
    }
    // Although this field is assigned after the adapter object is built, bind only reads it when
    // an insert runs, and that happens after init has finished.
    this.__fitnessSessionConverters = FitnessSessionConverters()
  }

  public override fun deleteById(id: String) {
    // If no row has this id, the statement changes nothing and raises no error.
    performBlocking(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM fitnessSessionTemplate WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The id fills the single ? placeholder, which is index 1.
        _stmt.bindText(_argIndex, id)
        // A single step runs the DELETE; no rows are returned.
        _stmt.step()
      }
    }
  }

  /**
   * Rows are returned in the order the query yields them, and an empty table gives an empty list.
   */
  public override fun getAll(): List<FitnessSessionTemplateEntity> =
      performBlocking(this.__db, true, false) { _connection ->
    val _result: MutableList<FitnessSessionTemplateEntity> = ArrayList()
    val _sql: String = "SELECT * FROM fitnessSessionTemplate"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
      val _columnIndexOfOriginalTemplateId: Int = getColumnIndexOrThrow(_stmt,
          "original_template_id")
      val _columnIndexOfLastTouched: Int = getColumnIndexOrThrow(_stmt, "last_touched")
      val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
      val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
      val _columnIndexOfSegmentTree: Int = getColumnIndexOrThrow(_stmt, "segment_tree")
      // step() returns true while a row is available and false once the rows are used up, which
      // ends the loop.
      while (_stmt.step()) {
        val _item: FitnessSessionTemplateEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCreated: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmpCreated = null
        } else {
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
        }
        val _tmpUpdated: String?
        if (_stmt.isNull(_columnIndexOfUpdated)) {
          _tmpUpdated = null
        } else {
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
        }
        val _tmpOriginalTemplateId: String?
        if (_stmt.isNull(_columnIndexOfOriginalTemplateId)) {
          _tmpOriginalTemplateId = null
        } else {
          _tmpOriginalTemplateId = _stmt.getText(_columnIndexOfOriginalTemplateId)
        }
        val _tmpLastTouched: String?
        if (_stmt.isNull(_columnIndexOfLastTouched)) {
          _tmpLastTouched = null
        } else {
          _tmpLastTouched = _stmt.getText(_columnIndexOfLastTouched)
        }
        val _tmpOwnerId: String
        _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
        val _tmpPrivacy: String
        _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
        val _tmpSegmentTree: FitnessSessionSegmentTree
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfSegmentTree)
        // The stored JSON text is turned back into a FitnessSessionSegmentTree by the converters.
        _tmpSegmentTree = this@FitnessSessionTemplateDao_Impl.__fitnessSessionConverters.toSegmentTree(_tmp)
        _item = FitnessSessionTemplateEntity(_tmpId, _tmpCreated, _tmpUpdated, _tmpOriginalTemplateId,
            _tmpLastTouched, _tmpOwnerId, _tmpPrivacy, _tmpSegmentTree)
        _result.add(_item)
      }
    }
    _result
  }

  /**
   * Returns null when no row matches the id.
   */
  public override fun getById(id: String): FitnessSessionTemplateEntity? {
    val _sql: String = "SELECT * from fitnessSessionTemplate WHERE id = ?"
    return performBlocking(this.__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
        val _columnIndexOfOriginalTemplateId: Int = getColumnIndexOrThrow(_stmt,
            "original_template_id")
        val _columnIndexOfLastTouched: Int = getColumnIndexOrThrow(_stmt, "last_touched")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfPrivacy: Int = getColumnIndexOrThrow(_stmt, "privacy")
        val _columnIndexOfSegmentTree: Int = getColumnIndexOrThrow(_stmt,
            "segment_tree")
        val _result: FitnessSessionTemplateEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreated: String?
          if (_stmt.isNull(_columnIndexOfCreated)) {
            _tmpCreated = null
          } else {
            _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          }
          val _tmpUpdated: String?
          if (_stmt.isNull(_columnIndexOfUpdated)) {
            _tmpUpdated = null
          } else {
            _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          }
          val _tmpOriginalTemplateId: String?
          if (_stmt.isNull(_columnIndexOfOriginalTemplateId)) {
            _tmpOriginalTemplateId = null
          } else {
            _tmpOriginalTemplateId = _stmt.getText(_columnIndexOfOriginalTemplateId)
          }
          val _tmpLastTouched: String?
          if (_stmt.isNull(_columnIndexOfLastTouched)) {
            _tmpLastTouched = null
          } else {
            _tmpLastTouched = _stmt.getText(_columnIndexOfLastTouched)
          }
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
          val _tmpPrivacy: String
          _tmpPrivacy = _stmt.getText(_columnIndexOfPrivacy)
          val _tmpSegmentTree: FitnessSessionSegmentTree
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSegmentTree)
          _tmpSegmentTree = this@FitnessSessionTemplateDao_Impl.__fitnessSessionConverters.toSegmentTree(_tmp)
          _result = FitnessSessionTemplateEntity(_tmpId, _tmpCreated, _tmpUpdated,
              _tmpOriginalTemplateId, _tmpLastTouched, _tmpOwnerId, _tmpPrivacy, _tmpSegmentTree)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * All entities are written inside one write call, and each entity passes through the adapter's
   * bind, so a conflicting id replaces the row already stored.
   */
  public override fun insertAll(entities: ArrayList<FitnessSessionTemplateEntity>) {
    performBlocking(this.__db, false, true) { _connection ->
      this@FitnessSessionTemplateDao_Impl.__insertAdapterOfFitnessSessionTemplateEntity.insert(_connection,
          entities)
    }
  }

  public companion object
}
