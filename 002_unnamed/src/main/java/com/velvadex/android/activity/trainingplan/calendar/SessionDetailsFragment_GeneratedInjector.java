package com.velvadex.android.activity.trainingplan.calendar;

/**
 * Implemented by the generated component to inject a SessionDetailsFragment.
 */
public interface SessionDetailsFragment_GeneratedInjector {
    void injectSessionDetailsFragment(SessionDetailsFragment fragment);
}
