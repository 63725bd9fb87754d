/*
 * Turns incoming push messages into system notifications. onMessageReceived reads the alert text
 * and a JSON map of extras, builds a notification whose tap opens the deep link in HostActivity,
 * and adds category-specific actions for friend requests, comments and activity stories. For story
 * categories on API 16 and later, posting is deferred. MyFetchWorkoutTask fetches the story,
 * MyFetchCallback passes a workout to publishDetailWorkoutNotification, which builds an expanded
 * stats view, and when a route highlight exists MyRouteImageLoader posts once the map image has
 * loaded. NotificationModel carries the builder, id and views between these steps, and every
 * notify call in the class goes through sendNotification.
 */
package com.velvadex.android.gcm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.Injector;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.notification.NotificationActionBroadcastReceiver;
import com.velvadex.android.notification.NotificationActionIntentService;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryHighlight;
import com.ua.zenvenix.activitystory.ActivityStoryManager;
import com.ua.zenvenix.activitystory.ActivityStoryObject;
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.notifications.NotificationCategory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

public class GcmPushListenerService extends GcmListenerService
{
    //payload keys
    public static final String ALERT_KEY = "alert";
    /**
     * alert and extras are read from the message bundle. url, category, user_id and
     * activity_story_id are read from the decoded extras map. The remaining keys name extras put
     * on outgoing intents.
     */
    public static final String EXTRAS_KEY = "extras";
    public static final String URL_KEY = "url";
    public static final String CATEGORY_KEY = "category";
    public static final String USER_ID = "user_id";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String ACTIVITY_STORY_ID = "activity_story_id";
    public static final String ACTIVITY_STORY_REF_ID = "activity_story_ref_id";
    public static final String FOCUS_COMMENT_PARAM = "focus_comment";
    /**
     * Highlight keys matched in createLargeView, each deciding which slot of the expanded workout
     * view a value fills.
     */
    private static final String TYPE_ROUTE = "route";
    private static final String TYPE_DISTANCE = "distance";
    private static final String TYPE_DURATION = "duration";
    private static final String TYPE_PACE = "avg_pace";
    private static final String TYPE_SPEED = "avg_speed";
    private static final String TYPE_ENERGY = "energy_burned";
    private static final String TYPE_STEPS = "steps";
    private static final String TYPE_CADENCE = "cadence";

    /**
     * Used by MyFetchWorkoutTask to load the story behind a workout notification.
     */
    @Inject
    ActivityStoryManager activityStoryManager;

    /**
     * These four formatters turn the workout's raw values into the display strings of the expanded
     * view built in createLargeView.
     */
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    PaceSpeedFormat paceSpeedFormat;
    @Inject
    DurationFormat durationFormat;
    @Inject
    CaloriesFormat caloriesFormat;

    // none-payload constants
    public static final String KEY_TEXT_REPLY = "key_text_reply";
    /**
     * Passed to setGroup so the system can bundle notifications of the same kind together.
     */
    public static final String GROUP_KEY_COMMENTED_ON = "group_key_commented_on";
    public static final String GROUP_KEY_ACTIVITY_STORY = "group_key_activity_story";

    // others
    public static final String FRIEND_REQUEST_FRIEND_REF_ID = "friend_request_friend_ref_id";

