/*
 * Runs one of many actions on a single string `value`, chosen by the byte `kind`: SQL deletes,
 * updates and row-mapped selects on a prepared-statement connection, property setters on a
 * receiver, id comparisons on a template entity, a string merge, and hand-offs to static helpers
 * elsewhere. The one argument of invoke is cast to whatever type the chosen branch needs, so each
 * caller must pair its kind with the matching argument type. Every SQL branch binds `value` as its
 * only parameter at index 1 and closes the statement in a finally block. Results differ by branch:
 * Unit, Boolean, Int, a list of InboxNotificationEntity, a String, or whatever a delegated helper
 * returns.
 */
package unnamed

import android.content.Context
import com.velvadex.android.dal.workouts.recentlydeleted.RecentlyDeletedDao_Impl
import com.velvadex.android.dal.workouts.timeseries.TimeSeriesDao_Impl
import com.velvadex.android.permissions.healthconnect.openRationale
import com.velvadex.android.remote.wear.WearManager
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRepository
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence

// Shared callback for several unrelated call sites; `kind` picks the behaviour applied to `value`.
class ClearPageCallback(
    val value: String,
    val kind: Byte,
) : Function1<Any?, Any?> {

    /**
     * The casts check the argument type at run time, so a mismatched argument for a kind throws
     * ClassCastException at the cast, before any database or property change. Any kind outside 0
     * to 28, including negative bytes, falls through to the else branch, which expects an Int?
     * argument.
     */
    override fun invoke(`db`: Any?): Any? = when (kind.toInt()) {
        // Kinds 0 and 1 pass the same two arguments, value and the persistence object, to the
        // repository class's static b and a, and return their result unchanged.
        0 -> ConversationScreenRepository.b(
            value,
            `db` as MessagingUIPersistence,
        )
        1 -> ConversationScreenRepository.a(
            value,
            `db` as MessagingUIPersistence,
        )
        // Writes value under PropertyKeys.textKey, and Unit is returned so that this side-effect
        // branch gives a result like the other setters.
        2 -> {
            val receiver = `db` as PropertyReceiver
            receiver.set(PropertyKeys.textKey, value)
            Unit
        }
        // Keeps feed stories only for the owner in value and deletes those of all other owners.
        // When the table is empty or every story already belongs to value, nothing is removed and
        // no error is raised.
        3 -> {
            val connection = `db` as QueryParams
            val _stmt: SqlStatement = connection.prepare("DELETE FROM feed_story WHERE owner_user_id != ?")
            try {
                _stmt.bindText(1, value)
                // A single step() runs the statement. Its return value is ignored because a DELETE
                // or UPDATE yields no rows to read.
                _stmt.step()
            } finally {
                // Closing in finally releases the statement even when bindText or step throws, and
                // the exception still propagates to the caller.
                _stmt.close()
            }
            Unit
        }
        // Unlike the deletes around it, this only flags the tabs of owner value as out of date, so
        // their rows stay in the table. Tabs of other owners are untouched.
        4 -> {
            val connection = `db` as QueryParams
            val _stmt: SqlStatement = connection.prepare("UPDATE feed_tab SET out_of_date = 1 WHERE owner_user_id = ?")
            try {
                _stmt.bindText(1, value)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Counterpart of kind 3 for feed tabs: rows of every owner except value are deleted.
        5 -> {
            val connection = `db` as QueryParams
            val _stmt: SqlStatement = connection.prepare("DELETE FROM feed_tab WHERE owner_user_id != ?")
            try {
                _stmt.bindText(1, value)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Deletes the fitness session whose id equals value. The id is bound as text, so the
        // comparison is made against the text form of the id.
        6 -> {
            val connection = `db` as QueryParams
            val _stmt: SqlStatement = connection.prepare("DELETE from fitnessSessions WHERE id = ?")
            try {
                _stmt.bindText(1, value)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Runs exactly the same delete as kind 6. Changing one of the two branches without the
        // other makes their callers behave differently.
        7 -> {
            val connection = `db` as QueryParams
            val _stmt: SqlStatement = connection.prepare("DELETE from fitnessSessions WHERE id = ?")
            try {
                _stmt.bindText(1, value)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Kinds 8, 9 and 10 each return a Boolean from Kotlin ==, which compares by equals rather
        // than identity. For example, a templateId() of "t1" with value "t1" gives true, and "t1"
        // with "t2" gives false.
        8 -> {
            val t = `db` as FitnessSessionTemplateEntity
            t.templateId() == value
        }
        9 -> {
            val t = `db` as FitnessSessionTemplateEntity
            t.templateId() == value
        }
        10 -> {
            val t = `db` as FitnessSessionTemplateEntity
            t.templateId() == value
        }
        // Deletes the session template whose id is value. Kind 12 runs the identical statement.
        11 -> {
            val connection = `db` as QueryParams
            val _stmt: SqlStatement = connection.prepare("DELETE from fitnessSessionTemplate WHERE id = ?")
            try {
                _stmt.bindText(1, value)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        12 -> {
            val connection = `db` as QueryParams
            val _stmt: SqlStatement = connection.prepare("DELETE from fitnessSessionTemplate WHERE id = ?")
            try {
                _stmt.bindText(1, value)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        // Passes the Context and value to openRationale and returns whatever that call returns.
        13 -> openRationale(
            `db` as Context,
            value,
        )
        // Sets the label to value and then the type to 5 on the same receiver. Kind 15 performs
        // the same two steps in the same order.
        14 -> {
            val _this = `db` as PropertyReceiver
            ReceiverProperties.setLabel(_this, value)
            ReceiverProperties.setType(_this, 5)
            Unit
        }
        15 -> {
            val _this = `db` as PropertyReceiver
            ReceiverProperties.setLabel(_this, value)
            ReceiverProperties.setType(_this, 5)
            Unit
        }
        // Sets the label to value and then marks the receiver through ReceiverMarkers, instead of
        // setting a type as kinds 14 and 15 do.
        16 -> {
            val _this = `db` as PropertyReceiver
            ReceiverProperties.setLabel(_this, value)
            ReceiverMarkers.mark(_this)
            Unit
        }
        17 -> {
            val connection = `db` as QueryParams
            // Returns only the notifications of user value that carry pending_delete = 1. When no
            // row matches, the result is an empty list, not null.
            val _stmt: SqlStatement = connection.prepare("SELECT * FROM inbox_notification WHERE user_id = ? AND pending_delete = 1")
            try {
                // The index starts at 1 because SQL parameter indices are 1-based, and this query
                // has exactly one placeholder.
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                // Each column index is looked up by name once, before the loop, so that every row
                // can then be read by position. The physical column order of the table therefore
                // does not matter to this mapping.
                val _cursorIndexOfUserId = CursorUtil.columnIndexOf(_stmt, "user_id")
                val _cursorIndexOfEngagementId = CursorUtil.columnIndexOf(_stmt, "engagement_id")
                val _cursorIndexOfCollapseKey = CursorUtil.columnIndexOf(_stmt, "collapse_key")
                val _cursorIndexOfState = CursorUtil.columnIndexOf(_stmt, "state")
                val _cursorIndexOfCategory = CursorUtil.columnIndexOf(_stmt, "category")
                val _cursorIndexOfPriority = CursorUtil.columnIndexOf(_stmt, "priority")
                val _cursorIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "created_at")
                val _cursorIndexOfExpiresAt = CursorUtil.columnIndexOf(_stmt, "expires_at")
                val _cursorIndexOfMarkedAsExpired = CursorUtil.columnIndexOf(_stmt, "marked_as_expired")
                val _cursorIndexOfBodyText = CursorUtil.columnIndexOf(_stmt, "body_text")
                val _cursorIndexOfBodyLink = CursorUtil.columnIndexOf(_stmt, "body_link")
                val _cursorIndexOfPrimaryImageUri = CursorUtil.columnIndexOf(_stmt, "primary_image_uri")
                val _cursorIndexOfPrimaryImageLink = CursorUtil.columnIndexOf(_stmt, "primary_image_link")
                val _cursorIndexOfSecondaryImageUri = CursorUtil.columnIndexOf(_stmt, "secondary_image_uri")
                val _cursorIndexOfSecondaryImageLink = CursorUtil.columnIndexOf(_stmt, "secondary_image_link")
                val _cursorIndexOfAnalyticData = CursorUtil.columnIndexOf(_stmt, "analytic_data")
                val _cursorIndexOfPendingState = CursorUtil.columnIndexOf(_stmt, "pending_state")
                val _cursorIndexOfPendingDelete = CursorUtil.columnIndexOf(_stmt, "pending_delete")
                val _cursorIndexOfHiddenByCollapse = CursorUtil.columnIndexOf(_stmt, "hidden_by_collapse")
                val _result = ArrayList<InboxNotificationEntity>()
                // Each step() moves to the next result row and returns false after the last one,
                // which ends the loop. No rows means the loop body never runs.
                while (_stmt.step()) {
                    val _item: InboxNotificationEntity
                    val _tmpUserId: String
                    // user_id, engagement_id and state are read without an isNull check, so the
                    // mapping relies on these columns being present in every row.
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                    val _tmpEngagementId: String
                    _tmpEngagementId = _stmt.getText(_cursorIndexOfEngagementId)
                    val _tmpCollapseKey: String?
                    if (_stmt.isNull(_cursorIndexOfCollapseKey)) {
                        _tmpCollapseKey = null
                    } else {
                        _tmpCollapseKey = _stmt.getText(_cursorIndexOfCollapseKey)
                    }
                    val _tmpState: String
                    _tmpState = _stmt.getText(_cursorIndexOfState)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    val _tmpPriority: Boolean
                    val _tmp: Int
                    // Flags are stored as integers and any nonzero value becomes true: 1 or 2 give
                    // true and 0 gives false. toInt() keeps only the low 32 bits, so a stored
                    // 4294967296 would read as 0 and give false.
                    _tmp = _stmt.getLong(_cursorIndexOfPriority).toInt()
                    _tmpPriority = _tmp != 0
                    val _tmpCreatedAt: Long
                    // Both timestamps are passed through as raw Long values, with no unit
                    // conversion.
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpExpiresAt: Long
                    _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt)
                    val _tmpMarkedAsExpired: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfMarkedAsExpired).toInt()
                    _tmpMarkedAsExpired = _tmp_1 != 0
                    val _tmpBodyText: String?
                    if (_stmt.isNull(_cursorIndexOfBodyText)) {
                        _tmpBodyText = null
                    } else {
                        _tmpBodyText = _stmt.getText(_cursorIndexOfBodyText)
                    }
                    val _tmpBodyLink: String?
                    if (_stmt.isNull(_cursorIndexOfBodyLink)) {
                        _tmpBodyLink = null
                    } else {
                        _tmpBodyLink = _stmt.getText(_cursorIndexOfBodyLink)
                    }
                    val _tmpPrimaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageUri)) {
                        _tmpPrimaryImageUri = null
                    } else {
                        _tmpPrimaryImageUri = _stmt.getText(_cursorIndexOfPrimaryImageUri)
                    }
                    val _tmpPrimaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageLink)) {
                        _tmpPrimaryImageLink = null
                    } else {
                        _tmpPrimaryImageLink = _stmt.getText(_cursorIndexOfPrimaryImageLink)
                    }
                    val _tmpSecondaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageUri)) {
                        _tmpSecondaryImageUri = null
                    } else {
                        _tmpSecondaryImageUri = _stmt.getText(_cursorIndexOfSecondaryImageUri)
                    }
                    val _tmpSecondaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageLink)) {
                        _tmpSecondaryImageLink = null
                    } else {
                        _tmpSecondaryImageLink = _stmt.getText(_cursorIndexOfSecondaryImageLink)
                    }
                    val _tmpAnalyticData: String?
                    if (_stmt.isNull(_cursorIndexOfAnalyticData)) {
                        _tmpAnalyticData = null
                    } else {
                        _tmpAnalyticData = _stmt.getText(_cursorIndexOfAnalyticData)
                    }
                    val _tmpPendingState: String?
                    if (_stmt.isNull(_cursorIndexOfPendingState)) {
                        _tmpPendingState = null
                    } else {
                        _tmpPendingState = _stmt.getText(_cursorIndexOfPendingState)
                    }
                    val _tmpPendingDelete: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfPendingDelete).toInt()
                    _tmpPendingDelete = _tmp_2 != 0
                    val _tmpHiddenByCollapse: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_cursorIndexOfHiddenByCollapse).toInt()
                    _tmpHiddenByCollapse = _tmp_3 != 0
                    // The arguments follow the constructor's parameter order, not the SQL column
                    // order. Swapping two arguments of the same type, such as bodyText and
                    // bodyLink, would still compile but would put the data in the wrong fields.
                    _item = InboxNotificationEntity(
                        _tmpUserId,
                        _tmpEngagementId,
                        _tmpCollapseKey,
                        _tmpState,
                        _tmpCategory,
                        _tmpPriority,
                        _tmpCreatedAt,
                        _tmpExpiresAt,
                        _tmpMarkedAsExpired,
                        _tmpBodyText,
                        _tmpBodyLink,
                        _tmpPrimaryImageUri,
                        _tmpPrimaryImageLink,
                        _tmpSecondaryImageUri,
                        _tmpSecondaryImageLink,
                        _tmpAnalyticData,
                        _tmpPendingState,
                        _tmpPendingDelete,
                        _tmpHiddenByCollapse,
                    )
                    _result.add(_item)
                }
                // The list becomes the branch result, and the finally block closes the statement
                // after the list has been fully built.
                _result
            } finally {
                _stmt.close()
            }
        }
        18 -> {
            val connection = `db` as QueryParams
            // Same mapping as kind 17 but with no filter on the pending flags, so every
            // notification of user value is returned, including rows awaiting deletion.
            val _stmt: SqlStatement = connection.prepare("SELECT * FROM inbox_notification WHERE user_id = ?")
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _cursorIndexOfUserId = CursorUtil.columnIndexOf(_stmt, "user_id")
                val _cursorIndexOfEngagementId = CursorUtil.columnIndexOf(_stmt, "engagement_id")
                val _cursorIndexOfCollapseKey = CursorUtil.columnIndexOf(_stmt, "collapse_key")
                val _cursorIndexOfState = CursorUtil.columnIndexOf(_stmt, "state")
                val _cursorIndexOfCategory = CursorUtil.columnIndexOf(_stmt, "category")
                val _cursorIndexOfPriority = CursorUtil.columnIndexOf(_stmt, "priority")
                val _cursorIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "created_at")
                val _cursorIndexOfExpiresAt = CursorUtil.columnIndexOf(_stmt, "expires_at")
                val _cursorIndexOfMarkedAsExpired = CursorUtil.columnIndexOf(_stmt, "marked_as_expired")
                val _cursorIndexOfBodyText = CursorUtil.columnIndexOf(_stmt, "body_text")
                val _cursorIndexOfBodyLink = CursorUtil.columnIndexOf(_stmt, "body_link")
                val _cursorIndexOfPrimaryImageUri = CursorUtil.columnIndexOf(_stmt, "primary_image_uri")
                val _cursorIndexOfPrimaryImageLink = CursorUtil.columnIndexOf(_stmt, "primary_image_link")
                val _cursorIndexOfSecondaryImageUri = CursorUtil.columnIndexOf(_stmt, "secondary_image_uri")
                val _cursorIndexOfSecondaryImageLink = CursorUtil.columnIndexOf(_stmt, "secondary_image_link")
                val _cursorIndexOfAnalyticData = CursorUtil.columnIndexOf(_stmt, "analytic_data")
                val _cursorIndexOfPendingState = CursorUtil.columnIndexOf(_stmt, "pending_state")
                val _cursorIndexOfPendingDelete = CursorUtil.columnIndexOf(_stmt, "pending_delete")
                val _cursorIndexOfHiddenByCollapse = CursorUtil.columnIndexOf(_stmt, "hidden_by_collapse")
                val _result = ArrayList<InboxNotificationEntity>()
                // Row mapping here matches kind 17 field for field. A schema change must be
                // applied to every copy of this mapping.
                while (_stmt.step()) {
                    val _item: InboxNotificationEntity
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                    val _tmpEngagementId: String
                    _tmpEngagementId = _stmt.getText(_cursorIndexOfEngagementId)
                    val _tmpCollapseKey: String?
                    if (_stmt.isNull(_cursorIndexOfCollapseKey)) {
                        _tmpCollapseKey = null
                    } else {
                        _tmpCollapseKey = _stmt.getText(_cursorIndexOfCollapseKey)
                    }
                    val _tmpState: String
                    _tmpState = _stmt.getText(_cursorIndexOfState)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    val _tmpPriority: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfPriority).toInt()
                    _tmpPriority = _tmp != 0
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpExpiresAt: Long
                    _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt)
                    val _tmpMarkedAsExpired: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfMarkedAsExpired).toInt()
                    _tmpMarkedAsExpired = _tmp_1 != 0
                    val _tmpBodyText: String?
                    if (_stmt.isNull(_cursorIndexOfBodyText)) {
                        _tmpBodyText = null
                    } else {
                        _tmpBodyText = _stmt.getText(_cursorIndexOfBodyText)
                    }
                    val _tmpBodyLink: String?
                    if (_stmt.isNull(_cursorIndexOfBodyLink)) {
                        _tmpBodyLink = null
                    } else {
                        _tmpBodyLink = _stmt.getText(_cursorIndexOfBodyLink)
                    }
                    val _tmpPrimaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageUri)) {
                        _tmpPrimaryImageUri = null
                    } else {
                        _tmpPrimaryImageUri = _stmt.getText(_cursorIndexOfPrimaryImageUri)
                    }
                    val _tmpPrimaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageLink)) {
                        _tmpPrimaryImageLink = null
                    } else {
                        _tmpPrimaryImageLink = _stmt.getText(_cursorIndexOfPrimaryImageLink)
                    }
                    val _tmpSecondaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageUri)) {
                        _tmpSecondaryImageUri = null
                    } else {
                        _tmpSecondaryImageUri = _stmt.getText(_cursorIndexOfSecondaryImageUri)
                    }
                    val _tmpSecondaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageLink)) {
                        _tmpSecondaryImageLink = null
                    } else {
                        _tmpSecondaryImageLink = _stmt.getText(_cursorIndexOfSecondaryImageLink)
                    }
                    val _tmpAnalyticData: String?
                    if (_stmt.isNull(_cursorIndexOfAnalyticData)) {
                        _tmpAnalyticData = null
                    } else {
                        _tmpAnalyticData = _stmt.getText(_cursorIndexOfAnalyticData)
                    }
                    val _tmpPendingState: String?
                    if (_stmt.isNull(_cursorIndexOfPendingState)) {
                        _tmpPendingState = null
                    } else {
                        _tmpPendingState = _stmt.getText(_cursorIndexOfPendingState)
                    }
                    val _tmpPendingDelete: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfPendingDelete).toInt()
                    _tmpPendingDelete = _tmp_2 != 0
                    val _tmpHiddenByCollapse: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_cursorIndexOfHiddenByCollapse).toInt()
                    _tmpHiddenByCollapse = _tmp_3 != 0
                    // Argument order must stay aligned with the InboxNotificationEntity
                    // constructor, exactly as in kind 17.
                    _item = InboxNotificationEntity(
                        _tmpUserId,
                        _tmpEngagementId,
                        _tmpCollapseKey,
                        _tmpState,
                        _tmpCategory,
                        _tmpPriority,
                        _tmpCreatedAt,
                        _tmpExpiresAt,
                        _tmpMarkedAsExpired,
                        _tmpBodyText,
                        _tmpBodyLink,
                        _tmpPrimaryImageUri,
                        _tmpPrimaryImageLink,
                        _tmpSecondaryImageUri,
                        _tmpSecondaryImageLink,
                        _tmpAnalyticData,
                        _tmpPendingState,
                        _tmpPendingDelete,
                        _tmpHiddenByCollapse,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        19 -> {
            val connection = `db` as QueryParams
            // Selects rows of user value that have a pending state and are not marked for
            // deletion. For example, a row with pending_state 'UNREAD' and pending_delete 0 is
            // returned, while one with pending_state NULL, or with pending_delete 1, is skipped.
            val _stmt: SqlStatement = connection.prepare("SELECT * FROM inbox_notification WHERE user_id = ? AND pending_state IS NOT NULL AND pending_delete = 0")
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _cursorIndexOfUserId = CursorUtil.columnIndexOf(_stmt, "user_id")
                val _cursorIndexOfEngagementId = CursorUtil.columnIndexOf(_stmt, "engagement_id")
                val _cursorIndexOfCollapseKey = CursorUtil.columnIndexOf(_stmt, "collapse_key")
                val _cursorIndexOfState = CursorUtil.columnIndexOf(_stmt, "state")
                val _cursorIndexOfCategory = CursorUtil.columnIndexOf(_stmt, "category")
                val _cursorIndexOfPriority = CursorUtil.columnIndexOf(_stmt, "priority")
                val _cursorIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "created_at")
                val _cursorIndexOfExpiresAt = CursorUtil.columnIndexOf(_stmt, "expires_at")
                val _cursorIndexOfMarkedAsExpired = CursorUtil.columnIndexOf(_stmt, "marked_as_expired")
                val _cursorIndexOfBodyText = CursorUtil.columnIndexOf(_stmt, "body_text")
                val _cursorIndexOfBodyLink = CursorUtil.columnIndexOf(_stmt, "body_link")
                val _cursorIndexOfPrimaryImageUri = CursorUtil.columnIndexOf(_stmt, "primary_image_uri")
                val _cursorIndexOfPrimaryImageLink = CursorUtil.columnIndexOf(_stmt, "primary_image_link")
                val _cursorIndexOfSecondaryImageUri = CursorUtil.columnIndexOf(_stmt, "secondary_image_uri")
                val _cursorIndexOfSecondaryImageLink = CursorUtil.columnIndexOf(_stmt, "secondary_image_link")
                val _cursorIndexOfAnalyticData = CursorUtil.columnIndexOf(_stmt, "analytic_data")
                val _cursorIndexOfPendingState = CursorUtil.columnIndexOf(_stmt, "pending_state")
                val _cursorIndexOfPendingDelete = CursorUtil.columnIndexOf(_stmt, "pending_delete")
                val _cursorIndexOfHiddenByCollapse = CursorUtil.columnIndexOf(_stmt, "hidden_by_collapse")
                val _result = ArrayList<InboxNotificationEntity>()
                // The loop and the null handling match kind 17, and only the WHERE clause differs.
                while (_stmt.step()) {
                    val _item: InboxNotificationEntity
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                    val _tmpEngagementId: String
                    _tmpEngagementId = _stmt.getText(_cursorIndexOfEngagementId)
                    val _tmpCollapseKey: String?
                    if (_stmt.isNull(_cursorIndexOfCollapseKey)) {
                        _tmpCollapseKey = null
                    } else {
                        _tmpCollapseKey = _stmt.getText(_cursorIndexOfCollapseKey)
                    }
                    val _tmpState: String
                    _tmpState = _stmt.getText(_cursorIndexOfState)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    val _tmpPriority: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfPriority).toInt()
                    _tmpPriority = _tmp != 0
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpExpiresAt: Long
                    _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt)
                    val _tmpMarkedAsExpired: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfMarkedAsExpired).toInt()
                    _tmpMarkedAsExpired = _tmp_1 != 0
                    val _tmpBodyText: String?
                    if (_stmt.isNull(_cursorIndexOfBodyText)) {
                        _tmpBodyText = null
                    } else {
                        _tmpBodyText = _stmt.getText(_cursorIndexOfBodyText)
                    }
                    val _tmpBodyLink: String?
                    if (_stmt.isNull(_cursorIndexOfBodyLink)) {
                        _tmpBodyLink = null
                    } else {
                        _tmpBodyLink = _stmt.getText(_cursorIndexOfBodyLink)
                    }
                    val _tmpPrimaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageUri)) {
                        _tmpPrimaryImageUri = null
                    } else {
                        _tmpPrimaryImageUri = _stmt.getText(_cursorIndexOfPrimaryImageUri)
                    }
                    val _tmpPrimaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageLink)) {
                        _tmpPrimaryImageLink = null
                    } else {
                        _tmpPrimaryImageLink = _stmt.getText(_cursorIndexOfPrimaryImageLink)
                    }
                    val _tmpSecondaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageUri)) {
                        _tmpSecondaryImageUri = null
                    } else {
                        _tmpSecondaryImageUri = _stmt.getText(_cursorIndexOfSecondaryImageUri)
                    }
                    val _tmpSecondaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageLink)) {
                        _tmpSecondaryImageLink = null
                    } else {
                        _tmpSecondaryImageLink = _stmt.getText(_cursorIndexOfSecondaryImageLink)
                    }
                    val _tmpAnalyticData: String?
                    if (_stmt.isNull(_cursorIndexOfAnalyticData)) {
                        _tmpAnalyticData = null
                    } else {
                        _tmpAnalyticData = _stmt.getText(_cursorIndexOfAnalyticData)
                    }
                    val _tmpPendingState: String?
                    if (_stmt.isNull(_cursorIndexOfPendingState)) {
                        _tmpPendingState = null
                    } else {
                        _tmpPendingState = _stmt.getText(_cursorIndexOfPendingState)
                    }
                    val _tmpPendingDelete: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfPendingDelete).toInt()
                    _tmpPendingDelete = _tmp_2 != 0
                    val _tmpHiddenByCollapse: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_cursorIndexOfHiddenByCollapse).toInt()
                    _tmpHiddenByCollapse = _tmp_3 != 0
                    _item = InboxNotificationEntity(
                        _tmpUserId,
                        _tmpEngagementId,
                        _tmpCollapseKey,
                        _tmpState,
                        _tmpCategory,
                        _tmpPriority,
                        _tmpCreatedAt,
                        _tmpExpiresAt,
                        _tmpMarkedAsExpired,
                        _tmpBodyText,
                        _tmpBodyLink,
                        _tmpPrimaryImageUri,
                        _tmpPrimaryImageLink,
                        _tmpSecondaryImageUri,
                        _tmpSecondaryImageLink,
                        _tmpAnalyticData,
                        _tmpPendingState,
                        _tmpPendingDelete,
                        _tmpHiddenByCollapse,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        20 -> {
            val __db = `db` as QueryParams
            // Moves every PENDING notification of user value that is not marked for deletion to
            // UNREAD, writing both state and pending_state. Rows already in another state are left
            // as they are.
            val _stmt: SqlStatement = __db.prepare("UPDATE inbox_notification SET state = 'UNREAD', pending_state = 'UNREAD' WHERE user_id = ? AND state = 'PENDING' AND pending_delete = 0")
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _result: Int
                // The statement must run before the count is read; reading the count first would
                // not reflect this update.
                _stmt.step()
                // The Int returned by ComposeStateFactory.changedRowCount for this connection is
                // read after the update and before the statement is closed, and becomes the branch
                // result.
                _result = ComposeStateFactory.changedRowCount(__db)
                _result
            } finally {
                _stmt.close()
            }
        }
        21 -> {
            val connection = `db` as QueryParams
            // Issues the same query as kind 18 and maps rows identically, returning all
            // notifications of user value.
            val _stmt: SqlStatement = connection.prepare("SELECT * FROM inbox_notification WHERE user_id = ?")
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, value)
                val _cursorIndexOfUserId = CursorUtil.columnIndexOf(_stmt, "user_id")
                val _cursorIndexOfEngagementId = CursorUtil.columnIndexOf(_stmt, "engagement_id")
                val _cursorIndexOfCollapseKey = CursorUtil.columnIndexOf(_stmt, "collapse_key")
                val _cursorIndexOfState = CursorUtil.columnIndexOf(_stmt, "state")
                val _cursorIndexOfCategory = CursorUtil.columnIndexOf(_stmt, "category")
                val _cursorIndexOfPriority = CursorUtil.columnIndexOf(_stmt, "priority")
                val _cursorIndexOfCreatedAt = CursorUtil.columnIndexOf(_stmt, "created_at")
                val _cursorIndexOfExpiresAt = CursorUtil.columnIndexOf(_stmt, "expires_at")
                val _cursorIndexOfMarkedAsExpired = CursorUtil.columnIndexOf(_stmt, "marked_as_expired")
                val _cursorIndexOfBodyText = CursorUtil.columnIndexOf(_stmt, "body_text")
                val _cursorIndexOfBodyLink = CursorUtil.columnIndexOf(_stmt, "body_link")
                val _cursorIndexOfPrimaryImageUri = CursorUtil.columnIndexOf(_stmt, "primary_image_uri")
                val _cursorIndexOfPrimaryImageLink = CursorUtil.columnIndexOf(_stmt, "primary_image_link")
                val _cursorIndexOfSecondaryImageUri = CursorUtil.columnIndexOf(_stmt, "secondary_image_uri")
                val _cursorIndexOfSecondaryImageLink = CursorUtil.columnIndexOf(_stmt, "secondary_image_link")
                val _cursorIndexOfAnalyticData = CursorUtil.columnIndexOf(_stmt, "analytic_data")
                val _cursorIndexOfPendingState = CursorUtil.columnIndexOf(_stmt, "pending_state")
                val _cursorIndexOfPendingDelete = CursorUtil.columnIndexOf(_stmt, "pending_delete")
                val _cursorIndexOfHiddenByCollapse = CursorUtil.columnIndexOf(_stmt, "hidden_by_collapse")
                val _result = ArrayList<InboxNotificationEntity>()
                // Field reading here repeats kind 17 line for line, including the
                // nonzero-means-true rule for the four flags.
                while (_stmt.step()) {
                    val _item: InboxNotificationEntity
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
                    val _tmpEngagementId: String
                    _tmpEngagementId = _stmt.getText(_cursorIndexOfEngagementId)
                    val _tmpCollapseKey: String?
                    if (_stmt.isNull(_cursorIndexOfCollapseKey)) {
                        _tmpCollapseKey = null
                    } else {
                        _tmpCollapseKey = _stmt.getText(_cursorIndexOfCollapseKey)
                    }
                    val _tmpState: String
                    _tmpState = _stmt.getText(_cursorIndexOfState)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_cursorIndexOfCategory)
                    }
                    val _tmpPriority: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfPriority).toInt()
                    _tmpPriority = _tmp != 0
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                    val _tmpExpiresAt: Long
                    _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt)
                    val _tmpMarkedAsExpired: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfMarkedAsExpired).toInt()
                    _tmpMarkedAsExpired = _tmp_1 != 0
                    val _tmpBodyText: String?
                    if (_stmt.isNull(_cursorIndexOfBodyText)) {
                        _tmpBodyText = null
                    } else {
                        _tmpBodyText = _stmt.getText(_cursorIndexOfBodyText)
                    }
                    val _tmpBodyLink: String?
                    if (_stmt.isNull(_cursorIndexOfBodyLink)) {
                        _tmpBodyLink = null
                    } else {
                        _tmpBodyLink = _stmt.getText(_cursorIndexOfBodyLink)
                    }
                    val _tmpPrimaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageUri)) {
                        _tmpPrimaryImageUri = null
                    } else {
                        _tmpPrimaryImageUri = _stmt.getText(_cursorIndexOfPrimaryImageUri)
                    }
                    val _tmpPrimaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfPrimaryImageLink)) {
                        _tmpPrimaryImageLink = null
                    } else {
                        _tmpPrimaryImageLink = _stmt.getText(_cursorIndexOfPrimaryImageLink)
                    }
                    val _tmpSecondaryImageUri: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageUri)) {
                        _tmpSecondaryImageUri = null
                    } else {
                        _tmpSecondaryImageUri = _stmt.getText(_cursorIndexOfSecondaryImageUri)
                    }
                    val _tmpSecondaryImageLink: String?
                    if (_stmt.isNull(_cursorIndexOfSecondaryImageLink)) {
                        _tmpSecondaryImageLink = null
                    } else {
                        _tmpSecondaryImageLink = _stmt.getText(_cursorIndexOfSecondaryImageLink)
                    }
                    val _tmpAnalyticData: String?
                    if (_stmt.isNull(_cursorIndexOfAnalyticData)) {
                        _tmpAnalyticData = null
                    } else {
                        _tmpAnalyticData = _stmt.getText(_cursorIndexOfAnalyticData)
                    }
                    val _tmpPendingState: String?
                    if (_stmt.isNull(_cursorIndexOfPendingState)) {
                        _tmpPendingState = null
                    } else {
                        _tmpPendingState = _stmt.getText(_cursorIndexOfPendingState)
                    }
                    val _tmpPendingDelete: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_cursorIndexOfPendingDelete).toInt()
                    _tmpPendingDelete = _tmp_2 != 0
                    val _tmpHiddenByCollapse: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_cursorIndexOfHiddenByCollapse).toInt()
                    _tmpHiddenByCollapse = _tmp_3 != 0
                    _item = InboxNotificationEntity(
                        _tmpUserId,
                        _tmpEngagementId,
                        _tmpCollapseKey,
                        _tmpState,
                        _tmpCategory,
                        _tmpPriority,
                        _tmpCreatedAt,
                        _tmpExpiresAt,
                        _tmpMarkedAsExpired,
                        _tmpBodyText,
                        _tmpBodyLink,
                        _tmpPrimaryImageUri,
                        _tmpPrimaryImageLink,
                        _tmpSecondaryImageUri,
                        _tmpSecondaryImageLink,
                        _tmpAnalyticData,
                        _tmpPendingState,
                        _tmpPendingDelete,
                        _tmpHiddenByCollapse,
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Hands value and the inbox state to the view model's static updateState and returns its
        // result.
        22 -> NotificationInboxViewModel.updateState(
            value,
            `db` as InboxState,
        )
        // Forwards value and the connection to runForId on the recently-deleted DAO
        // implementation, returning whatever it produces.
        23 -> RecentlyDeletedDao_Impl.runForId(
            value,
            `db` as QueryParams,
        )
        24 -> {
            // put adds value to the builder, and the same builder instance is returned so that the
            // caller can keep chaining calls on it.
            val builder = `db` as ValueBuilder
            builder.put(value)
            builder
        }
        25 -> {
            val text = `db` as String
            // When text.L() is true, the longer of the two strings is kept, and text wins a tie:
            // text "abcd" with value "ab" gives "abcd", and text "a" with value "ab" gives "ab".
            // Otherwise value is prefixed to text, so value "x" with text "y" gives "xy".
            if (text.L()) {
                if (text.length >= value.length) {
                    text
                } else {
                    value
                }
            } else {
                value + text
            }
        }
        // Same hand-off shape as kind 23, but to the time-series DAO implementation's runForId.
        26 -> TimeSeriesDao_Impl.runForId(
            value,
            `db` as QueryParams,
        )
        27 -> {
            // Kinds 27 and 28 each set only the label, leaving the type and marker untouched.
            ReceiverProperties.setLabel(`db` as PropertyReceiver, value)
            Unit
        }
        28 -> {
            ReceiverProperties.setLabel(`db` as PropertyReceiver, value)
            Unit
        }
        else -> WearManager.handleStatus(
            `db` as Int?,
            value,
        )
    }
}
