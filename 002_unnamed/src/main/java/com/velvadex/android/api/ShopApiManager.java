/*
 * Opens a separately installed shop app by its package name and reports whether the launch
 * happened.
 */
package com.velvadex.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShopApiManager {

    private static final String UA_SHOP_PACKAGE = "com.ua.shop";

    /**
     * The application context is held for the manager's whole lifetime and is used both to look up
     * the package and to start it.
     */
    private final Context context;

    @Inject
    public ShopApiManager(@ApplicationContext Context appContext) {
        this.context = appContext;
    }

    /**
     * Returns true only after the activity is started. When the package manager finds no launch
     * intent, for example because the app is not installed, it shows a short toast, logs an error
     * and returns false.
     */
    public boolean startShopApp(){
        boolean started = false;

        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(UA_SHOP_PACKAGE);
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
            started = true;
        } else {
            Toast.makeText(context, R.string.uaShopLaunchFailureError, Toast.LENGTH_SHORT).show();
            MmfLogger.error("manager returned null intent to start UA Shop");
        }

        return started;
    }
}
