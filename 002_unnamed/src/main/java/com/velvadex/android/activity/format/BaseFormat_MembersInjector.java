/*
 * Sets BaseFormat's four injected fields by plain assignment, which works because the fields are
 * package-private and this class is in their package. Each method only stores its argument, with
 * no null check, so a missing dependency shows up only when a format reads the field.
 */
package com.velvadex.android.activity.format;

import android.content.Context;
import android.content.res.Resources;

import com.velvadex.android.registration.UserCreationModelManager;

import unnamed.UserManager2;

/**
 * Dagger's static injection methods of BaseFormat's fields, which every format's factory and
 * members injector call.
 */
public final class BaseFormat_MembersInjector {
  /**
   * Holds static methods only and is never instantiated.
   */
  private BaseFormat_MembersInjector() {
  }

  public static void injectApplicationContext(BaseFormat instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectRes(BaseFormat instance, Resources res) {
    instance.res = res;
  }

  public static void injectUserManager(BaseFormat instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserCreationModelManager(BaseFormat instance,
      UserCreationModelManager userCreationModelManager) {
    instance.userCreationModelManager = userCreationModelManager;
  }
}
