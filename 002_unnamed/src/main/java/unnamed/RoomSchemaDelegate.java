package unnamed;

import com.pelritor.activityfeed.data.db.ActivityFeedDatabase_Impl;
import com.pelritor.notificationinbox.data.db.NotificationInboxDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

/**
 * Serves two databases from one open callback. Constructor 0 is the activity feed and 1 is the
 * notification inbox; every switch sends any id other than 0 to the inbox branch.
 */
public final class RoomSchemaDelegate extends RoomOpenCallback {

    public final byte databaseId;
    public final StatementFactory delegate;

    public RoomSchemaDelegate(ActivityFeedDatabase_Impl impl) {
        // Schema version 1. The first hash must stay equal to the identity_hash inserted into
        // room_master_table in createAllTables, or the stored and expected identities differ.
        super(1, "71d4aafa0530eb6ba3ece68562bd2cb3", "dfced5dd89dc6938c9f1422735fb15bc");
        this.databaseId = 0;
        this.delegate = impl;
    }

    public RoomSchemaDelegate(NotificationInboxDatabase_Impl impl) {
        // The first hash must stay equal to the identity_hash inserted for the inbox in
        // createAllTables.
        super(1, "d1d4af233705267293022e93f65608d5", "4ffbb31b9adf1bb4e0b4f4c0bdf73425");
        this.databaseId = 1;
        this.delegate = impl;
    }

    @Override
    public final void dropAllTables(QueryParams queryParams) {
        switch (this.databaseId) {
            case 0:
                // getClass() serves only as a null check, so a null queryParams throws before any
                // SQL runs. The same holds for each getClass() call below.
                queryParams.getClass();
                // Only the entity tables are dropped; room_master_table is left as it is.
                IconImage.execSql("DROP TABLE IF EXISTS `feed_story`", queryParams);
                IconImage.execSql("DROP TABLE IF EXISTS `feed_tab`", queryParams);
                break;
            default:
                queryParams.getClass();
                IconImage.execSql("DROP TABLE IF EXISTS `inbox_notification`", queryParams);
                break;
        }
    }

