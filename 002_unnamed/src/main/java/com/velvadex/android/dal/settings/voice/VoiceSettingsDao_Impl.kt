/*
 * Stores and loads the voice settings row through Room's connection API. insert binds a
 * DBVoiceSettings to an INSERT OR REPLACE statement through the adapter built in init.
 * getVoiceSettings reads the first row back into a new DBVoiceSettings. Both directions use the
 * same SettingsConverters instance for the date columns and store each Boolean flag as 1, 0 or
 * NULL.
 */
package com.velvadex.android.dal.settings.voice

import com.velvadex.android.dal.SettingsConverters
import androidx.room.EntityInsertAdapter
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import unnamed.VoiceSettingsDao

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class VoiceSettingsDao_Impl(
  private val __db: RoomDatabase
) : VoiceSettingsDao {
  /**
   * Built once in init and reused on every insert; its column list fixes the order that bind must
   * follow.
   */
  private val __insertAdapterOfDBVoiceSettings: EntityInsertAdapter<DBVoiceSettings>

  private val __settingsConverters: SettingsConverters = SettingsConverters()

  init {
    this.__insertAdapterOfDBVoiceSettings = object : EntityInsertAdapter<DBVoiceSettings>() {
      // OR REPLACE means a row that clashes with an existing key replaces that row instead of
      // failing the insert.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `voiceSettings` (`feedbackEnabled`,`coachingEnabled`,`formCoachingEnabled`,`_id`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?)"

      // Bind indexes start at 1 and follow the column list in createQuery, so updateDate goes in
      // slot 5 and createDate in slot 6. A null flag, id or date is bound as NULL; true becomes 1
      // and false becomes 0.
      public override fun bind(statement: SQLiteStatement, entity: DBVoiceSettings) {
        val feedbackEnabledValue: Int?
        val feedbackEnabled: Boolean? = entity.feedbackEnabled
        feedbackEnabledValue = if (feedbackEnabled == null) null else if (feedbackEnabled) 1 else 0
        if (feedbackEnabledValue == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, feedbackEnabledValue.toLong())
        }
        val coachingEnabledValue: Int?
        val coachingEnabled: Boolean? = entity.coachingEnabled
        coachingEnabledValue = if (coachingEnabled == null) null else if (coachingEnabled) 1 else 0
        if (coachingEnabledValue == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, coachingEnabledValue.toLong())
        }
        val formCoachingEnabledValue: Int?
        val formCoachingEnabled: Boolean? = entity.formCoachingEnabled
        formCoachingEnabledValue = if (formCoachingEnabled == null) null else if (formCoachingEnabled) 1 else 0
        if (formCoachingEnabledValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, formCoachingEnabledValue.toLong())
        }
        val id: Int? = entity.id
        if (id == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, id.toLong())
        }
        // The converter turns the date into a Long timestamp or null, and a null is bound as SQL
        // NULL.
        val updateTimestamp: Long? = __settingsConverters.dateToTimestamp(entity.updateDate)
        if (updateTimestamp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, updateTimestamp)
        }
        val createTimestamp: Long? = __settingsConverters.dateToTimestamp(entity.createDate)
        if (createTimestamp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, createTimestamp)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction and blocks the calling thread until the
   * insert finishes.
   */
  public override fun insert(voiceSettings: DBVoiceSettings): Unit = performBlocking(__db, false, true) {
    __insertAdapterOfDBVoiceSettings.insert(it, voiceSettings)
    Unit
  }

  override fun getVoiceSettings(): DBVoiceSettings? {
    // LIMIT 1 with no ORDER BY returns whichever row the database yields first, which is the only
    // row when the table holds a single one.
    val sql = "SELECT `voiceSettings`.`feedbackEnabled` AS `feedbackEnabled`, `voiceSettings`.`coachingEnabled` AS `coachingEnabled`, `voiceSettings`.`formCoachingEnabled` AS `formCoachingEnabled`, `voiceSettings`.`_id` AS `_id`, `voiceSettings`.`updateDate` AS `updateDate`, `voiceSettings`.`createDate` AS `createDate` FROM voiceSettings LIMIT 1"
    // Runs read-only and outside a transaction; the block's last expression, result, is what the
    // method returns.
    return performBlocking(__db, true, false) { connection ->
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        val result: DBVoiceSettings?
        // columns are read by their position in the select list
        if (statement.step()) {
          // Any non-zero stored integer reads as true, so a stored 2 is true; NULL stays null
          // rather than becoming false.
          val feedbackEnabledValue: Int? = if (statement.isNull(0)) null else statement.getLong(0).toInt()
          val feedbackEnabled: Boolean? = feedbackEnabledValue?.let { it != 0 }
          val coachingEnabledValue: Int? = if (statement.isNull(1)) null else statement.getLong(1).toInt()
          val coachingEnabled: Boolean? = coachingEnabledValue?.let { it != 0 }
          val formCoachingEnabledValue: Int? = if (statement.isNull(2)) null else statement.getLong(2).toInt()
          val formCoachingEnabled: Boolean? = formCoachingEnabledValue?.let { it != 0 }
          result = DBVoiceSettings(feedbackEnabled, coachingEnabled, formCoachingEnabled)
          // The id and dates are set after construction because the DBVoiceSettings constructor
          // used here takes only the three flags.
          if (statement.isNull(3)) {
            result.id = null
          } else {
            result.id = statement.getLong(3).toInt()
          }
          val updateTimestamp: Long? = if (statement.isNull(4)) null else statement.getLong(4)
          result.updateDate = __settingsConverters.fromTimestamp(updateTimestamp)
          val createTimestamp: Long? = if (statement.isNull(5)) null else statement.getLong(5)
          result.createDate = __settingsConverters.fromTimestamp(createTimestamp)
        } else {
          // An empty table gives null, not a default object.
          result = null
        }
        result
      } finally {
        // Closed in finally, so the statement is released even when a read throws.
        statement.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
