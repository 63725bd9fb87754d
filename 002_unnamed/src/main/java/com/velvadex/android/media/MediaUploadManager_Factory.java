package com.velvadex.android.media;

import android.app.NotificationManager;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.CustomUrlBuilder;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.messaging.NotificationChannelHelper;

import okhttp3.OkHttpClient;

import unnamed.Factory;
import unnamed.FilemobileCredentialManager;
import unnamed.Provider2;
import unnamed.UserManager2;

/**
 * Dependency-injection factory that builds a MediaUploadManager through its no-argument
 * constructor and then sets each field from its provider.
 */
public final class MediaUploadManager_Factory implements Factory<MediaUploadManager> {
  private final Provider2<BaseApplication> contextProvider;

  private final Provider2<AuthenticationManager> authenticationManagerProvider;

  private final Provider2<OkHttpClient> okHttpClientProvider;

  private final Provider2<CustomUrlBuilder> urlBuilderProvider;

  private final Provider2<UserManager2> userManagerProvider;

  private final Provider2<FilemobileCredentialManager> filemobileCredentialManagerProvider;

  private final Provider2<MediaEmitter> mediaEmitterProvider;

  private final Provider2<ImageOptimizer> imageOptimizerProvider;

  private final Provider2<NotificationChannelHelper> notificationChannelHelperProvider;

  private final Provider2<NotificationManager> notificationManagerProvider;

  private MediaUploadManager_Factory(Provider2<BaseApplication> contextProvider,
      Provider2<AuthenticationManager> authenticationManagerProvider,
      Provider2<OkHttpClient> okHttpClientProvider,
      Provider2<CustomUrlBuilder> urlBuilderProvider, Provider2<UserManager2> userManagerProvider,
      Provider2<FilemobileCredentialManager> filemobileCredentialManagerProvider,
      Provider2<MediaEmitter> mediaEmitterProvider,
      Provider2<ImageOptimizer> imageOptimizerProvider,
      Provider2<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider2<NotificationManager> notificationManagerProvider) {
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

  @Override
  public MediaUploadManager get() {
    // Fields are set after construction, so the constructor must not touch any injected field. It
    // only creates the main-thread handler.
    MediaUploadManager instance = newInstance();
    // Each get call asks every provider for a value, so non-singleton dependencies can differ
    // between instances.
    MediaUploadManager_MembersInjector.injectContext(instance, contextProvider.get());
    MediaUploadManager_MembersInjector.injectAuthenticationManager(instance,
        authenticationManagerProvider.get());
    MediaUploadManager_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    MediaUploadManager_MembersInjector.injectUrlBuilder(instance, urlBuilderProvider.get());
    MediaUploadManager_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    MediaUploadManager_MembersInjector.injectFilemobileCredentialManager(instance,
        filemobileCredentialManagerProvider.get());
    MediaUploadManager_MembersInjector.injectMediaEmitter(instance, mediaEmitterProvider.get());
    MediaUploadManager_MembersInjector.injectImageOptimizer(instance, imageOptimizerProvider.get());
    MediaUploadManager_MembersInjector.injectNotificationChannelHelper(instance,
        notificationChannelHelperProvider.get());
    MediaUploadManager_MembersInjector.injectNotificationManager(instance,
        notificationManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that holds the providers. Nothing is resolved until get is called.
   */
  public static MediaUploadManager_Factory create(Provider2<BaseApplication> contextProvider,
      Provider2<AuthenticationManager> authenticationManagerProvider,
      Provider2<OkHttpClient> okHttpClientProvider,
      Provider2<CustomUrlBuilder> urlBuilderProvider, Provider2<UserManager2> userManagerProvider,
      Provider2<FilemobileCredentialManager> filemobileCredentialManagerProvider,
      Provider2<MediaEmitter> mediaEmitterProvider,
      Provider2<ImageOptimizer> imageOptimizerProvider,
      Provider2<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider2<NotificationManager> notificationManagerProvider) {
    return new MediaUploadManager_Factory(contextProvider, authenticationManagerProvider,
        okHttpClientProvider, urlBuilderProvider, userManagerProvider,
        filemobileCredentialManagerProvider, mediaEmitterProvider, imageOptimizerProvider,
        notificationChannelHelperProvider, notificationManagerProvider);
  }

  /**
   * Returns a bare instance whose injected fields are all still null.
   */
  public static MediaUploadManager newInstance() {
    return new MediaUploadManager();
  }
}