    /**
     * Injection runs when the service is created, before any message is handled. The application
     * context must implement Injector, otherwise the cast throws.
     */
    @Override
    public void onCreate()
    {
        ((Injector) getApplicationContext()).getObjectGraph().inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(final String from, final Bundle data)
    {
        // Any exception while handling the message is caught below and logged, and then no
        // notification is shown. This includes absent extras: Gson returns null for a null string,
        // so the first payload lookup throws.
        try
        {
            // get notification default data
            String title = getResources().getString(R.string.app_name);
            // The title is always the app name. The alert text is the collapsed body and the
            // default expanded text.
            String alertMessage = data.getString(ALERT_KEY);
            // The time of receipt, shown in the custom views on the story path.
            String notifyTime = getCurrentTime();

            // Set only on the story path on API 16 and later, where the async fetch posts the
            // notification instead of the end of this method.
            boolean waitForNetwork = false;

            // parse json coming from payload
            Gson gson = new Gson();
            // The extras value must be a JSON object whose values are all strings. Each one
            // becomes an entry in a flat map.
            HashMap<String, String> payload = gson.fromJson(data.getString(EXTRAS_KEY),
                    new TypeToken<HashMap<String, String>>(){}.getType());

            String deepLink = payload.get(URL_KEY);
            // A category with no case in the switch below gets only the plain notification.
            NotificationCategory notificationCategory = NotificationCategory.parse(payload.get(CATEGORY_KEY));

            // A random id that is both the notify id and the request code of every per-message
            // PendingIntent below. Because of that, action intents of different notifications are
            // kept apart instead of sharing extras.
            int notificationID = createNotificationId();

            // Set up an intent for the deep link
            Intent resultIntent = new Intent(this, HostActivity.class)
                    .setAction(Intent.ACTION_VIEW)
                    .setData(Uri.parse(deepLink))
                    .putExtra(NOTIFICATION_ID, notificationID);


            // Build the notification
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this)
                    .addParentStack(HostActivity.class)
                    .addNextIntent(resultIntent);

            // addParentStack builds the back stack from HostActivity's manifest parents, so Back
            // from the deep-linked screen stays in the app. With request code 0 and
            // FLAG_UPDATE_CURRENT, a later message whose intent matches (same action, data and
            // component) reuses this PendingIntent and has its extras replaced.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Kept in a variable so the comment cases can later replace its text with the quoted
            // comment.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title).bigText(alertMessage);

            // Auto-cancel makes a tap dismiss the notification. sendNotification sets the
            // auto-cancel flag again directly on the built Notification.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.common_ic_notification)
                    .setContentTitle(title)
                    .setContentText(alertMessage)
                    .setStyle(bigTextStyle)
                    .setContentIntent(resultPendingIntent)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.primary));


            // Wear-only background and actions. The extender is applied with extend only inside
            // the cases below, so a message with an uncategorised category carries no wear extras.
            NotificationCompat.WearableExtender wearExtender =
                    new NotificationCompat.WearableExtender()
                            .setBackground(BitmapFactory.decodeResource(getResources(), R.drawable.tour_bg));

