/*
 * Carries out the actions a user taps on a notification. enqueueWork queues an intent.
 * onHandleWork first dismisses the notification the intent came from, then dispatches on the
 * intent action to like a story, post a direct-reply comment, or accept or decline a friend
 * request. Each request completes through an inner callback bound to this service, which shows a
 * success or error toast and logs failures. Toasts go through a Handler created with the service,
 * so they run on that thread's looper whatever thread the callbacks arrive on.
 */
package com.velvadex.android.notification;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import com.velvadex.android.R;
import com.velvadex.android.activity.social.FriendshipHelper;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipRef;
import com.ua.zenvenix.internal.LinkEntityRef;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.DeleteCallback;
import unnamed.RecurringPlanCallback;
import unnamed.UserManager2;
import unnamed.WorkIntentService;

/**
 * Services for notification (handle action) in the background.
 */
public class NotificationActionIntentService extends WorkIntentService {

    /**
     * Supplies the current user ref, which becomes the receiving side of every friend request ref
     * built below.
     */
    @Inject UserManager2 userManager;

    @Inject LikeCommentHelper likeCommentHelper;

    @Inject FriendshipHelper friendshipHelper;

    @Inject AnalyticsManager analyticsManager;

    @Inject NotificationManager notificationManager;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the service, and
     * throws there if that thread has none.
     */
    private final Handler handler = new Handler();

    /**
     * Routes a string resource id to the given service's toast handler. The callbacks below call
     * it with NotificationActionIntentService.this.
     */
    public static void showResultToast(final NotificationActionIntentService thisService, final int resultStringId) {
        thisService.showToast(resultStringId);
    }

    /**
     * Equivalent of startService
     */
    public static void enqueueWork(Context context, Intent intent) {
        // The job id 1000 must stay the same for every enqueue of this class, because
        // JobIntentService ties queued work to one job id per service class.
        JobIntentService.enqueueWork(context, NotificationActionIntentService.class, 1000, intent);
    }

