/*
 * Runs one of eight fixed SQL statements on the QueryParams passed to invoke, binding the userId
 * and key captured at construction as the two parameters. kind selects the statement: 0 and 1
 * delete feed stories, 2 reads the highest story position, 3 reads one feed tab row, 4 and 5 list
 * a tab's stories, 6 reads one inbox notification, and any other value marks a notification read.
 * The column key is matched against depends on kind: the tab for 0, 2, 3, 4 and 5, the story id
 * for 1, and the engagement id for 6 and the default. Each branch closes its statement in a
 * finally block.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedQuery implements Function1 {
    /**
     * Values 0 to 6 have their own case; any other byte, negative ones included, runs the
     * mark-read update.
     */
    public final byte kind;
    public final String userId;
    public final String key;

    public FeedQuery(String userId, String key, byte kind) {
        this.kind = kind;
        this.userId = userId;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                QueryParams queryParams = (QueryParams) obj;
                // Removes every story the user has in one tab. step runs the delete once, and its
                // boolean result is not used.
                SqliteStatement sqliteStatementOpen = queryParams.open("DELETE FROM feed_story WHERE owner_user_id = ? AND tab = ?");
                // The finally block closes the statement both after the return and when binding or
                // stepping throws.
                try {
                    // Parameter positions are 1-based: 1 is the owner user id and 2 is the key.
                    sqliteStatementOpen.bindText(1, this.userId);
                    sqliteStatementOpen.bindText(2, this.key);
                    sqliteStatementOpen.step();
                    return Unit.INSTANCE;
                } finally {
                    sqliteStatementOpen.close();
                }
            case 1:
                QueryParams queryParams2 = (QueryParams) obj;
                // Removes only rows matching both this user and this story id. An unknown id
                // deletes nothing and still returns Unit.
                SqliteStatement sqliteStatementOpen2 = queryParams2.open("DELETE FROM feed_story WHERE owner_user_id = ? AND story_id = ?");
                try {
                    sqliteStatementOpen2.bindText(1, this.userId);
                    sqliteStatementOpen2.bindText(2, this.key);
                    sqliteStatementOpen2.step();
                    return Unit.INSTANCE;
                } finally {
                    sqliteStatementOpen2.close();
                }
            case 2:
                QueryParams queryParams3 = (QueryParams) obj;
                SqliteStatement sqliteStatementOpen3 = queryParams3.open("SELECT MAX(position) FROM feed_story WHERE owner_user_id = ? AND tab = ?");
                try {
                    sqliteStatementOpen3.bindText(1, this.userId);
                    sqliteStatementOpen3.bindText(2, this.key);
                    Integer maxPosition;
                    // In SQL, MAX over zero rows still yields one row whose value is NULL, so an
                    // empty tab returns null through isNull. The !step() test covers a statement
                    // that yields no row at all. For example, stored positions 0, 3 and 7 return
                    // 7.
                    if (!sqliteStatementOpen3.step() || sqliteStatementOpen3.isNull(0)) {
                        maxPosition = null;
                    } else {
                        // The long result is narrowed to int, so a value outside the int range
                        // wraps.
                        maxPosition = Integer.valueOf((int) sqliteStatementOpen3.getLong(0));
                    }
                    return maxPosition;
                } finally {
                    sqliteStatementOpen3.close();
                }
            case 3:
                QueryParams queryParams4 = (QueryParams) obj;
                SqliteStatement sqliteStatementOpen4 = queryParams4.open("SELECT * FROM feed_tab WHERE owner_user_id = ? AND tab = ?");
                try {
                    sqliteStatementOpen4.bindText(1, this.userId);
                    sqliteStatementOpen4.bindText(2, this.key);
                    // Every column index is looked up by name before stepping, so the order of the
                    // SELECT * columns does not matter.
                    int ownerUserIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "owner_user_id");
                    int tabIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "tab");
                    int nextPageHrefIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "next_page_href");
                    int fetchedAtIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "fetched_at_millis");
                    int outOfDateIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "out_of_date");
                    int pendingWorkoutKeysIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "pending_workout_keys");
                    int trackingIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "tracking_id");
                    int feedVariantIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen4, "feed_variant_id");
                    PageMetadata curPage;
                    // Only the first row is read; when no row matches, the result is null. A NULL
                    // next_page_href maps to null. out_of_date is stored as an integer and, after
                    // narrowing to int, becomes true for any nonzero value.
                    if (sqliteStatementOpen4.step()) {
                        curPage = new PageMetadata(sqliteStatementOpen4.getText(ownerUserIdIndex), sqliteStatementOpen4.getText(tabIndex), sqliteStatementOpen4.isNull(nextPageHrefIndex) ? null : sqliteStatementOpen4.getText(nextPageHrefIndex), sqliteStatementOpen4.getLong(fetchedAtIndex), ((int) sqliteStatementOpen4.getLong(outOfDateIndex)) != 0, sqliteStatementOpen4.getText(pendingWorkoutKeysIndex), sqliteStatementOpen4.getText(trackingIdIndex), sqliteStatementOpen4.getText(feedVariantIdIndex));
                    } else {
                        curPage = null;
                    }
                    return curPage;
                } finally {
                    sqliteStatementOpen4.close();
                }
            case 4:
                QueryParams queryParams5 = (QueryParams) obj;
                // Collects only story ids, one per row. With no ORDER BY, the list order is
                // whatever SQLite returns, and an empty tab gives an empty list rather than null.
                SqliteStatement sqliteStatementOpen5 = queryParams5.open("SELECT story_id FROM feed_story WHERE owner_user_id = ? AND tab = ?");
                try {
                    sqliteStatementOpen5.bindText(1, this.userId);
                    sqliteStatementOpen5.bindText(2, this.key);
                    ArrayList arrayList = new ArrayList();
                    while (sqliteStatementOpen5.step()) {
                        arrayList.add(sqliteStatementOpen5.getText(0));
                    }
                    return arrayList;
                } finally {
                    sqliteStatementOpen5.close();
                }
            case 5:
                QueryParams queryParams6 = (QueryParams) obj;
                // ORDER BY position makes the list follow the stored positions; each row becomes
                // one PageEntry.
                SqliteStatement sqliteStatementOpen6 = queryParams6.open("SELECT * FROM feed_story WHERE owner_user_id = ? AND tab = ? ORDER BY position");
                try {
                    sqliteStatementOpen6.bindText(1, this.userId);
                    sqliteStatementOpen6.bindText(2, this.key);
                    int ownerUserIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "owner_user_id");
                    int tabIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "tab");
                    int storyIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "story_id");
                    int positionIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "position");
                    int storyJsonIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "story_json");
                    int actorPhotosJsonIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "actor_photos_json");
                    int activityTypeIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "activity_type_id");
                    int workoutJsonIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "workout_json");
                    int templateIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "fitness_session_template_id");
                    int suggestedFriendsJsonIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "suggested_friends_json");
                    int friendPhotoUrlIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "friend_photo_url");
                    int trackingIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "tracking_id");
                    int feedVariantIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen6, "feed_variant_id");
                    ArrayList arrayList2 = new ArrayList();
                    while (sqliteStatementOpen6.step()) {
                        String ownerUserId = sqliteStatementOpen6.getText(ownerUserIdIndex);
                        String tab = sqliteStatementOpen6.getText(tabIndex);
                        String storyId = sqliteStatementOpen6.getText(storyIdIndex);
                        // position is narrowed to int, as in case 2.
                        int position = (int) sqliteStatementOpen6.getLong(positionIndex);
                        String storyJson = sqliteStatementOpen6.getText(storyJsonIndex);
                        // Six columns may be NULL and map to null: actor photos, activity type,
                        // workout, template, suggested friends and friend photo URL. The owner,
                        // tab, story id, story JSON, tracking id and feed variant id are read with
                        // getText directly.
                        String actorPhotosJson = sqliteStatementOpen6.isNull(actorPhotosJsonIndex) ? null : sqliteStatementOpen6.getText(actorPhotosJsonIndex);
                        String activityTypeId = sqliteStatementOpen6.isNull(activityTypeIdIndex) ? null : sqliteStatementOpen6.getText(activityTypeIdIndex);
                        String workoutJson = sqliteStatementOpen6.isNull(workoutJsonIndex) ? null : sqliteStatementOpen6.getText(workoutJsonIndex);
                        String templateId = sqliteStatementOpen6.isNull(templateIdIndex) ? null : sqliteStatementOpen6.getText(templateIdIndex);
                        String suggestedFriendsJson = sqliteStatementOpen6.isNull(suggestedFriendsJsonIndex) ? null : sqliteStatementOpen6.getText(suggestedFriendsJsonIndex);
                        String friendPhotoUrl = sqliteStatementOpen6.isNull(friendPhotoUrlIndex) ? null : sqliteStatementOpen6.getText(friendPhotoUrlIndex);
                        String trackingId = sqliteStatementOpen6.getText(trackingIdIndex);
                        String feedVariantId = sqliteStatementOpen6.getText(feedVariantIdIndex);
                        arrayList2.add(new PageEntry(ownerUserId, tab, storyId, position, storyJson, actorPhotosJson, activityTypeId, workoutJson, templateId, suggestedFriendsJson, friendPhotoUrl, trackingId, feedVariantId));
                    }
                    return arrayList2;
                } finally {
                    sqliteStatementOpen6.close();
                }
            case 6:
                QueryParams queryParams7 = (QueryParams) obj;
                // Looks up a notification by user and engagement id; only the first matching row
                // is mapped.
                SqliteStatement sqliteStatementOpen7 = queryParams7.open("SELECT * FROM inbox_notification WHERE user_id = ? AND engagement_id = ?");
                try {
                    sqliteStatementOpen7.bindText(1, this.userId);
                    sqliteStatementOpen7.bindText(2, this.key);
                    int userIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "user_id");
                    int engagementIdIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "engagement_id");
                    int collapseKeyIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "collapse_key");
                    int stateIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "state");
                    int categoryIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "category");
                    int priorityIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "priority");
                    int createdAtIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "created_at");
                    int expiresAtIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "expires_at");
                    int markedAsExpiredIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "marked_as_expired");
                    int bodyTextIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "body_text");
                    int bodyLinkIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "body_link");
                    int primaryImageUriIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "primary_image_uri");
                    int primaryImageLinkIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "primary_image_link");
                    int secondaryImageUriIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "secondary_image_uri");
                    int secondaryImageLinkIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "secondary_image_link");
                    int analyticDataIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "analytic_data");
                    int pendingStateIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "pending_state");
                    int pendingDeleteIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "pending_delete");
                    int hiddenByCollapseIndex = ComposerSetters.columnIndexOrThrow(sqliteStatementOpen7, "hidden_by_collapse");
                    // With no matching row, the method skips to returning null instead of
                    // throwing.
                    if (sqliteStatementOpen7.step()) {
                        String userId = sqliteStatementOpen7.getText(userIdIndex);
                        String engagementId = sqliteStatementOpen7.getText(engagementIdIndex);
                        // Ten text columns may be NULL and map to null; user id, engagement id and
                        // state are read directly.
                        String collapseKey = sqliteStatementOpen7.isNull(collapseKeyIndex) ? null : sqliteStatementOpen7.getText(collapseKeyIndex);
                        String state = sqliteStatementOpen7.getText(stateIndex);
                        String category = sqliteStatementOpen7.isNull(categoryIndex) ? null : sqliteStatementOpen7.getText(categoryIndex);
                        // priority, marked_as_expired, pending_delete and hidden_by_collapse are
                        // integer columns turned into booleans, where nonzero means true.
                        // created_at and expires_at stay as longs.
                        boolean z = ((int) sqliteStatementOpen7.getLong(priorityIndex)) != 0;
                        long j = sqliteStatementOpen7.getLong(createdAtIndex);
                        long j2 = sqliteStatementOpen7.getLong(expiresAtIndex);
                        boolean z2 = ((int) sqliteStatementOpen7.getLong(markedAsExpiredIndex)) != 0;
                        String bodyText = sqliteStatementOpen7.isNull(bodyTextIndex) ? null : sqliteStatementOpen7.getText(bodyTextIndex);
                        String bodyLink = sqliteStatementOpen7.isNull(bodyLinkIndex) ? null : sqliteStatementOpen7.getText(bodyLinkIndex);
                        String primaryImageUri = sqliteStatementOpen7.isNull(primaryImageUriIndex) ? null : sqliteStatementOpen7.getText(primaryImageUriIndex);
                        String primaryImageLink = sqliteStatementOpen7.isNull(primaryImageLinkIndex) ? null : sqliteStatementOpen7.getText(primaryImageLinkIndex);
                        String secondaryImageUri = sqliteStatementOpen7.isNull(secondaryImageUriIndex) ? null : sqliteStatementOpen7.getText(secondaryImageUriIndex);
                        String secondaryImageLink = sqliteStatementOpen7.isNull(secondaryImageLinkIndex) ? null : sqliteStatementOpen7.getText(secondaryImageLinkIndex);
                        String analyticData = sqliteStatementOpen7.isNull(analyticDataIndex) ? null : sqliteStatementOpen7.getText(analyticDataIndex);
                        String pendingState = sqliteStatementOpen7.isNull(pendingStateIndex) ? null : sqliteStatementOpen7.getText(pendingStateIndex);
                        boolean z3 = ((int) sqliteStatementOpen7.getLong(pendingDeleteIndex)) != 0;
                        boolean z4 = ((int) sqliteStatementOpen7.getLong(hiddenByCollapseIndex)) != 0;
                        return new InboxNotification(userId, engagementId, collapseKey, state, category, z, j, j2, z2, bodyText, bodyLink, primaryImageUri, primaryImageLink, secondaryImageUri, secondaryImageLink, analyticData, pendingState, z3, z4);
                    }
                    return null;
                } finally {
                    sqliteStatementOpen7.close();
                }
            default:
                QueryParams queryParams8 = (QueryParams) obj;
                // Sets both state and pending_state to READ, but skips rows already READ or
                // flagged pending_delete, so repeating the call changes nothing more.
                SqliteStatement sqliteStatementOpen8 = queryParams8.open("UPDATE inbox_notification SET state = 'READ', pending_state = 'READ' WHERE user_id = ? AND engagement_id = ? AND state != 'READ' AND pending_delete = 0");
                try {
                    sqliteStatementOpen8.bindText(1, this.userId);
                    sqliteStatementOpen8.bindText(2, this.key);
                    sqliteStatementOpen8.step();
                    // The count is read through getChangeCount on the same QueryParams after step,
                    // so it reflects this update. For example, it is 1 when one unread row was
                    // marked, and 0 when the row is missing, already read or pending deletion.
                    int changeCount = ComposeStateFactory.getChangeCount(queryParams8);
                    return Integer.valueOf(changeCount);
                } finally {
                    sqliteStatementOpen8.close();
                }
        }
    }
}
