/*
 * Each static method assigns one dependency straight into a field of the given
 * PremiumProductButtonsController, so those fields cannot be private, and a second call replaces
 * the earlier value. The methods neither check for null nor depend on one another, so a field
 * stays unset until its own inject method has run on that instance.
 */
package com.velvadex.android.premium;

import android.content.Context;

import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dataconsumer.consumers.AuthConsumer;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.rollout.RolloutManager;

import javax.inject.Provider;

/**
 * Sets the product buttons controller's injected fields (Dagger's members-injector form).
 */
public final class PremiumProductButtonsController_MembersInjector {
    /**
     * No instances: the class only groups the static inject methods.
     */
    private PremiumProductButtonsController_MembersInjector() {
    }

    public static void injectContext(PremiumProductButtonsController instance, Context context) {
        instance.context = context;
    }

    public static void injectAnalytics(PremiumProductButtonsController instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }

    /**
     * PremiumManager is a Hilt singleton, so every controller gets the one instance that holds the
     * premium state.
     */
    public static void injectPremiumManager(PremiumProductButtonsController instance, PremiumManager premiumManager) {
        instance.premiumManager = premiumManager;
    }

    public static void injectAuthConsumer(PremiumProductButtonsController instance, AuthConsumer authConsumer) {
        instance.authConsumer = authConsumer;
    }

    public static void injectGoogleBillingHelper(PremiumProductButtonsController instance, GoogleBillingHelper googleBillingHelper) {
        instance.googleBillingHelper = googleBillingHelper;
    }

    public static void injectEcommManager(PremiumProductButtonsController instance, EcommManager ecommManager) {
        instance.ecommManager = ecommManager;
    }

    public static void injectAppConfig(PremiumProductButtonsController instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    /**
     * The controller gets a Provider rather than a dialog, so a dialog is obtained only when the
     * controller calls get().
     */
    public static void injectPremiumUpgradeDialogProvider(PremiumProductButtonsController instance, Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider) {
        instance.premiumUpgradeDialogProvider = premiumUpgradeDialogProvider;
    }

    public static void injectProductHelper(PremiumProductButtonsController instance, PremiumProductHelper productHelper) {
        instance.productHelper = productHelper;
    }

    public static void injectRolloutManager(PremiumProductButtonsController instance, RolloutManager rolloutManager) {
        instance.rolloutManager = rolloutManager;
    }
}
