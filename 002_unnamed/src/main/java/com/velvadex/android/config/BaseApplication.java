package com.velvadex.android.config;

import android.app.Application;

/*
 * Base class for Android application objects.
 */
public abstract class BaseApplication extends Application {
}