    @Override
    public final void createAllTables(QueryParams queryParams) {
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                // Rows are unique per owner, tab and story. Column names, types and NOT NULL flags
                // here must match the expected columns in onValidateSchema, or validation fails.
                IconImage.execSql(
                        "CREATE TABLE IF NOT EXISTS `feed_story` (`owner_user_id` TEXT NOT NULL, `tab` TEXT NOT NULL, `story_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `story_json` TEXT NOT NULL, `actor_photos_json` TEXT, `activity_type_id` TEXT, `workout_json` TEXT, `fitness_session_template_id` TEXT, `suggested_friends_json` TEXT, `friend_photo_url` TEXT, `tracking_id` TEXT NOT NULL, `feed_variant_id` TEXT NOT NULL, PRIMARY KEY(`owner_user_id`, `tab`, `story_id`))",
                        queryParams);
                // Index name and column order must match the IndexInfo built in onValidateSchema.
                IconImage.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_feed_story_owner_user_id_tab_position` ON `feed_story` (`owner_user_id`, `tab`, `position`)",
                        queryParams);
                IconImage.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_feed_story_owner_user_id_story_id` ON `feed_story` (`owner_user_id`, `story_id`)",
                        queryParams);
                IconImage.execSql(
                        "CREATE TABLE IF NOT EXISTS `feed_tab` (`owner_user_id` TEXT NOT NULL, `tab` TEXT NOT NULL, `next_page_href` TEXT, `fetched_at_millis` INTEGER NOT NULL, `out_of_date` INTEGER NOT NULL, `pending_workout_keys` TEXT NOT NULL, `tracking_id` TEXT NOT NULL, `feed_variant_id` TEXT NOT NULL, PRIMARY KEY(`owner_user_id`, `tab`))",
                        queryParams);
                // The fixed id 42 keeps a single row, and INSERT OR REPLACE overwrites its hash on
                // every create.
                IconImage.execSql(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                        queryParams);
                IconImage.execSql(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71d4aafa0530eb6ba3ece68562bd2cb3')",
                        queryParams);
                break;
            default:
                queryParams.getClass();
                IconImage.execSql(
                        "CREATE TABLE IF NOT EXISTS `inbox_notification` (`user_id` TEXT NOT NULL, `engagement_id` TEXT NOT NULL, `collapse_key` TEXT, `state` TEXT NOT NULL, `category` TEXT, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `marked_as_expired` INTEGER NOT NULL, `body_text` TEXT, `body_link` TEXT, `primary_image_uri` TEXT, `primary_image_link` TEXT, `secondary_image_uri` TEXT, `secondary_image_link` TEXT, `analytic_data` TEXT, `pending_state` TEXT, `pending_delete` INTEGER NOT NULL, `hidden_by_collapse` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `engagement_id`))",
                        queryParams);
                IconImage.execSql(
                        "CREATE INDEX IF NOT EXISTS `index_inbox_notification_user_id_state` ON `inbox_notification` (`user_id`, `state`)",
                        queryParams);
                IconImage.execSql(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                        queryParams);
                IconImage.execSql(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1d4af233705267293022e93f65608d5')",
                        queryParams);
                break;
        }
    }

    @Override
    public final void onCreate(QueryParams queryParams) {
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
    public final void onOpen(QueryParams queryParams) {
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
    public final void onPreMigrate(QueryParams queryParams) {
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                MigrationHelper.prepare(queryParams);
                break;
            default:
                queryParams.getClass();
                MigrationHelper.prepare(queryParams);
                break;
        }
    }

    @Override
    public final void onPostMigrate(QueryParams queryParams) {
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
    public final SchemaValidationResult onValidateSchema(QueryParams queryParams) {
        // The feed branch uses this map for feed_story and a fresh one for feed_tab. The inbox
        // branch uses it for its single table.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        switch (this.databaseId) {
            case 0:
                queryParams.getClass();
                linkedHashMap.put("owner_user_id", new TableColumnInfo(1, "owner_user_id", "TEXT", null, true, 1));
                linkedHashMap.put("tab", new TableColumnInfo(2, "tab", "TEXT", null, true, 1));
                linkedHashMap.put("story_id", new TableColumnInfo(3, "story_id", "TEXT", null, true, 1));
                linkedHashMap.put("position", new TableColumnInfo(0, "position", "INTEGER", null, true, 1));
                linkedHashMap.put("story_json", new TableColumnInfo(0, "story_json", "TEXT", null, true, 1));
                linkedHashMap.put("actor_photos_json", new TableColumnInfo(0, "actor_photos_json", "TEXT", null, false, 1));
                linkedHashMap.put("activity_type_id", new TableColumnInfo(0, "activity_type_id", "TEXT", null, false, 1));
                linkedHashMap.put("workout_json", new TableColumnInfo(0, "workout_json", "TEXT", null, false, 1));
                linkedHashMap.put("fitness_session_template_id", new TableColumnInfo(0, "fitness_session_template_id", "TEXT", null, false, 1));
                linkedHashMap.put("suggested_friends_json", new TableColumnInfo(0, "suggested_friends_json", "TEXT", null, false, 1));
                linkedHashMap.put("friend_photo_url", new TableColumnInfo(0, "friend_photo_url", "TEXT", null, false, 1));
                linkedHashMap.put("tracking_id", new TableColumnInfo(0, "tracking_id", "TEXT", null, true, 1));
                TableColumnInfo tableColumnInfo = new TableColumnInfo(0, "feed_variant_id", "TEXT", null, true, 1);
                // puts the last column and returns the set passed to the table info next to the columns
                LinkedHashSet linkedHashSet = TableMaps.putLastColumn(linkedHashMap, "feed_variant_id", tableColumnInfo);
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                // The unique flag is false because the CREATE INDEX statements lack UNIQUE. Every
                // order is ASC.
                linkedHashSet2.add(new IndexInfo("index_feed_story_owner_user_id_tab_position", CollectionsKt.listOf((Object[]) new String[]{"owner_user_id", "tab", "position"}), CollectionsKt.listOf((Object[]) new String[]{"ASC", "ASC", "ASC"}), false));
                linkedHashSet2.add(new IndexInfo("index_feed_story_owner_user_id_story_id", CollectionsKt.listOf((Object[]) new String[]{"owner_user_id", "story_id"}), CollectionsKt.listOf((Object[]) new String[]{"ASC", "ASC"}), false));
                TableInfo tableInfo = new TableInfo("feed_story", linkedHashMap, linkedHashSet, linkedHashSet2);
                TableInfo tableInfoReadTableInfo = ResultUtils.readTableInfo("feed_story", queryParams);
                // The failure message names the table and its entity class, followed by the
                // expected and found descriptions.
                if (!tableInfo.equals(tableInfoReadTableInfo)) {
                    return new SchemaValidationResult(false, ParcelFieldWriter.describeMismatch("feed_story(com.pelritor.activityfeed.data.db.FeedStoryEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfoReadTableInfo));
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("owner_user_id", new TableColumnInfo(1, "owner_user_id", "TEXT", null, true, 1));
                linkedHashMap2.put("tab", new TableColumnInfo(2, "tab", "TEXT", null, true, 1));
                linkedHashMap2.put("next_page_href", new TableColumnInfo(0, "next_page_href", "TEXT", null, false, 1));
                linkedHashMap2.put("fetched_at_millis", new TableColumnInfo(0, "fetched_at_millis", "INTEGER", null, true, 1));
                linkedHashMap2.put("out_of_date", new TableColumnInfo(0, "out_of_date", "INTEGER", null, true, 1));
                linkedHashMap2.put("pending_workout_keys", new TableColumnInfo(0, "pending_workout_keys", "TEXT", null, true, 1));
                linkedHashMap2.put("tracking_id", new TableColumnInfo(0, "tracking_id", "TEXT", null, true, 1));
                TableColumnInfo tableColumnInfo2 = new TableColumnInfo(0, "feed_variant_id", "TEXT", null, true, 1);
                LinkedHashSet linkedHashSet4 = TableMaps.putLastColumn(linkedHashMap2, "feed_variant_id", tableColumnInfo2);
                // feed_tab has no indices, so an empty set is expected.
                TableInfo tableInfo2 = new TableInfo("feed_tab", linkedHashMap2, linkedHashSet4, new LinkedHashSet());
                TableInfo tableInfoReadTableInfo2 = ResultUtils.readTableInfo("feed_tab", queryParams);
                if (!tableInfo2.equals(tableInfoReadTableInfo2)) {
                    return new SchemaValidationResult(false, ParcelFieldWriter.describeMismatch("feed_tab(com.pelritor.activityfeed.data.db.FeedTabEntity).\n Expected:\n", tableInfo2, "\n Found:\n", tableInfoReadTableInfo2));
                }
                return new SchemaValidationResult(true, null);
            default:
                queryParams.getClass();
                linkedHashMap.put("user_id", new TableColumnInfo(1, "user_id", "TEXT", null, true, 1));
                linkedHashMap.put("engagement_id", new TableColumnInfo(2, "engagement_id", "TEXT", null, true, 1));
                linkedHashMap.put("collapse_key", new TableColumnInfo(0, "collapse_key", "TEXT", null, false, 1));
                linkedHashMap.put("state", new TableColumnInfo(0, "state", "TEXT", null, true, 1));
                linkedHashMap.put("category", new TableColumnInfo(0, "category", "TEXT", null, false, 1));
                linkedHashMap.put("priority", new TableColumnInfo(0, "priority", "INTEGER", null, true, 1));
                linkedHashMap.put("created_at", new TableColumnInfo(0, "created_at", "INTEGER", null, true, 1));
                linkedHashMap.put("expires_at", new TableColumnInfo(0, "expires_at", "INTEGER", null, true, 1));
                linkedHashMap.put("marked_as_expired", new TableColumnInfo(0, "marked_as_expired", "INTEGER", null, true, 1));
                linkedHashMap.put("body_text", new TableColumnInfo(0, "body_text", "TEXT", null, false, 1));
                linkedHashMap.put("body_link", new TableColumnInfo(0, "body_link", "TEXT", null, false, 1));
                linkedHashMap.put("primary_image_uri", new TableColumnInfo(0, "primary_image_uri", "TEXT", null, false, 1));
                linkedHashMap.put("primary_image_link", new TableColumnInfo(0, "primary_image_link", "TEXT", null, false, 1));
                linkedHashMap.put("secondary_image_uri", new TableColumnInfo(0, "secondary_image_uri", "TEXT", null, false, 1));
                linkedHashMap.put("secondary_image_link", new TableColumnInfo(0, "secondary_image_link", "TEXT", null, false, 1));
                linkedHashMap.put("analytic_data", new TableColumnInfo(0, "analytic_data", "TEXT", null, false, 1));
                linkedHashMap.put("pending_state", new TableColumnInfo(0, "pending_state", "TEXT", null, false, 1));
                linkedHashMap.put("pending_delete", new TableColumnInfo(0, "pending_delete", "INTEGER", null, true, 1));
                TableColumnInfo tableColumnInfo3 = new TableColumnInfo(0, "hidden_by_collapse", "INTEGER", null, true, 1);
                LinkedHashSet linkedHashSet5 = TableMaps.putLastColumn(linkedHashMap, "hidden_by_collapse", tableColumnInfo3);
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                linkedHashSet3.add(new IndexInfo("index_inbox_notification_user_id_state", CollectionsKt.listOf((Object[]) new String[]{"user_id", "state"}), CollectionsKt.listOf((Object[]) new String[]{"ASC", "ASC"}), false));
                TableInfo tableInfo3 = new TableInfo("inbox_notification", linkedHashMap, linkedHashSet5, linkedHashSet3);
                TableInfo tableInfoReadTableInfo3 = ResultUtils.readTableInfo("inbox_notification", queryParams);
                if (!tableInfo3.equals(tableInfoReadTableInfo3)) {
                    return new SchemaValidationResult(false, ParcelFieldWriter.describeMismatch("inbox_notification(com.pelritor.notificationinbox.data.db.InboxNotificationEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfoReadTableInfo3));
                }
                return new SchemaValidationResult(true, null);
        }
    }
}