    /**
     * Gets direct reply message text from the inline text entry action in the notification.
     */
    private CharSequence getMessageText(Intent intent) {
        // Returns null when the intent holds no remote input results, for example when the action
        // was not a direct reply. Otherwise it returns the text under key_text_reply, which is
        // itself null if that key is absent.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput == null) {
            return null;
        }
        return remoteInput.getCharSequence("key_text_reply");
    }

    /**
     * Quick helper function for showing a toast message
     */
    private void showToast(final int toastStringId) {
        // The runnable captures the application context and the resource id now, and shows the
        // toast later when the handler's looper runs it.
        handler.post(new MyShowToastRunnable(getApplicationContext(),
                                             toastStringId));
    }

    @Override
    public void onHandleWork(Intent intent) {
        String action = intent.getAction();
        String notificationGroup = intent.getStringExtra("notification_group_id");
        // A missing id defaults to -1 and a missing group to null. Both go straight into cancel
        // below.
        int notificationId = intent.getIntExtra("notification_id", -1);

        MmfLogger.info(NotificationActionIntentService.class,
                       "onHandleWork: " + " notificationGroup=" + notificationGroup + " notificationId=" + notificationId + " action=" + action);

        // The notification is cancelled before the dispatch, so it disappears even for unknown
        // actions or when the comment text is missing.
        notificationManager.cancel(notificationGroup, notificationId);

        // The intent must carry an action, because a String switch on null throws a
        // NullPointerException. Any action other than the four below is ignored.
        switch (action) {
            case "like_activity_story": {
                // User tapped the Like button on this notification
                final String activityStoryRefId = intent.getStringExtra("activity_story_ref_id");
                LinkEntityRef<ActivityStory> activityStoryRef = new LinkEntityRef<>(activityStoryRefId, null);
                likeCommentHelper.createLike(activityStoryRef,
                                             new MyCreateLikeCommentCallback(R.string.story_like_success,
                                                                             R.string.story_like_error));
                // This event is tracked as soon as the like is requested, so it counts whether or
                // not the callback later reports an error.
                analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.ACTIONABLE_NOTIFICATION, "like", null);
                break;
            }

            case "comment_activity_story": {
                // User hit direct reply comment instead of tapping into the app
                CharSequence message = getMessageText(intent);
                // With no reply text, nothing is posted or tracked, although the notification has
                // already been cancelled.
                if (message != null) {

                    final String activityStoryRefId = intent.getStringExtra("activity_story_ref_id");
                    LinkEntityRef<ActivityStory> activityStoryRef = new LinkEntityRef<>(activityStoryRefId, null);
                    // Comments reuse the like callback class, with comment-specific success and
                    // error strings.
                    likeCommentHelper.createComment(message.toString(),
                                                    activityStoryRef,
                                                    new MyCreateLikeCommentCallback(R.string.story_comment_success,
                                                                                    R.string.story_comment_error));
                    analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.ACTIONABLE_NOTIFICATION, "comment", null);
                }
                break;
            }

            case "accept_friend_request": {
                // User accepted a friendship request
                final String friendshipRefId = intent.getStringExtra("friend_request_friend_ref_id");
                // Builds the friendship ref from the current user and the requested friend id.
                FriendshipRef friendshipRef = FriendshipRef.getBuilder().setToUser(userManager.getCurrentUserRef())
                                                                          .setFromUserId(friendshipRefId)
                                                                          .build();
                // No analytics event is sent for friend request actions, unlike likes and
                // comments.
                friendshipHelper.acceptFriendRequest(friendshipRef,
                                                     new MyAcceptFriendRequestCallback());
                break;
            }

            case "decline_friend_request": {
                // User declined a friendship request
                final String friendshipRefId = intent.getStringExtra("friend_request_friend_ref_id");
                FriendshipRef friendshipRef = FriendshipRef.getBuilder().setToUser(userManager.getCurrentUserRef())
                                                                          .setFromUserId(friendshipRefId)
                                                                          .build();
                // Declining uses the delete-or-deny path, so its callback receives a Reference
                // rather than a Friendship.
                friendshipHelper.deleteOrDenyFriendRequest(friendshipRef,
                                                           new MyDenyFriendRequestCallback());
                break;
            }

        }
    }

    // ----------------------------------------------------------------
    // Interfaces and helper classes
    // ----------------------------------------------------------------

    public static class MyShowToastRunnable implements Runnable {

        private int messageResId;

        private Context context;

        public MyShowToastRunnable(Context context, int messageResId) {
            this.messageResId = messageResId;
            this.context = context;
        }

        @Override
        public void run() {
            // This runs on the handler's looper. context.getString resolves the id, so an unknown
            // id throws Resources.NotFoundException here.
            Toast.makeText(context, context.getString(messageResId),
                           android.widget.Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The class is non-static so it can pass NotificationActionIntentService.this to
     * showResultToast. success and error hold the string resource ids shown for each outcome.
     */
    public class MyCreateLikeCommentCallback implements RecurringPlanCallback<ActivityStory> {

        int success;

        int error;

        public MyCreateLikeCommentCallback(int success, int error) {
            this.success = success;
            this.error = error;
        }

        @Override
        public void onCreated(ActivityStory story, ActivityTypeException error) {
            // Any non-null error counts as failure, and the story argument is ignored. The
            // parameter named error shadows the field, which is why the resource id is read as
            // this.error.
            if (error != null) {
                showResultToast(NotificationActionIntentService.this, this.error);
                MmfLogger.warn(NotificationActionIntentService.class,
                               "NotificationActionIntentService activity createLike", error);
            } else {
                showResultToast(NotificationActionIntentService.this, this.success);
            }

        }

    }

    /**
     * Reports the result of accepting a request, using fixed approve success and error strings.
     */
    public class MyAcceptFriendRequestCallback implements SaveCallback<Friendship> {

        @Override
        public void onSaved(Friendship friendship, ActivityTypeException error) {

            if (error != null) {
                showResultToast(NotificationActionIntentService.this,
                                R.string.friendship_approve_error);
                MmfLogger.warn(NotificationActionIntentService.class,
                               "NotificationActionIntentService friendShip SaveCallback", error);
            } else {
                showResultToast(NotificationActionIntentService.this, R.string.friendship_approve_success);
            }

        }
    }

    /**
     * Reports the result of declining a request, using fixed decline success and error strings.
     * The deleted Reference itself is not used.
     */
    public class MyDenyFriendRequestCallback implements DeleteCallback<Reference> {

        @Override
        public void onDeleted(Reference reference, ActivityTypeException error) {
            if (error != null) {
                showResultToast(NotificationActionIntentService.this, R.string.friendship_decline_error);
                MmfLogger.warn(NotificationActionIntentService.class,
                               "NotificationActionIntentService friendShip DeleteCallback", error);
            } else {
                showResultToast(NotificationActionIntentService.this, R.string.friendship_decline_success);
            }

        }
    }

}
