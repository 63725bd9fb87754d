/*
 * Room open-helper delegate serving two databases, the activity feed and the notification inbox,
 * chosen by the constructor used and recorded in databaseId. Room calls it to create or drop the
 * schema, to run hooks around opening and migration, and to check that the live tables match the
 * expected entity layout. Every method switches on databaseId: 0 means the feed schema (feed_story
 * and feed_tab), and any other value means the inbox schema (inbox_notification). The SQL in
 * createAllTables and the TableInfo built in onValidateSchema must describe the same columns, keys
 * and indices, or validation fails even on a freshly created database.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelritor.activityfeed.data.db.ActivityFeedDatabase_Impl;
import com.pelritor.notificationinbox.data.db.NotificationInboxDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * Only the constructors set this, to 0 for the feed and 1 for the inbox. Every switch treats
     * any non-zero value as the inbox.
     */
    public final byte databaseId;
    /**
     * The owning generated database, cast back to its concrete type in onOpen according to
     * databaseId.
     */
    public final RoomDatabase delegate;
    /**
     * createAllTables writes this same value as a literal into room_master_table row 42, and the
     * two must stay equal for each schema.
     */
    public final String identityHash;
    public final String legacyHash;

    public RoomSchemaDelegate(ActivityFeedDatabase_Impl impl) {
        // Passes schema version 1 to RoomOpenHelper.Delegate.
        super(1);
        this.identityHash = "71d4aafa0530eb6ba3ece68562bd2cb3";
        this.legacyHash = "dfced5dd89dc6938c9f1422735fb15bc";
        this.databaseId = 0;
        this.delegate = impl;
    }

    /**
     * Same version, but with databaseId 1, so every switch takes its default branch.
     */
    public RoomSchemaDelegate(NotificationInboxDatabase_Impl impl) {
        super(1);
        this.identityHash = "d1d4af233705267293022e93f65608d5";
        this.legacyHash = "4ffbb31b9adf1bb4e0b4f4c0bdf73425";
        this.databaseId = 1;
        this.delegate = impl;
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase queryParams) {
        // Drops only the entity tables and leaves room_master_table in place. IF EXISTS turns each
        // drop into a no-op when the table is already gone.
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                queryParams.execSQL("DROP TABLE IF EXISTS `feed_story`");
                queryParams.execSQL("DROP TABLE IF EXISTS `feed_tab`");
                break;
            default:
                queryParams.getClass();
                queryParams.execSQL("DROP TABLE IF EXISTS `inbox_notification`");
                break;
        }
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase queryParams) {
        // Creates the tables, then their indices, then room_master_table holding the identity
        // hash. IF NOT EXISTS lets this run on a database that already holds some of these
        // objects.
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                // The composite primary key order owner_user_id, tab, story_id is what the
                // primary-key positions 1, 2 and 3 in onValidateSchema expect.
                queryParams.execSQL(
                        "CREATE TABLE IF NOT EXISTS `feed_story` (`owner_user_id` TEXT NOT NULL, `tab` TEXT NOT NULL, `story_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `story_json` TEXT NOT NULL, `actor_photos_json` TEXT, `activity_type_id` TEXT, `workout_json` TEXT, `fitness_session_template_id` TEXT, `suggested_friends_json` TEXT, `friend_photo_url` TEXT, `tracking_id` TEXT NOT NULL, `feed_variant_id` TEXT NOT NULL, PRIMARY KEY(`owner_user_id`, `tab`, `story_id`))");
                // Index name and column order must match the TableInfo.Index built in onValidateSchema.
                queryParams.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_feed_story_owner_user_id_tab_position` ON `feed_story` (`owner_user_id`, `tab`, `position`)");
                queryParams.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_feed_story_owner_user_id_story_id` ON `feed_story` (`owner_user_id`, `story_id`)");
                // feed_tab is keyed on owner_user_id then tab and has no index besides its primary
                // key.
                queryParams.execSQL(
                        "CREATE TABLE IF NOT EXISTS `feed_tab` (`owner_user_id` TEXT NOT NULL, `tab` TEXT NOT NULL, `next_page_href` TEXT, `fetched_at_millis` INTEGER NOT NULL, `out_of_date` INTEGER NOT NULL, `pending_workout_keys` TEXT NOT NULL, `tracking_id` TEXT NOT NULL, `feed_variant_id` TEXT NOT NULL, PRIMARY KEY(`owner_user_id`, `tab`))");
                // INSERT OR REPLACE at id 42 keeps a single identity row and overwrites any
                // earlier hash.
                queryParams.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                queryParams.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71d4aafa0530eb6ba3ece68562bd2cb3')");
                break;
            default:
                queryParams.getClass();
                // The inbox table is keyed on user_id then engagement_id, matching positions 1 and
                // 2 in validation.
                queryParams.execSQL(
                        "CREATE TABLE IF NOT EXISTS `inbox_notification` (`user_id` TEXT NOT NULL, `engagement_id` TEXT NOT NULL, `collapse_key` TEXT, `state` TEXT NOT NULL, `category` TEXT, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `marked_as_expired` INTEGER NOT NULL, `body_text` TEXT, `body_link` TEXT, `primary_image_uri` TEXT, `primary_image_link` TEXT, `secondary_image_uri` TEXT, `secondary_image_link` TEXT, `analytic_data` TEXT, `pending_state` TEXT, `pending_delete` INTEGER NOT NULL, `hidden_by_collapse` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `engagement_id`))");
                queryParams.execSQL(
                        "CREATE INDEX IF NOT EXISTS `index_inbox_notification_user_id_state` ON `inbox_notification` (`user_id`, `state`)");
                queryParams.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                queryParams.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1d4af233705267293022e93f65608d5')");
                break;
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase queryParams) {
        // Neither schema does any work on create beyond the null check.
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                break;
            default:
                queryParams.getClass();
                break;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase queryParams) {
        // Starts the invalidation tracker on the owning database. The cast holds only because each
        // constructor pairs its database type with its databaseId.
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                ((ActivityFeedDatabase_Impl) this.delegate).internalInitInvalidationTracker(queryParams);
                break;
            default:
                queryParams.getClass();
                ((NotificationInboxDatabase_Impl) this.delegate).internalInitInvalidationTracker(queryParams);
                break;
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase queryParams) {
        // Both schemas run the same pre-migration step, dropping FTS sync triggers through DBUtil.
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                DBUtil.dropFtsSyncTriggers(queryParams);
                break;
            default:
                queryParams.getClass();
                DBUtil.dropFtsSyncTriggers(queryParams);
                break;
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase queryParams) {
        // Nothing runs after migration for either schema.
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                break;
            default:
                queryParams.getClass();
                break;
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase queryParams) {
        // Holds the columns of the first table checked. Each call runs only one branch, so the map
        // starts empty in either case.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                // The column arguments are name, type, the not-null flag and then the primary-key
                // position. Positions 1 to 3 follow the PRIMARY KEY order, and 0 marks a column
                // outside the key. A wrong position or wrong nullability fails validation even
                // when the column exists.
                linkedHashMap.put("owner_user_id", new TableInfo.Column("owner_user_id", "TEXT", true, 1, null, 1));
                linkedHashMap.put("tab", new TableInfo.Column("tab", "TEXT", true, 2, null, 1));
                linkedHashMap.put("story_id", new TableInfo.Column("story_id", "TEXT", true, 3, null, 1));
                linkedHashMap.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("story_json", new TableInfo.Column("story_json", "TEXT", true, 0, null, 1));
                linkedHashMap.put("actor_photos_json", new TableInfo.Column("actor_photos_json", "TEXT", false, 0, null, 1));
                linkedHashMap.put("activity_type_id", new TableInfo.Column("activity_type_id", "TEXT", false, 0, null, 1));
                linkedHashMap.put("workout_json", new TableInfo.Column("workout_json", "TEXT", false, 0, null, 1));
                linkedHashMap.put("fitness_session_template_id", new TableInfo.Column("fitness_session_template_id", "TEXT", false, 0, null, 1));
                linkedHashMap.put("suggested_friends_json", new TableInfo.Column("suggested_friends_json", "TEXT", false, 0, null, 1));
                linkedHashMap.put("friend_photo_url", new TableInfo.Column("friend_photo_url", "TEXT", false, 0, null, 1));
                linkedHashMap.put("tracking_id", new TableInfo.Column("tracking_id", "TEXT", true, 0, null, 1));
                TableInfo.Column tableColumnInfo = new TableInfo.Column("feed_variant_id", "TEXT", true, 0, null, 1);
                // the last column, then the (empty) foreign-key set passed to the table info next to the columns
                linkedHashMap.put("feed_variant_id", tableColumnInfo);
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // Expected indices, one for each CREATE INDEX on feed_story in createAllTables.
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                // false marks the index as non-unique, matching a plain CREATE INDEX rather than
                // CREATE UNIQUE INDEX.
                linkedHashSet2.add(new TableInfo.Index("index_feed_story_owner_user_id_tab_position", false, CollectionsKt.listOf(new String[]{"owner_user_id", "tab", "position"}), CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC"})));
                linkedHashSet2.add(new TableInfo.Index("index_feed_story_owner_user_id_story_id", false, CollectionsKt.listOf(new String[]{"owner_user_id", "story_id"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                TableInfo tableInfo = new TableInfo("feed_story", linkedHashMap, linkedHashSet, linkedHashSet2);
                // Reads the live layout of feed_story and compares it with the expected one. On a
                // mismatch, the result carries both descriptions and feed_tab is never checked.
                TableInfo tableInfoReadTableInfo = TableInfo.read(queryParams, "feed_story");
                if (!tableInfo.equals(tableInfoReadTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "feed_story(com.pelritor.activityfeed.data.db.FeedStoryEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoReadTableInfo);
                }
                // A new map for feed_tab, because the first map still backs tableInfo.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("owner_user_id", new TableInfo.Column("owner_user_id", "TEXT", true, 1, null, 1));
                linkedHashMap2.put("tab", new TableInfo.Column("tab", "TEXT", true, 2, null, 1));
                linkedHashMap2.put("next_page_href", new TableInfo.Column("next_page_href", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("fetched_at_millis", new TableInfo.Column("fetched_at_millis", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("out_of_date", new TableInfo.Column("out_of_date", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("pending_workout_keys", new TableInfo.Column("pending_workout_keys", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("tracking_id", new TableInfo.Column("tracking_id", "TEXT", true, 0, null, 1));
                TableInfo.Column tableColumnInfo2 = new TableInfo.Column("feed_variant_id", "TEXT", true, 0, null, 1);
                linkedHashMap2.put("feed_variant_id", tableColumnInfo2);
                LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                // feed_tab expects neither foreign keys nor indices.
                TableInfo tableInfo2 = new TableInfo("feed_tab", linkedHashMap2, linkedHashSet4, new LinkedHashSet());
                TableInfo tableInfoReadTableInfo2 = TableInfo.read(queryParams, "feed_tab");
                if (!tableInfo2.equals(tableInfoReadTableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "feed_tab(com.pelritor.activityfeed.data.db.FeedTabEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoReadTableInfo2);
                }
                // Both feed tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            default:
                queryParams.getClass();
                // The nullable columns here are exactly those created without NOT NULL.
                linkedHashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
                linkedHashMap.put("engagement_id", new TableInfo.Column("engagement_id", "TEXT", true, 2, null, 1));
                linkedHashMap.put("collapse_key", new TableInfo.Column("collapse_key", "TEXT", false, 0, null, 1));
                linkedHashMap.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                linkedHashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                linkedHashMap.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("marked_as_expired", new TableInfo.Column("marked_as_expired", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("body_text", new TableInfo.Column("body_text", "TEXT", false, 0, null, 1));
                linkedHashMap.put("body_link", new TableInfo.Column("body_link", "TEXT", false, 0, null, 1));
                linkedHashMap.put("primary_image_uri", new TableInfo.Column("primary_image_uri", "TEXT", false, 0, null, 1));
                linkedHashMap.put("primary_image_link", new TableInfo.Column("primary_image_link", "TEXT", false, 0, null, 1));
                linkedHashMap.put("secondary_image_uri", new TableInfo.Column("secondary_image_uri", "TEXT", false, 0, null, 1));
                linkedHashMap.put("secondary_image_link", new TableInfo.Column("secondary_image_link", "TEXT", false, 0, null, 1));
                linkedHashMap.put("analytic_data", new TableInfo.Column("analytic_data", "TEXT", false, 0, null, 1));
                linkedHashMap.put("pending_state", new TableInfo.Column("pending_state", "TEXT", false, 0, null, 1));
                linkedHashMap.put("pending_delete", new TableInfo.Column("pending_delete", "INTEGER", true, 0, null, 1));
                TableInfo.Column tableColumnInfo3 = new TableInfo.Column("hidden_by_collapse", "INTEGER", true, 0, null, 1);
                linkedHashMap.put("hidden_by_collapse", tableColumnInfo3);
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                // The one expected inbox index, over user_id then state.
                linkedHashSet3.add(new TableInfo.Index("index_inbox_notification_user_id_state", false, CollectionsKt.listOf(new String[]{"user_id", "state"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                TableInfo tableInfo3 = new TableInfo("inbox_notification", linkedHashMap, linkedHashSet5, linkedHashSet3);
                TableInfo tableInfoReadTableInfo3 = TableInfo.read(queryParams, "inbox_notification");
                // On a mismatch, the message carries the expected and found layouts; otherwise the
                // inbox schema is valid.
                if (!tableInfo3.equals(tableInfoReadTableInfo3)) {
                    return new RoomOpenHelper.ValidationResult(false, "inbox_notification(com.pelritor.notificationinbox.data.db.InboxNotificationEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoReadTableInfo3);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