            // This section handles the interactive buttons of the notification.
            switch (notificationCategory)
            {
                case FRIEND_REQUEST_RECEIVED:
                    // The payload's user id is sent to both buttons under
                    // FRIEND_REQUEST_FRIEND_REF_ID.
                    String friendRequestFriendRefId = payload.get(USER_ID);

                    // call the Accept Friend request broadcastReceiver
                    Intent acceptIntent = new Intent("accept_friend_request", null,
                            this, NotificationActionBroadcastReceiver.class);
                    acceptIntent.putExtra(FRIEND_REQUEST_FRIEND_REF_ID, friendRequestFriendRefId);
                    acceptIntent.putExtra(NOTIFICATION_ID, notificationID);
                    // Accept and decline share the receiver and the request code but differ in
                    // action, so Android keeps them as two separate PendingIntents. FLAG_ONE_SHOT
                    // lets each one fire only once.
                    PendingIntent acceptPendingIntent =
                            PendingIntent.getBroadcast(this, notificationID, acceptIntent,
                                    PendingIntent.FLAG_ONE_SHOT);

                    notificationBuilder.addAction(R.drawable.ic_notification_accept,
                            getString(R.string.notification_accept),
                            acceptPendingIntent);

                    // The same PendingIntent backs the wear action, with a wear-specific icon, so
                    // both surfaces send the same broadcast.
                    wearExtender.addAction(
                            new NotificationCompat.Action(R.drawable.ic_notification_accept_wear,
                                    getString(R.string.notification_accept),
                                    acceptPendingIntent));

                    // call the Decline Friend request broadcastReceiver
                    Intent declineIntent = new Intent("decline_friend_request", null,
                            this, NotificationActionBroadcastReceiver.class);
                    declineIntent.putExtra(FRIEND_REQUEST_FRIEND_REF_ID, friendRequestFriendRefId);
                    declineIntent.putExtra(NOTIFICATION_ID, notificationID);
                    PendingIntent declinePendingIntent =
                            PendingIntent.getBroadcast(this, notificationID, declineIntent,
                                    PendingIntent.FLAG_ONE_SHOT);

                    notificationBuilder.addAction(R.drawable.ic_notification_cancel,
                            getString(R.string.notification_decline),
                            declinePendingIntent);

                    wearExtender.addAction(
                            new NotificationCompat.Action(R.drawable.ic_notification_cancel_wear,
                                    getString(R.string.notification_decline),
                                    declinePendingIntent));
                    // Called after both wear actions are added, so the wear notification includes
                    // them.
                    notificationBuilder.extend(wearExtender);

                    break;
                // Both comment categories get the quoted comment text and one reply action. The
                // form of that action depends on the platform version.
                case ACTIVITY_STORY_COMMENTED_ON:
                case ACTIVITY_STORY_THREAD_REPLIED:
                    // With the comment Nice run, the expanded text becomes the alert followed by :
                    // "Nice run". If the map has no comment_text, the literal null is quoted
                    // instead.
                    String commentText = payload.get("comment_text");
                    bigTextStyle.bigText(alertMessage + ": \"" + commentText + "\"");

                    // N supports inline-notification-reply. Before N use a new Activity for replying.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
                    {
                        // Key for the string that's delivered in the action's intent.
                        RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY)
                                .setLabel(getString(R.string.reply))
                                .build();

                        // call the Comment intent service
                        Intent storyCommentIntent = new Intent("comment_activity_story",
                                null, this, NotificationActionIntentService.class);
                        // On N and later the reply is typed inline, and its text arrives under
                        // KEY_TEXT_REPLY in the service intent. The story id from the payload
                        // travels with it under ACTIVITY_STORY_REF_ID.
                        String activityStoryRef = payload.get(ACTIVITY_STORY_ID);
                        storyCommentIntent.putExtra(ACTIVITY_STORY_REF_ID, activityStoryRef);
                        storyCommentIntent.putExtra(NOTIFICATION_ID, notificationID);

                        // Create the comment Reply PendingIntent
                        PendingIntent replyPendingIntent =
                                PendingIntent.getService(this, notificationID, storyCommentIntent,
                                        PendingIntent.FLAG_ONE_SHOT);

                        // Create the comment Reply Action
                        NotificationCompat.Action replyAction =
                                new NotificationCompat.Action.Builder(
                                        R.drawable.ic_notification_reply,
                                        getString(R.string.reply),
                                        replyPendingIntent)
                                        .addRemoteInput(remoteInput)
                                        .build();

                        // The same action object, with its RemoteInput, is added to both the phone
                        // and the wear notification. A PendingIntent from getService handles the
                        // reply without opening a screen.
                        notificationBuilder.addAction(replyAction);
                        wearExtender.addAction(replyAction);
                        notificationBuilder.extend(wearExtender);

                    } else {
                        // Create the comment Reply PendingIntent
                        Intent commentedIntent = new Intent(Intent.ACTION_VIEW);

                        // Before N there is no inline reply, so the button opens the deep link
                        // with FOCUS_COMMENT_PARAM set to true. The intent names no component, so
                        // the system resolves it from the link.
                        commentedIntent.setData(Uri.parse(deepLink));
                        commentedIntent.putExtra(FOCUS_COMMENT_PARAM, true);
                        commentedIntent.putExtra(NOTIFICATION_ID, notificationID);

                        PendingIntent commentedPendingIntent = PendingIntent.getActivity(this, notificationID,
                                commentedIntent, PendingIntent.FLAG_ONE_SHOT);

                        notificationBuilder.addAction(R.drawable.ic_notification_reply,
                                getString(R.string.notification_reply),
                                commentedPendingIntent);

                        // Only the pre-N branch puts comment notifications into a group.
                        notificationBuilder.setGroup(GROUP_KEY_COMMENTED_ON);

                        // Create the comment Reply Action
                        wearExtender.addAction(new NotificationCompat.Action(R.drawable.ic_notification_reply_wear,
                                getString(R.string.notification_reply),
                                commentedPendingIntent));

                        notificationBuilder.extend(wearExtender);
                    }

