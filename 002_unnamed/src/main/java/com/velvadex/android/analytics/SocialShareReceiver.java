/*
 * Records an analytics event when a destination is picked from the share sheet. onReceiveSafe
 * reads the share details from the intent extras and picks a path by the origin extra. The value
 * share_destination_selected sends a fixed-name event whose destination comes from the
 * share-destination use case. Any other origin, null included, becomes the event name itself, with
 * a destination found by matching the chosen component against known social network packages. Both
 * paths end in AnalyticsManager.trackGenericEvent with a parameter map.
 */
package com.velvadex.android.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.social.SocialNetwork;
import com.pelritor.workout.share.domain.usecase.ResolveShareDestinationUseCase;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.text.StringsKt;

/**
 * BroadcastReceiver for when the user selects a social destination from the android share sheet
 */
@Singleton
public class SocialShareReceiver extends Hilt_SocialShareReceiver {

    /**
     * Both fields are assigned directly by the generated members injector, so they must stay
     * non-private.
     */
    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ResolveShareDestinationUseCase resolveShareDestination;

    @Override
    public void onReceiveSafe(Context context, Intent intent) {
        // A null intent and an intent without extras are handled the same way: a warning is logged
        // and no event is sent.
        BaseBundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null) {
            MmfLogger.warn(SocialShareReceiver.class, "SocialShareReceiver received intent with no extras; skipping.");
            return;
        }

        String eventName = extras.getString("origin");
        String screenName = extras.getString("feed_type");
        String countPhotos = extras.getString("photo_count");
        String shareType = extras.getString("share_type");
        // Read as a plain Object because it may be a ComponentName; resolveV2Destination checks
        // for that type, while parseDestination only uses its string form.
        Object chosenComponent = extras.get("android.intent.extra.CHOSEN_COMPONENT");

        // The constant comes first so a missing origin extra falls to the generic path, where the
        // null origin is passed on as the event name.
        if ("share_destination_selected".equals(eventName)) {
            String destination = resolveV2Destination(chosenComponent);
            String imageSelected = extras.getString("image_selected");
            String workoutPrivacy = extras.getString("workout_privacy");
            sendV2ShareAnalytics(destination, screenName, imageSelected, workoutPrivacy);
            return;
        }

        String destination = parseDestination(chosenComponent);
        buildAndSendAnalytics(eventName, destination, screenName, countPhotos, shareType);
    }

    /**
     * Matches by substring of the component's string form, in this order, so Messenger is tested
     * before Facebook, and only the clipboard match ignores case. An unknown component returns its
     * string with every ComponentInfo{ and } removed, e.g.
     * ComponentInfo{com.example.app/.ShareActivity} becomes com.example.app/.ShareActivity. A null
     * component returns null.
     */
    private String parseDestination(Object chosenComponent) {
        if (chosenComponent == null) {
            return null;
        }

        String component = chosenComponent.toString();

        if (component.contains(SocialNetwork.FB_MESSENGER.getPackageName())) {
            return SocialNetwork.FB_MESSENGER.getFieldDescription();
        } else if (component.contains(SocialNetwork.FACEBOOK.getPackageName())) {
            return SocialNetwork.FACEBOOK.getFieldDescription();
        } else if (component.contains(SocialNetwork.TWITTER.getPackageName())) {
            return SocialNetwork.TWITTER.getFieldDescription();
        } else if (component.contains(SocialNetwork.INSTAGRAM.getPackageName())) {
            return SocialNetwork.INSTAGRAM.getFieldDescription();
        } else if (component.toLowerCase(Locale.getDefault())
                .contains(SocialNetwork.CLIPBOARD.getPackageName().toLowerCase(Locale.getDefault()))) {
            return SocialNetwork.CLIPBOARD.getFieldDescription();
        } else {
            return component.replace("ComponentInfo{", "").replace("}", "");
        }
    }

    /**
     * Resolves the destination label for the v2 share event, either from a {@link ComponentName}
     * or from the component's string form.
     */
    private String resolveV2Destination(Object chosenComponent) {
        if (chosenComponent == null) {
            return null;
        }
        // A ComponentName is resolved by its package name alone, so different activities of one
        // app map to the same destination.
        if (chosenComponent instanceof ComponentName) {
            String packageName = ((ComponentName) chosenComponent).getPackageName();
            return resolveShareDestination.resolveDestination(packageName).getSource();
        }
        String destination = null;
        String fallback = chosenComponent.toString();
        if (fallback != null) {
            fallback = StringsKt.trim((CharSequence) fallback).toString();
            if (fallback != null) {
                // Reduce the "ComponentInfo{...}" form to its part before '/'; stays null when blank.
                String stripped = StringsKt.removeSuffix(StringsKt.removePrefix(fallback, "ComponentInfo{"), "}");
                // Example: ComponentInfo{com.example.app/.ShareActivity} yields com.example.app,
                // while a value without '/' is kept whole.
                String packageName = StringsKt.substringBefore(stripped, '/', stripped);
                if (!StringsKt.isBlank(packageName)) {
                    destination = packageName;
                }
            }
        }
        return resolveShareDestination.resolveDestination(destination).getSource();
    }

    /**
     * All four keys are always put in; absent extras become null values, which HashMap accepts.
     */
    private void buildAndSendAnalytics(String eventName, String destination, String screenName, String countPhotos, String shareType) {
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("shared_to", destination);
        params.put("count_photos", countPhotos);
        params.put("share_type", shareType);
        analyticsManager.trackGenericEvent(eventName, params);
    }

    private void sendV2ShareAnalytics(String destination, String screenName, String imageSelected,
                                      String workoutPrivacy) {
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("shared_to", destination);
        params.put("image_selected", imageSelected);
        // Unlike the other parameters, workout_privacy is left out of the map when null rather
        // than stored as a null value.
        if (workoutPrivacy != null) {
            params.put("workout_privacy", workoutPrivacy);
        }
        analyticsManager.trackGenericEvent("share_destination_selected", params);
    }
}
