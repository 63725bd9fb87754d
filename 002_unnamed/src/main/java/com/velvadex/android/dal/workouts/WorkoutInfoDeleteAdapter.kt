/*
 * Deletes a WorkoutInfo's row by matching its id against the _id column. A null id binds NULL, and
 * since _id = NULL is never true, nothing is deleted.
 */
package com.velvadex.android.dal.workouts
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class WorkoutInfoDeleteAdapter : EntityDeleteOrUpdateAdapter<WorkoutInfo>() {
  protected override fun createQuery(): String = "DELETE FROM `workouts` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WorkoutInfo) {
    val _id = entity.id
    if (_id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _id.toLong())
    }
  }
}