                    break;

                case ACTIVITY_STORY_PUBLISHED:
                case FRIEND_WORKOUT:
                case FRIEND_REQUEST_ACCEPTED:
                    // This story id is both the target of the like broadcast and, through the
                    // model, the story fetched for the expanded view.
                    String activityStoryId = payload.get(ACTIVITY_STORY_ID);

                    // call the like broadcastReceiver
                    PendingIntent likePendingIntent = createLikePendingIntent(notificationID, activityStoryId);

                    // Create the comment intent
                    PendingIntent commentPendingIntent = createCommentPendingIntent(notificationID, deepLink);

                    // Like and comment are always added to the wear extender. Phone buttons are
                    // added only below API 16, because on 16 and later the expanded custom view
                    // carries them.
                    wearExtender.addAction(new NotificationCompat.Action(R.drawable.ic_notification_like_wear,
                            getString(R.string.like),
                            likePendingIntent));

                    wearExtender.addAction(new NotificationCompat.Action(R.drawable.ic_notification_comment_wear,
                            getString(R.string.comment),
                            commentPendingIntent));

                    notificationBuilder.setGroup(GROUP_KEY_ACTIVITY_STORY);
                    notificationBuilder.extend(wearExtender);

                    // Big Style Notification for 'On Mobile'
                    NotificationModel model = new NotificationModel(notificationID, deepLink);
                    // The model holds everything the async steps need later: the builder, id, deep
                    // link, alert, time and story id.
                    model.setNotificationBuilder(notificationBuilder);
                    model.alertMessage = alertMessage;
                    model.notifyTime = notifyTime;
                    model.storyId = activityStoryId;

