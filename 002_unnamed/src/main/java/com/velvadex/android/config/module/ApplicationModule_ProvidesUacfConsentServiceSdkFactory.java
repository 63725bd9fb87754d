/*
 * Creates the ConsentServiceSdk from five inputs: an Android Context, an OkHttpClient, a
 * UacfAuthProvider passed as taskExecutor, the UacfSdkConfig and the user preferred language
 * helper. All five are forwarded to the module in that order, and a null SDK makes Preconditions
 * throw a NullPointerException.
 */
package com.velvadex.android.config.module;

import android.content.Context;

import com.velvadex.android.config.UacfSdkConfig;
import com.velvadex.android.user.UserPreferredLanguageHelper;

import okhttp3.OkHttpClient;

import unnamed.ConsentServiceSdk;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.uacf.core.auth.UacfAuthProvider;

public abstract class ApplicationModule_ProvidesUacfConsentServiceSdkFactory implements Factory {
  public static ConsentServiceSdk providesUacfConsentServiceSdk(ApplicationModule module, Context context,
      OkHttpClient client, UacfAuthProvider taskExecutor, UacfSdkConfig config, UserPreferredLanguageHelper helper) {
    ConsentServiceSdk consentServiceSdk = module.providesUacfConsentServiceSdk(context, client, taskExecutor, config,
        helper);
    Preconditions.checkNotNull(consentServiceSdk);
    return consentServiceSdk;
  }
}
