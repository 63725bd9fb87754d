/*
 * Builds MediaUploadManager for Dagger. It holds one Provider per injected dependency and, on each
 * get(), calls the no-argument constructor and then assigns every field through the static helpers
 * of MediaUploadManager_MembersInjector. Each get() pulls a fresh value from every Provider and
 * returns a new instance; this class caches nothing.
 */
package com.velvadex.android.media;

import android.app.NotificationManager;

import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.CustomUrlBuilder;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.messaging.NotificationChannelHelper;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import unnamed.FilemobileCredentialManager;
import javax.inject.Provider;
import unnamed.UserManager2;

public final class MediaUploadManager_Factory implements Factory<MediaUploadManager> {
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
   * Private, so instances come only from create(). The parameter order, context first, differs
   * from the field order in MediaUploadManager, so calls must follow this signature rather than
   * that listing.
   */
  private MediaUploadManager_Factory(Provider<BaseApplication> contextProvider,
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
   * Construction must come before injection because the fields are assigned on an existing object.
   * The constructor sets only the Handler, so until these calls finish every dependency field is
   * null.
   */
  @Override
  public MediaUploadManager get() {
    MediaUploadManager instance = newInstance();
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
   * Stores the providers without calling them; no dependency is created until get() runs.
   */
  public static MediaUploadManager_Factory create(Provider<BaseApplication> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CustomUrlBuilder> urlBuilderProvider, Provider<UserManager2> userManagerProvider,
      Provider<FilemobileCredentialManager> filemobileCredentialManagerProvider,
      Provider<MediaEmitter> mediaEmitterProvider,
      Provider<ImageOptimizer> imageOptimizerProvider,
      Provider<NotificationChannelHelper> notificationChannelHelperProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new MediaUploadManager_Factory(contextProvider, authenticationManagerProvider,
        okHttpClientProvider, urlBuilderProvider, userManagerProvider,
        filemobileCredentialManagerProvider, mediaEmitterProvider, imageOptimizerProvider,
        notificationChannelHelperProvider, notificationManagerProvider);
  }

  /**
   * Returns an uninjected instance with only its main-looper Handler set; a caller using it
   * directly must inject all ten fields before uploading.
   */
  public static MediaUploadManager newInstance() {
    return new MediaUploadManager();
  }
}
