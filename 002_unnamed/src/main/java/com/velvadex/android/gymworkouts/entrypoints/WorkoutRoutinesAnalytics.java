/*
 * Sends the workout routines carousel's three events to AnalyticsManager as generic events, one
 * method per event; only a collection tap carries an attribute.
 */
package com.velvadex.android.gymworkouts.entrypoints;

import com.velvadex.android.analytics.AnalyticsManager;

import javax.inject.Inject;

/**
 * Analytics of the workout routines entry points carousel: scrolls, explore all and collection
 * taps.
 */
public class WorkoutRoutinesAnalytics {

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    public WorkoutRoutinesAnalytics() {
    }

    public void trackSectionScrolled() {
        analyticsManager.trackGenericEvent("workout_routines_section_scrolled");
    }

    public void trackExploreAllTapped() {
        analyticsManager.trackGenericEvent("workout_routines_explore_all_tapped");
    }

    /**
     * The tapped collection's title goes out under the collection_name attribute.
     */
    public void trackCollectionTapped(String collectionTitle) {
        analyticsManager.trackGenericEvent("workout_routines_collection_tapped",
                AnalyticsManager.Companion.mapOf("collection_name", collectionTitle));
    }
}
