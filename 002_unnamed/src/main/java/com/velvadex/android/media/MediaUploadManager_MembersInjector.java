/*
 * Assigns MediaUploadManager's injected fields in one of two ways: all at once through
 * injectMembers on a Provider-backed injector, or one at a time through static methods that take a
 * ready value. The Factory uses the static methods after constructing the object, while
 * injectMembers fills an instance built elsewhere. Both write the fields directly. That works
 * because those fields have package access and this class sits in the same package.
 */
package com.velvadex.android.media;

import android.app.NotificationManager;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.CustomUrlBuilder;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.messaging.NotificationChannelHelper;

import dagger.MembersInjector;

import okhttp3.OkHttpClient;

import unnamed.FilemobileCredentialManager;
import javax.inject.Provider;
import unnamed.UserManager2;

/**
 * Holds the same ten Providers as the Factory; they are read only when injectMembers runs.
 */
public final class MediaUploadManager_MembersInjector implements MembersInjector<MediaUploadManager> {
  private final Provider<BaseApplication> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CustomUrlBuilder> urlBuilderProvider;

  private final Provider<UserManager2> userManagerProvider;

  private final Provider<FilemobileCredentialManager> filemobileCredentialManagerProvider;

  private final Provider<MediaEmitter> mediaEmitterProvider;

  private final Provider<ImageOptimizer> imageOptimizerProvider;

  private final Provider<NotificationChannelHelper> notificationChannelHelperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Private, so instances come only from create(), which passes the providers through in the same
   * order.
   */
  private MediaUploadManager_MembersInjector(Provider<BaseApplication> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CustomUrlBuilder> urlBuilderProvider, Provider<UserManager2> userManagerProvider,
      Provider<FilemobileCredentialManager> filemobileCredentialManagerProvider,
      Provider<MediaEmitter> mediaEmitterProvider,
      Provider<ImageOptimizer> imageOptimizerProvider,
      Provider<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.userManagerProvider = userManagerProvider;
    this.filemobileCredentialManagerProvider = filemobileCredentialManagerProvider;
    this.mediaEmitterProvider = mediaEmitterProvider;
    this.imageOptimizerProvider = imageOptimizerProvider;
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Each call reads every Provider once and overwrites all ten fields, so injecting an instance
   * twice replaces its dependencies. The notificationBuilder, callbacks and handler fields are
   * left untouched.
   */
  @Override
  public void injectMembers(MediaUploadManager instance) {
    instance.context = contextProvider.get();
    instance.authenticationManager = authenticationManagerProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
    instance.urlBuilder = urlBuilderProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.filemobileCredentialManager = filemobileCredentialManagerProvider.get();
    instance.mediaEmitter = mediaEmitterProvider.get();
    instance.imageOptimizer = imageOptimizerProvider.get();
    instance.notificationChannelHelper = notificationChannelHelperProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on that interface; no
   * provider is called here.
   */
  public static MembersInjector<MediaUploadManager> create(
      Provider<BaseApplication> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CustomUrlBuilder> urlBuilderProvider, Provider<UserManager2> userManagerProvider,
      Provider<FilemobileCredentialManager> filemobileCredentialManagerProvider,
      Provider<MediaEmitter> mediaEmitterProvider,
      Provider<ImageOptimizer> imageOptimizerProvider,
      Provider<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new MediaUploadManager_MembersInjector(contextProvider, authenticationManagerProvider,
        okHttpClientProvider, urlBuilderProvider, userManagerProvider,
        filemobileCredentialManagerProvider, mediaEmitterProvider, imageOptimizerProvider,
        notificationChannelHelperProvider, notificationManagerProvider);
  }

  /**
   * Each static inject method sets one field on an existing instance and needs no injector object;
   * this is how the Factory fills a new instance value by value.
   */
  public static void injectContext(MediaUploadManager instance,
      BaseApplication context) {
    instance.context = context;
  }

  public static void injectAuthenticationManager(MediaUploadManager instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * The client set here executes every upload call, so any interceptors and timeouts configured on
   * it apply to those uploads.
   */
  public static void injectOkHttpClient(MediaUploadManager instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectUrlBuilder(MediaUploadManager instance,
      CustomUrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }

  public static void injectUserManager(MediaUploadManager instance,
      UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectFilemobileCredentialManager(MediaUploadManager instance,
      FilemobileCredentialManager filemobileCredentialManager) {
    instance.filemobileCredentialManager = filemobileCredentialManager;
  }

  /**
   * The MediaEmitter set here receives each progress report from post().
   */
  public static void injectMediaEmitter(MediaUploadManager instance,
      MediaEmitter mediaEmitter) {
    instance.mediaEmitter = mediaEmitter;
  }

  /**
   * The optimizer set here produces the temporary JPEG that both upload paths send.
   */
  public static void injectImageOptimizer(MediaUploadManager instance,
      ImageOptimizer imageOptimizer) {
    instance.imageOptimizer = imageOptimizer;
  }

  public static void injectNotificationChannelHelper(MediaUploadManager instance,
      NotificationChannelHelper notificationChannelHelper) {
    instance.notificationChannelHelper = notificationChannelHelper;
  }

  /**
   * The NotificationManager set here is used to show, update and cancel the progress notification.
   */
  public static void injectNotificationManager(MediaUploadManager instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
