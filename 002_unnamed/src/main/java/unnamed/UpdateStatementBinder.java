/*
 * Binds entity fields to SQL UPDATE statements for two tables chosen by typeIndex: 0 updates
 * feed_tab rows from PageMetadata, and any other value updates inbox_notification rows from
 * InboxNotificationEntity. createQuery and bind switch on the same field, so each bound index must
 * match the placeholder order of the SQL that createQuery returns for the same typeIndex.
 */
package unnamed;

public final class UpdateStatementBinder extends UpdateAdapter {

  /**
   * Any value other than 0 selects the inbox table in both methods; the entity must then be an
   * InboxNotificationEntity or the cast throws.
   */
  public final byte typeIndex;

  public UpdateStatementBinder(byte typeIndex) {
    this.typeIndex = typeIndex;
  }

  @Override
  public final void bind(SqliteStatement statement, Object entity) {
    switch (typeIndex) {
      case 0: {
        PageMetadata item = (PageMetadata) entity;
        String ownerUserId = item.ownerUserId;
        statement.bindString(1, ownerUserId);
        String tab = item.tab;
        statement.bindString(2, tab);
        String nextPageHref = item.nextPageHref;
        // Nullable columns use bindNull when the field is null; the other columns are bound
        // directly.
        if (nextPageHref == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, nextPageHref);
        }
        statement.bindLong(4, item.fetchedAtMillis);
        // Booleans are stored as integers, 1 for true and 0 for false.
        statement.bindLong(5, item.outOfDate ? 1 : 0);
        statement.bindString(6, item.pendingWorkoutKeys);
        statement.bindString(7, item.trackingId);
        statement.bindString(8, item.feedVariantId);
        // Rebinding owner_user_id and tab as the WHERE key means the row is found by the entity's
        // own key, so setting those two columns leaves them unchanged.
        statement.bindString(9, ownerUserId);
        statement.bindString(10, tab);
        break;
      }
      // For example, a typeIndex of 1 or 5 lands here.
      default: {
        InboxNotificationEntity item = (InboxNotificationEntity) entity;
        String userId = item.userId;
        statement.bindString(1, userId);
        String engagementId = item.engagementId;
        statement.bindString(2, engagementId);
        String collapseKey = item.collapseKey;
        if (collapseKey == null) {
          statement.bindNull(3);
        }
        else {
          statement.bindString(3, collapseKey);
        }
        statement.bindString(4, item.state);
        String category = item.category;
        if (category == null) {
          statement.bindNull(5);
        }
        else {
          statement.bindString(5, category);
        }
        // The same 1/0 encoding applies to priority, markedAsExpired, pendingDelete and
        // hiddenByCollapse; createdAt and expiresAt are bound as longs without change.
        statement.bindLong(6, item.priority ? 1 : 0);
        statement.bindLong(7, item.createdAt);
        statement.bindLong(8, item.expiresAt);
        statement.bindLong(9, item.markedAsExpired ? 1 : 0);
        String bodyText = item.bodyText;
        if (bodyText == null) {
          statement.bindNull(10);
        }
        else {
          statement.bindString(10, bodyText);
        }
        String bodyLink = item.bodyLink;
        if (bodyLink == null) {
          statement.bindNull(11);
        }
        else {
          statement.bindString(11, bodyLink);
        }
        String primaryImageUri = item.primaryImageUri;
        if (primaryImageUri == null) {
          statement.bindNull(12);
        }
        else {
          statement.bindString(12, primaryImageUri);
        }
        String primaryImageLink = item.primaryImageLink;
        if (primaryImageLink == null) {
          statement.bindNull(13);
        }
        else {
          statement.bindString(13, primaryImageLink);
        }
        String secondaryImageUri = item.secondaryImageUri;
        if (secondaryImageUri == null) {
          statement.bindNull(14);
        }
        else {
          statement.bindString(14, secondaryImageUri);
        }
        String secondaryImageLink = item.secondaryImageLink;
        if (secondaryImageLink == null) {
          statement.bindNull(15);
        }
        else {
          statement.bindString(15, secondaryImageLink);
        }
        String analyticData = item.analyticData;
        if (analyticData == null) {
          statement.bindNull(16);
        }
        else {
          statement.bindString(16, analyticData);
        }
        String pendingState = item.pendingState;
        if (pendingState == null) {
          statement.bindNull(17);
        }
        else {
          statement.bindString(17, pendingState);
        }
        statement.bindLong(18, item.pendingDelete ? 1 : 0);
        statement.bindLong(19, item.hiddenByCollapse ? 1 : 0);
        // user_id and engagement_id are bound again for the WHERE clause.
        statement.bindString(20, userId);
        statement.bindString(21, engagementId);
        break;
      }
    }
  }

  @Override
  public final String createQuery() {
    switch (typeIndex) {
      case 0: {
        // Ten placeholders: eight SET columns followed by the two-column key.
        return "UPDATE `feed_tab` SET `owner_user_id` = ?,`tab` = ?,`next_page_href` = ?,`fetched_at_millis` = ?,`out_of_date` = ?,`pending_workout_keys` = ?,`tracking_id` = ?,`feed_variant_id` = ? WHERE `owner_user_id` = ? AND `tab` = ?";
      }
      default: {
        // Twenty-one placeholders: nineteen SET columns followed by the two-column key.
        return "UPDATE `inbox_notification` SET `user_id` = ?,`engagement_id` = ?,`collapse_key` = ?,`state` = ?,`category` = ?,`priority` = ?,`created_at` = ?,`expires_at` = ?,`marked_as_expired` = ?,`body_text` = ?,`body_link` = ?,`primary_image_uri` = ?,`primary_image_link` = ?,`secondary_image_uri` = ?,`secondary_image_link` = ?,`analytic_data` = ?,`pending_state` = ?,`pending_delete` = ?,`hidden_by_collapse` = ? WHERE `user_id` = ? AND `engagement_id` = ?";
      }
    }
  }
}
