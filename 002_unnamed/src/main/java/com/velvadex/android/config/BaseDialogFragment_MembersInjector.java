/*
 * Assigns BaseDialogFragment's injected fields one at a time. Each method is a single store into
 * the instance, with no other logic and no required order between calls.
 */
package com.velvadex.android.config;

import android.view.LayoutInflater;

import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;

/**
 * The setters of BaseDialogFragment's @Inject fields, which its subclasses' factories and members
 * injectors call (in Dagger's generated form).
 */
public final class BaseDialogFragment_MembersInjector {
    private BaseDialogFragment_MembersInjector() {
    }

    /**
     * A plain assignment: the value lands exactly as given, null included. The field must stay
     * visible to this package, or the setter no longer compiles.
     */
    public static void injectAppContext(BaseDialogFragment instance, BaseApplication appContext) {
        instance.appContext = appContext;
    }

    public static void injectAppConfig(BaseDialogFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectLayoutInflater(BaseDialogFragment instance, LayoutInflater layoutInflater) {
        instance.layoutInflater = layoutInflater;
    }

    public static void injectProgressController(BaseDialogFragment instance, MultiProgressController progressController) {
        instance.progressController = progressController;
    }

    public static void injectAnalytics(BaseDialogFragment instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }
}
