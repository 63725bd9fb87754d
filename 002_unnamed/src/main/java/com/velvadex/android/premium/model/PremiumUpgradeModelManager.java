/*
 * Builds the display models for the premium upgrade screens from Android string, string-array and
 * typed-array resources, read through the injected Context. The header item is filled through
 * setters. Each of the three feature-list methods uses one PremiumUpgradeFeatureItem.Builder, and
 * its values carry into every later build() in that method unless overwritten. context must be
 * injected before any method runs, because every method reads resources through it.
 */
package com.velvadex.android.premium.model;

import android.content.Context;
import android.content.res.TypedArray;

import com.velvadex.android.R;
import com.velvadex.android.rollout.RolloutManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class PremiumUpgradeModelManager {

    @Inject Context context;
    @Inject RolloutManager rolloutManager;

    @Inject
    public PremiumUpgradeModelManager() {
    }

    /**
     * Returns a new header item on each call, filled with two localized strings and a background
     * drawable id.
     */
    public PremiumUpgradeHeaderItem getPremiumUpgradeHeader() {
        PremiumUpgradeHeaderItem premiumUpgradeHeaderItem = new PremiumUpgradeHeaderItem();
        premiumUpgradeHeaderItem.setHeader(context.getString(R.string.premium_features_better_results));
        premiumUpgradeHeaderItem.setText(context.getString(R.string.premuim_header_subtext));
        premiumUpgradeHeaderItem.setBackgroundImageId(R.drawable.mvp_header_background);
        return premiumUpgradeHeaderItem;
    }

    /**
     * One item per entry of the header array, in array order. The header gets a colon appended, so
     * "Offline maps" becomes "Offline maps:".
     */
    public ArrayList<PremiumUpgradeFeatureItem> getOnboardingUpsellPerks() {
        ArrayList<PremiumUpgradeFeatureItem> features = new ArrayList<>();
        PremiumUpgradeFeatureItem.Builder featureItemBuilder = new PremiumUpgradeFeatureItem.Builder();

        // The header array decides how many items are built. The sub-text array and the icon array
        // are read at the same index, so each must have at least as many entries, or the loop
        // throws ArrayIndexOutOfBoundsException.
        String[] perkHeaders = context.getResources().getStringArray(R.array.mvp_onboarding_perks_text);
        String[] perkSubTexts = context.getResources().getStringArray(R.array.mvp_onboarding_perks_sub_text);
        // obtainTypedArray hands out a TypedArray that has to be recycled once reading is done;
        // that happens after the loop.
        TypedArray perkIcons = context.getResources().obtainTypedArray(R.array.mvp_upsell_perks_icons);

        // headers, sub texts and icons are read by the same index
        for (int i = 0; i < perkHeaders.length; i++) {
            // getResourceId(i, 0) gives 0 when the icon entry at i is not a resource reference.
            // Every builder field is set again on each pass, so no value leaks from the previous
            // perk.
            PremiumUpgradeFeatureItem premiumPerk = featureItemBuilder
                    .setHeader(perkHeaders[i] + ":")
                    .setText(perkSubTexts[i])
                    .setFeatureImageId(perkIcons.getResourceId(i, 0))
                    .build();
            features.add(premiumPerk);
        }

        // Recycling gives the TypedArray back to the framework; perkIcons must not be read after
        // this point.
        perkIcons.recycle();

        return features;
    }

    /**
     * Only the text is set, so every item has a null header and image id 0. An empty array gives
     * an empty list.
     */
    public ArrayList<PremiumUpgradeFeatureItem> getPremiumUpsellPerks() {
        ArrayList<PremiumUpgradeFeatureItem> features = new ArrayList<>();
        PremiumUpgradeFeatureItem.Builder featureItemBuilder = new PremiumUpgradeFeatureItem.Builder();
        String[] perkText = context.getResources().getStringArray(R.array.mvp_upsell_perks_text);
        for (String aPerkText : perkText) {
            PremiumUpgradeFeatureItem premiumPerk = featureItemBuilder
                    .setText(aPerkText)
                    .build();
            features.add(premiumPerk);
        }
        return features;
    }

    /**
     * Returns eight items in fixed order. Every block sets all three builder fields before
     * build(), so nothing carries over from the entry above. The first three entries use drawable
     * ids, and the last five pass -1 as the image id instead.
     */
    public ArrayList<PremiumUpgradeFeatureItem> getPremiumUpgradeFeatures() {
        final ArrayList<PremiumUpgradeFeatureItem> features = new ArrayList<>();
        final PremiumUpgradeFeatureItem.Builder featureItemBuilder = new PremiumUpgradeFeatureItem.Builder();

/**
         * ADS LITE
         */
        featureItemBuilder.setHeader(context.getString(R.string.ads_lite))
                .setText(context.getString(R.string.ads_lite_desc))
                .setFeatureImageId(R.drawable.ad_lite);
        // build() takes a snapshot here, before the next block overwrites the builder's fields.
        features.add(featureItemBuilder.build());

/**
         * LIVE TRACKING
         */
        featureItemBuilder.setHeader(context.getString(R.string.live_tracking))
                .setText(context.getString(R.string.let_family_and_friends_follow))
                .setFeatureImageId(R.drawable.live_track);
        features.add(featureItemBuilder.build());

/**
         * TRAINING PLANS
         */
        featureItemBuilder.setHeader(context.getString(R.string.training_plans))
                .setText(context.getString(R.string.get_race_ready))
                .setFeatureImageId(R.drawable.training_plans_upsell);
        features.add(featureItemBuilder.build());

/**
         * HEART RATE ZONE ANALYSIS
         */
        featureItemBuilder.setHeader(context.getString(R.string.heart_rate_analysis))
                .setText(context.getString(R.string.train_at_the_right_intensity))
                .setFeatureImageId(-1);
        // -1 replaces a drawable id from this entry on; the reused builder needs it set again each
        // time only because header and text change too.
        features.add(featureItemBuilder.build());

/**
         * INTERVAL TRAINING
         */
        featureItemBuilder.setHeader(context.getString(R.string.interval_training))
                .setText(context.getString(R.string.set_up_your_own_intervals))
                .setFeatureImageId(-1);
        features.add(featureItemBuilder.build());

/**
         * CUSTOM SPLITS
         */
        featureItemBuilder.setHeader(context.getString(R.string.custom_splits))
                .setText(context.getString(R.string.see_your_splits))
                .setFeatureImageId(-1);
        features.add(featureItemBuilder.build());

/**
         * AUDIO COACH
         */
        featureItemBuilder.setHeader(context.getString(R.string.audio_coaching))
                .setText(context.getString(R.string.in_workout_audio_guidance))
                .setFeatureImageId(-1);
        features.add(featureItemBuilder.build());

/**
         * PLUS
         */
        featureItemBuilder.setHeader(context.getString(R.string.plus))
                .setText(context.getString(R.string.power_analysis_cadence_analysis))
                .setFeatureImageId(-1);
        features.add(featureItemBuilder.build());

        return features;
    }
}