                    // Below API 16 (Jelly Bean) no custom expanded view is built, so the
                    // notification is posted at the end of this method with plain buttons.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                    {
                        // add button for each individual notification
                        notificationBuilder.addAction(R.drawable.ic_notification_like, getString(
                                        R.string.like),
                                likePendingIntent);
                        notificationBuilder.addAction(R.drawable.ic_notification_comment, getString(
                                        R.string.comment),
                                commentPendingIntent);
                    } else {
                        // uses custom view
                        waitForNetwork = true;
                        // The collapsed custom view is set now, but nothing is posted until the
                        // fetch completes. If the story is null or not a workout, no notification
                        // appears for this message.
                        notificationBuilder.setContent(createSmallView(alertMessage, notifyTime));
                        new MyFetchWorkoutTask(model).execute();
                    }

                    break;
            }

            // Covers every case except the deferred story path, including categories that have no
            // case.
            if (!waitForNetwork)
            {
                Notification notification = notificationBuilder.build();
                sendNotification(notification, notificationID);
            }

        } catch (Exception e){
            // The whole data bundle is included in the report, which helps find a malformed
            // payload.
            MmfLogger.reportError("MyGcmListenerService.onMessageReceived unable to be processed. Abort. Message = " + data, e);
        }
    }

    /**
     * Broadcasts the like_activity_story action to NotificationActionBroadcastReceiver with the
     * story id and notification id. Using the notification id as request code keeps likes from
     * different notifications separate.
     */
    private PendingIntent createLikePendingIntent(int notificationID, String activityStoryId)
    {
        Intent likeIntent = new Intent("like_activity_story", null,
                this, NotificationActionBroadcastReceiver.class);
        likeIntent.putExtra(ACTIVITY_STORY_REF_ID, activityStoryId);
        likeIntent.putExtra(NOTIFICATION_ID, notificationID);
        return PendingIntent.getBroadcast(this, notificationID, likeIntent,
                PendingIntent.FLAG_ONE_SHOT);
    }

    private PendingIntent createCommentPendingIntent(int notificationID, String deepLink)
    {
        // The same implicit view intent as the pre-N reply button: it opens the deep link with the
        // comment focus flag set.
        Intent commentIntent = new Intent(Intent.ACTION_VIEW);

        commentIntent.setData(Uri.parse(deepLink));
        commentIntent.putExtra(FOCUS_COMMENT_PARAM, true);
        commentIntent.putExtra(NOTIFICATION_ID, notificationID);

        return PendingIntent.getActivity(this, notificationID, commentIntent,
               PendingIntent.FLAG_ONE_SHOT);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The collapsed layout with the alert text and time. It is used both at message time and again
     * just before the expanded notification is posted.
     */
    private RemoteViews createSmallView(String alertMessage, String notifyTime)
    {
        RemoteViews remoteViewSmall = new RemoteViews(getPackageName(), R.layout.notification_activity_story_small);
        remoteViewSmall.setTextViewText(R.id.main_text_small, alertMessage);
        remoteViewSmall.setTextViewText(R.id.time_view_small, notifyTime);

        return remoteViewSmall;
    }

    private String getCurrentTime()
    {
        // For example, 3:07 PM. The US locale fixes the AM/PM marker, and the default time zone
        // applies.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
        return sdf.format(new Date());
    }

    /**
     * Called from MyFetchCallback once a workout story is fetched. It builds the expanded view and
     * wires its like and comment buttons. createLargeView must run before the waitForImage check,
     * since a route highlight sets that flag and hands posting to MyRouteImageLoader. Without a
     * route, the notification is posted here.
     */
    @TargetApi(16)
    public void publishDetailWorkoutNotification(NotificationModel model, ActivityStoryWorkoutObject workoutObject)
    {
        // Set again before the build, so the built Notification gets a fresh collapsed view.
        model.setContentView(createSmallView(model.alertMessage, model.notifyTime));

        String activityStoryID = model.storyId;
        PendingIntent likePendingIntent = createLikePendingIntent(model.notificationId, activityStoryID);
        PendingIntent commentPendingIntent = createCommentPendingIntent(model.notificationId, model.deepLink);

        RemoteViews bigView = createLargeView(model, workoutObject);
        bigView.setOnClickPendingIntent(R.id.notification_like_button, likePendingIntent);
        bigView.setOnClickPendingIntent(R.id.notification_comment_button, commentPendingIntent);

        // This is the same object createLargeView already stored in the model, now with its button
        // click intents set.
        model.remoteViewBig = bigView;

        if (!model.waitForImage)
        {
            sendNotification(model.buildNotification(), model.notificationId);
        }
    }

    private int createNotificationId()
    {
        // nextInt(Integer.MAX_VALUE - 1) returns 0 to Integer.MAX_VALUE - 2, and the +1 shifts
        // that to 1 to Integer.MAX_VALUE - 1. A draw of 0 becomes id 1, so an id is never 0 and
        // never overflows.
        return new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    /**
     * Fills the expanded layout from the story's highlights. Duration or distance goes to the left
     * slot, route to the right image, and every other known key to the centre slot. A later
     * highlight for the same slot overwrites an earlier one: duration followed by distance leaves
     * distance shown.
     */
    private RemoteViews createLargeView(NotificationModel model, ActivityStoryWorkoutObject workout)
    {
        model.remoteViewBig = new RemoteViews(getPackageName(), R.layout.notification_activity_story);
        model.remoteViewBig.setTextViewText(R.id.main_text_small, model.alertMessage);
        model.remoteViewBig.setTextViewText(R.id.time_view_small, model.notifyTime);

        boolean leftPopulated = false;
        boolean middlePopulated = false;

        for (ActivityStoryHighlight highlight : workout.getHighlights())
        {
            switch (highlight.getKey()) {
                case TYPE_ROUTE:
                    // Set before the loader starts, so publishDetailWorkoutNotification leaves
                    // posting to the loader's onPostExecute.
                    model.waitForImage = true;
                    String imageUrl = highlight.getThumbnailUrl();
                    model.remoteViewBig.setViewVisibility(R.id.story_right, View.VISIBLE);
                    new MyRouteImageLoader(model, imageUrl).execute();
                    break;
                case TYPE_DURATION:
                    model.remoteViewBig.setImageViewResource(R.id.left_icon, R.drawable.duration_icon);
                    model.remoteViewBig.setTextViewText(R.id.left_text, getString(R.string.feed_workout_highlight_duration));
                    // The duration is cast to int before formatting, so any fractional part is
                    // dropped.
                    model.remoteViewBig.setTextViewText(R.id.left_value, durationFormat.formatShort((int)workout.getDuration()));
                    leftPopulated = true;
                    break;
                case TYPE_DISTANCE:
                    model.remoteViewBig.setImageViewResource(R.id.left_icon, R.drawable.distance_icon);
                    model.remoteViewBig.setTextViewText(R.id.left_text, getString(R.string.feed_workout_highlight_distance));
                    // The formatted number and the unit label are joined with a space, for example
                    // the number, then a space, then the unit.
                    model.remoteViewBig.setTextViewText(R.id.left_value, distanceFormat.format(workout.getDistance().doubleValue()) + " " + distanceFormat.getUnits());
                    leftPopulated = true;
                    break;
                case TYPE_PACE:
                    model.remoteViewBig.setImageViewResource(R.id.center_icon, R.drawable.avgpace_icon);
                    model.remoteViewBig.setTextViewText(R.id.center_text, getString(R.string.feed_workout_highlight_pace));
                    model.remoteViewBig.setTextViewText(R.id.center_value, paceSpeedFormat.getPace(workout.getAveragePace(), true));
                    middlePopulated = true;
                    break;
                case TYPE_SPEED:
                    model.remoteViewBig.setImageViewResource(R.id.center_icon, R.drawable.avgpace_icon);
                    model.remoteViewBig.setTextViewText(R.id.center_text, getString(R.string.feed_workout_highlight_speed));
                    model.remoteViewBig.setTextViewText(R.id.center_value, paceSpeedFormat.getSpeed(workout.getAveragePace()) + " " + paceSpeedFormat.getSpeedUnits());
                    middlePopulated = true;
                    break;
                case TYPE_ENERGY:
                    model.remoteViewBig.setImageViewResource(R.id.center_icon, R.drawable.calories_icon);
                    model.remoteViewBig.setTextViewText(R.id.center_text, getString(R.string.feed_workout_highlight_energy));
                    // Energy is truncated to whole joules before formatFromJoules converts it for
                    // display.
                    model.remoteViewBig.setTextViewText(R.id.center_value, caloriesFormat.formatFromJoules(workout.getEnergyBurned().intValue(), false, false));
                    middlePopulated = true;
                    break;
                case TYPE_STEPS:
                    model.remoteViewBig.setImageViewResource(R.id.center_icon, R.drawable.steps_icon);
                    model.remoteViewBig.setTextViewText(R.id.center_text, getString(R.string.feed_workout_highlight_steps));
                    model.remoteViewBig.setTextViewText(R.id.center_value, workout.getSteps().toString());
                    middlePopulated = true;
                    break;
                case TYPE_CADENCE:
                    model.remoteViewBig.setImageViewResource(R.id.center_icon, R.drawable.cadence_icon);
                    model.remoteViewBig.setTextViewText(R.id.center_text, getString(R.string.feed_workout_highlight_cadence));
                    model.remoteViewBig.setTextViewText(R.id.center_value, workout.getSteps().toString());
                    middlePopulated = true;
                    break;
                default:
                    // Unknown highlight keys are logged and leave the view unchanged.
                    MmfLogger.warn("GcmPushListenerService ActivityStoryHighlight did't match any case: " + highlight.getKey());
                    break;
            }
        }

        // The left and middle sections are made visible only when some highlight filled them.
        if (leftPopulated)
            model.remoteViewBig.setViewVisibility(R.id.story_left, View.VISIBLE);

        if (middlePopulated)
            model.remoteViewBig.setViewVisibility(R.id.story_middle, View.VISIBLE);

        return model.remoteViewBig;
    }

    /**
     * Every notify call in this class goes through here.
     */
    private void sendNotification(Notification notification, int notificationId)
    {
        // IMPORTANT ADD THESE FLAGS TO ALLOW DELETION ON TAP
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // Posting with an id that is already showing replaces that notification.
        getNotificationManager().notify(notificationId, notification);
        MmfLogger.debug("GcmPushListenerService sendNotification: notification id: " + notificationId);
    }

    /**
     * Starts the story fetch. The result comes back through MyFetchCallback, not through this
     * task's return value.
     */
    private class MyFetchWorkoutTask extends ExecutorTask<Void, Void, Void>
    {
        private NotificationModel model;

        public MyFetchWorkoutTask(NotificationModel model)
        {
            this.model = model;
        }

        @Override
        protected Void onExecute(Void... params)
        {
            // The reference is built from the story id alone, with null as the second argument.
            EntityRef<ActivityStory> activityStoryEntityRef = new LinkEntityRef<>(model.storyId, null);
            activityStoryManager.fetchActivityStory(activityStoryEntityRef, new MyFetchCallback(model));
            return null;
        }

    }

    private class MyFetchCallback implements FetchCallback<ActivityStory>
    {
        private NotificationModel model;

        public MyFetchCallback(NotificationModel model)
        {
            this.model = model;
        }

        /**
         * A null story means the fetch failed, and e carries the error that gets logged.
         */
        @Override
        public void onFetched(ActivityStory story, UaException e)
        {
            // the fetch failed, there is no story to show
            if (story == null)
            {
                MmfLogger.warn("GcmPushListenerService unable to fetch activity story: " + e);
                return;
            }
            MmfLogger.debug("activity story id: " + story.getId());
            // Only workout stories lead to publishDetailWorkoutNotification. Any other story type
            // ends here and nothing is posted.
            if (story.getObject() != null && story.getObject().getType() == ActivityStoryObject.Type.WORKOUT)
            {
                ActivityStoryWorkoutObject object = (ActivityStoryWorkoutObject)story.getObject();
                publishDetailWorkoutNotification(model, object);
            }
        }
    }

    /**
     * Downloads the route thumbnail and then posts the notification whether or not the download
     * worked.
     */
    private class MyRouteImageLoader extends ExecutorTask<Void, Void, Void>
    {
        private NotificationModel model;
        private String imageUrl;
        private Bitmap image;

        public MyRouteImageLoader(NotificationModel model, String imageUrl)
        {
            this.model = model;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Void onExecute(Void... params)
        {
            // A malformed URL is an IOException as well, so it is logged here too, and image stays
            // null.
            try
            {
                URL url = new URL(imageUrl);
                InputStream in = url.openConnection().getInputStream();
                try
                {
                    // decodeStream returns null for data it cannot decode. The finally block
                    // closes the stream even if decoding throws.
                    image = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                MmfLogger.error("GcmPushListenerService MyRouteImageLoader", e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            // Without a bitmap, the route image view keeps whatever the layout defines.
            if (image != null)
                model.remoteViewBig.setImageViewBitmap(R.id.route_image, image);

            Notification notification = model.buildNotification();
            sendNotification(notification, model.notificationId);
        }
    }


    /**
     * State shared across onMessageReceived, the story fetch, publishDetailWorkoutNotification and
     * the image loader. The public fields are written and read by those steps in that order.
     */
    private static class NotificationModel
    {
        private int notificationId;
        private String deepLink;
        private Notification notification;
        private NotificationCompat.Builder notificationBuilder;

        public RemoteViews remoteViewBig;
        public String alertMessage;
        public String notifyTime;
        public String storyId;
        public boolean waitForImage = false;

        public NotificationModel(int notificationId, String deepLink)
        {
            this.notificationId = notificationId;
            this.deepLink = deepLink;
        }

        public void setNotificationBuilder(NotificationCompat.Builder builder)
        {
            notificationBuilder = builder;
        }

        /**
         * setNotificationBuilder must have been called first, or this throws on a null builder.
         */
        public void setContentView(RemoteViews remoteView)
        {
            notificationBuilder.setContent(remoteView);
        }

        /**
         * Builds once and caches the result, so builder or view changes made after the first call
         * do not appear in later returns. The expanded view is attached only when remoteViewBig is
         * set.
         */
        public Notification buildNotification()
        {
            if (notification == null && notificationBuilder != null)
            {
                notification = notificationBuilder.build();
                if (remoteViewBig != null)
                    notification.bigContentView = remoteViewBig;
            }

            return notification;
        }
    }

}
