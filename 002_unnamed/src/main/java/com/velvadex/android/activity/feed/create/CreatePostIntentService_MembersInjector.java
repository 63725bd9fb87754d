/*
 * Fills the injectable fields of a CreatePostIntentService from seven providers. injectMembers
 * reads each provider once per service instance. The event bus goes through
 * BaseIntentService_MembersInjector, and the media upload manager, notification manager and
 * notification channel helper go through PhotoUploadIntentService_MembersInjector. The last three
 * go to the service's own fields through the static setters in this class.
 */
package com.velvadex.android.activity.feed.create;

import android.app.NotificationManager;

import com.velvadex.android.activity.PhotoUploadIntentService_MembersInjector;
import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.config.BaseIntentService_MembersInjector;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.media.MediaUploadManager;
import com.velvadex.android.messaging.NotificationChannelHelper;
import com.ua.zenvenix.activitystory.ActivityStoryManager;
import com.ua.zenvenix.premium.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatePostIntentService_MembersInjector implements MembersInjector<CreatePostIntentService> {
  // Providers are held unchanged and only read when injectMembers runs. A null one surfaces there
  // as a NullPointerException, not at construction.
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MediaUploadManager> mediaUploadManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationChannelHelper> notificationChannelHelperProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ActivityStoryManager> activityStoryManagerProvider;

  private final Provider<MmfSystemTime> mmfSystemTimeProvider;

  // Argument order must match create. Every provider has a distinct type argument, so a misplaced
  // argument is a compile error.
  public CreatePostIntentService_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<MediaUploadManager> mediaUploadManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ActivityStoryManager> activityStoryManagerProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider) {
    this.eventBusProvider = eventBusProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
    this.userManagerProvider = userManagerProvider;
    this.activityStoryManagerProvider = activityStoryManagerProvider;
    this.mmfSystemTimeProvider = mmfSystemTimeProvider;
  }

  // Returns a new injector on each call. Callers that want one shared injector must keep the
  // returned object themselves.
  public static MembersInjector<CreatePostIntentService> create(Provider<EventBus> eventBusProvider,
      Provider<MediaUploadManager> mediaUploadManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ActivityStoryManager> activityStoryManagerProvider,
      Provider<MmfSystemTime> mmfSystemTimeProvider) {
    return new CreatePostIntentService_MembersInjector(eventBusProvider, mediaUploadManagerProvider, notificationManagerProvider, notificationChannelHelperProvider, userManagerProvider, activityStoryManagerProvider, mmfSystemTimeProvider);
  }

  // Fields are set in three groups: the BaseIntentService field, then the PhotoUploadIntentService
  // fields, then this service's own. Each provider's get() is called exactly once per call.
  // Repeating the call replaces every field with new provider results.
  @Override
  public void injectMembers(CreatePostIntentService instance) {
    BaseIntentService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    PhotoUploadIntentService_MembersInjector.injectMediaUploadManager(instance, mediaUploadManagerProvider.get());
    PhotoUploadIntentService_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    PhotoUploadIntentService_MembersInjector.injectNotificationChannelHelper(instance, notificationChannelHelperProvider.get());
    // Only these three fields are declared on CreatePostIntentService itself. A new field of its
    // own needs a provider, a constructor and create parameter, and a setter call here.
    injectUserManager(instance, userManagerProvider.get());
    injectActivityStoryManager(instance, activityStoryManagerProvider.get());
    injectMmfSystemTime(instance, mmfSystemTimeProvider.get());
  }

  // Writes the field named in the annotation directly, so CreatePostIntentService.userManager must
  // stay non-private and keep that name.
  @InjectedFieldSignature("com.velvadex.android.activity.feed.create.CreatePostIntentService.userManager")
  public static void injectUserManager(CreatePostIntentService instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.velvadex.android.activity.feed.create.CreatePostIntentService.activityStoryManager")
  public static void injectActivityStoryManager(CreatePostIntentService instance,
      ActivityStoryManager activityStoryManager) {
    instance.activityStoryManager = activityStoryManager;
  }

  // Static like the other setters, so a caller can put a specific time source into the service
  // without building an injector.
  @InjectedFieldSignature("com.velvadex.android.activity.feed.create.CreatePostIntentService.mmfSystemTime")
  public static void injectMmfSystemTime(CreatePostIntentService instance, MmfSystemTime mmfSystemTime) {
    instance.mmfSystemTime = mmfSystemTime;
  }
}
