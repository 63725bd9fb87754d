package com.pelritor.notificationinbox

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelritor.notificationinbox.data.db.NotificationInboxDatabase
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox database's schema is checked by RoomSchemaDelegate when Room opens a file it did not create. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxDatabaseTest {
    @Test
    fun aFileWhoseInboxTableDiffersFromTheSchemaFailsValidation() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // A version-1 file without Room's master table, whose inbox table lacks most columns.
        context.openOrCreateDatabase("notification_inbox.db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE inbox_notification (user_id TEXT NOT NULL, engagement_id TEXT NOT NULL, PRIMARY KEY(user_id, engagement_id))")
            it.version = 1
        }
        val database = NotificationInboxDatabase.create(context)
        val error = assertThrows(Exception::class.java) { database.openHelper.writableDatabase }
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any {
            it.message.orEmpty().contains("inbox_notification(com.pelritor.notificationinbox.data.db.InboxNotificationEntity).\n Expected:")
        })
        database.close()
    }
}
