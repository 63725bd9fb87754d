/*
 * Fills the five injected fields of a NotificationActionIntentService. create stores one provider
 * per field. injectMembers reads each provider once and assigns the result through the matching
 * static inject method. The static methods can also be called on their own to set a single field,
 * which works because the fields are package-visible and this class is in the same package.
 */
package com.velvadex.android.notification;

import android.app.NotificationManager;

import com.velvadex.android.activity.social.FriendshipHelper;
import com.velvadex.android.activity.social.LikeCommentHelper;
import com.velvadex.android.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import unnamed.UserManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationActionIntentService_MembersInjector implements MembersInjector<NotificationActionIntentService> {
  private final Provider userManagerProvider;

  private final Provider likeCommentHelperProvider;

  private final Provider friendshipHelperProvider;

  private final Provider analyticsManagerProvider;

  private final Provider notificationManagerProvider;

  private NotificationActionIntentService_MembersInjector(
      Provider userManagerProvider,
      Provider likeCommentHelperProvider,
      Provider friendshipHelperProvider,
      Provider analyticsManagerProvider,
      Provider notificationManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.likeCommentHelperProvider = likeCommentHelperProvider;
    this.friendshipHelperProvider = friendshipHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  // Returns the MembersInjector interface rather than this class. The five providers must be
  // passed in parameter order, user manager first.
  public static MembersInjector<NotificationActionIntentService> create(
      Provider userManagerProvider,
      Provider likeCommentHelperProvider,
      Provider friendshipHelperProvider,
      Provider analyticsManagerProvider,
      Provider notificationManagerProvider) {
    return new NotificationActionIntentService_MembersInjector(userManagerProvider, likeCommentHelperProvider, friendshipHelperProvider, analyticsManagerProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(NotificationActionIntentService instance) {
    injectUserManager(instance, (UserManager2) userManagerProvider.get());
    injectLikeCommentHelper(instance, (LikeCommentHelper) likeCommentHelperProvider.get());
    injectFriendshipHelper(instance, (FriendshipHelper) friendshipHelperProvider.get());
    injectAnalyticsManager(instance, (AnalyticsManager) analyticsManagerProvider.get());
    injectNotificationManager(instance, (NotificationManager) notificationManagerProvider.get());
  }

  // This is a plain assignment with no null check, and a later call overwrites the earlier value.
  // The same holds for each inject method below.
  public static void injectUserManager(NotificationActionIntentService instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectLikeCommentHelper(NotificationActionIntentService instance,
      LikeCommentHelper likeCommentHelper) {
    instance.likeCommentHelper = likeCommentHelper;
  }

  public static void injectFriendshipHelper(NotificationActionIntentService instance,
      FriendshipHelper friendshipHelper) {
    instance.friendshipHelper = friendshipHelper;
  }

  public static void injectAnalyticsManager(NotificationActionIntentService instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNotificationManager(NotificationActionIntentService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
