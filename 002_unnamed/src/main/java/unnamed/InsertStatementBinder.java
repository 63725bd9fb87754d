/*
 * Binds one of three entity kinds to an insert statement, with the kind byte fixed at construction
 * choosing both the SQL text and the binding. Kind 0 writes a PageEntry into feed_story using
 * insert-or-replace. Kind 1 writes a PageMetadata into feed_tab. Any other value writes an
 * InboxNotification into inbox_notification. bind fills parameters by 1-based position in the same
 * order as the column list in createQuery, so the two switches must be changed together.
 */
package unnamed;

public final class InsertStatementBinder extends av3 {

    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, falls to
     * the inbox notification branch in both switches.
     */
    public final byte kind;

    public InsertStatementBinder(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * The entity must be the class that matches kind, or the cast throws ClassCastException. A
     * binds text and e binds longs. For nullable text columns, k is called in place of A whenever
     * the value is null.
     */
    @Override
    public final void bind(bma statement, Object entity) {

        byte kind = this.kind;

        switch (kind) {

            case 0: {

                bma _stmt = statement;

                PageEntry pageEntry = (PageEntry) entity;

                // Calling getClass dereferences the statement, so a null statement throws
                // NullPointerException before any parameter is bound.
                _stmt.getClass();

                _stmt.A(1, pageEntry.ownerUserId);
                _stmt.A(2, pageEntry.tab);
                _stmt.A(3, pageEntry.storyId);
                _stmt.e(4, pageEntry.position);
                _stmt.A(5, pageEntry.storyJson);

                // Columns 6 through 11 are optional text and take k when null. Columns 12 and 13
                // always go through A with no null branch.
                String value = pageEntry.actorPhotosJson;

                if (value == null) {
                    _stmt.k(6);
                } else {
                    _stmt.A(6, value);
                }

                value = pageEntry.activityTypeId;

                if (value == null) {
                    _stmt.k(7);
                } else {
                    _stmt.A(7, value);
                }

                value = pageEntry.workoutJson;

                if (value == null) {
                    _stmt.k(8);
                } else {
                    _stmt.A(8, value);
                }

                value = pageEntry.fitnessSessionTemplateId;

                if (value == null) {
                    _stmt.k(9);
                } else {
                    _stmt.A(9, value);
                }

                value = pageEntry.suggestedFriendsJson;

                if (value == null) {
                    _stmt.k(10);
                } else {
                    _stmt.A(10, value);
                }

                value = pageEntry.friendPhotoUrl;

                if (value == null) {
                    _stmt.k(11);
                } else {
                    _stmt.A(11, value);
                }

                // tracking_id and feed_variant_id close the list at positions 12 and 13, matching
                // the last two columns in the feed_story query.
                _stmt.A(12, pageEntry.trackingId);

                value = pageEntry.feedVariantId;

                _stmt.A(13, value);

                break;
            }

            case 1: {

                bma _stmt = statement;

                PageMetadata pageMetadata = (PageMetadata) entity;

                _stmt.getClass();

                _stmt.A(1, pageMetadata.ownerUserId);

                _stmt.A(2, pageMetadata.tab);

                // next_page_href is the only nullable column of feed_tab. Every other field is
                // bound directly.
                String value = pageMetadata.nextPageHref;

                if (value == null) {
                    _stmt.k(3);
                } else {
                    _stmt.A(3, value);
                }

                _stmt.e(4, pageMetadata.fetchedAtMillis);

                // A boolean is stored as the integer 1 or 0; for example, outOfDate true binds 1
                // at position 4+1.
                _stmt.e(5, pageMetadata.outOfDate ? (long) 1 : (long) 0);

                _stmt.A(6, pageMetadata.pendingWorkoutKeys);

                value = pageMetadata.trackingId;

                _stmt.A(7, value);

                value = pageMetadata.feedVariantId;

                _stmt.A(8, value);

                break;
            }

            default: {

                bma _stmt = statement;

                InboxNotification inboxNotification = (InboxNotification) entity;

                _stmt.getClass();

                // The 19 positions follow the inbox_notification column list exactly, so position
                // 6 is priority and position 19 is hidden_by_collapse.
                _stmt.A(1, inboxNotification.userId);

                _stmt.A(2, inboxNotification.engagementId);

                String value = inboxNotification.collapseKey;

                if (value == null) {
                    _stmt.k(3);
                } else {
                    _stmt.A(3, value);
                }

                _stmt.A(4, inboxNotification.state);

                value = inboxNotification.category;

                if (value == null) {
                    _stmt.k(5);
                } else {
                    _stmt.A(5, value);
                }

                // priority, markedAsExpired, pendingDelete and hiddenByCollapse are all turned
                // into 1 or 0 the same way before binding as longs.
                _stmt.e(6, inboxNotification.priority ? (long) 1 : (long) 0);

                _stmt.e(7, inboxNotification.createdAt);

                _stmt.e(8, inboxNotification.expiresAt);

                _stmt.e(9, inboxNotification.markedAsExpired ? (long) 1 : (long) 0);

                // Positions 10 through 17 are optional text, each using k for null.
                value = inboxNotification.bodyText;

                if (value == null) {
                    _stmt.k(10);
                } else {
                    _stmt.A(10, value);
                }

                value = inboxNotification.bodyLink;

                if (value == null) {
                    _stmt.k(11);
                } else {
                    _stmt.A(11, value);
                }

                value = inboxNotification.primaryImageUri;

                if (value == null) {
                    _stmt.k(12);
                } else {
                    _stmt.A(12, value);
                }

                value = inboxNotification.primaryImageLink;

                if (value == null) {
                    _stmt.k(13);
                } else {
                    _stmt.A(13, value);
                }

                value = inboxNotification.secondaryImageUri;

                if (value == null) {
                    _stmt.k(14);
                } else {
                    _stmt.A(14, value);
                }

                value = inboxNotification.secondaryImageLink;

                if (value == null) {
                    _stmt.k(15);
                } else {
                    _stmt.A(15, value);
                }

                value = inboxNotification.analyticData;

                if (value == null) {
                    _stmt.k(16);
                } else {
                    _stmt.A(16, value);
                }

                value = inboxNotification.pendingState;

                if (value == null) {
                    _stmt.k(17);
                } else {
                    _stmt.A(17, value);
                }

                _stmt.e(18, inboxNotification.pendingDelete ? (long) 1 : (long) 0);

                _stmt.e(19, inboxNotification.hiddenByCollapse ? (long) 1 : (long) 0);

                break;
            }
        }
    }

    /**
     * Placeholder counts match the positions bound in bind: 13 for feed_story, 8 for feed_tab and
     * 19 for inbox_notification.
     */
    @Override
    public final String createQuery() {

        byte kind = this.kind;

        String query;

        switch (kind) {

            case 0: {
                // With OR REPLACE, a row that conflicts on a unique key is overwritten. The other
                // two inserts have no conflict clause, so SQLite's default abort applies to them.
                query = "INSERT OR REPLACE INTO `feed_story` (`owner_user_id`,`tab`,`story_id`,`position`,`story_json`,`actor_photos_json`,`activity_type_id`,`workout_json`,`fitness_session_template_id`,`suggested_friends_json`,`friend_photo_url`,`tracking_id`,`feed_variant_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

                break;
            }

            case 1: {

                query = "INSERT INTO `feed_tab` (`owner_user_id`,`tab`,`next_page_href`,`fetched_at_millis`,`out_of_date`,`pending_workout_keys`,`tracking_id`,`feed_variant_id`) VALUES (?,?,?,?,?,?,?,?)";

                break;
            }

            default: {

                query = "INSERT INTO `inbox_notification` (`user_id`,`engagement_id`,`collapse_key`,`state`,`category`,`priority`,`created_at`,`expires_at`,`marked_as_expired`,`body_text`,`body_link`,`primary_image_uri`,`primary_image_link`,`secondary_image_uri`,`secondary_image_link`,`analytic_data`,`pending_state`,`pending_delete`,`hidden_by_collapse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                break;
            }
        }

        return query;
    }
}
