package com.velvadex.android.activity.activitytype;

/**
 * Implemented by the generated component to inject a ActivityTypesFragment.
 */
public interface ActivityTypesFragment_GeneratedInjector {
    void injectActivityTypesFragment(ActivityTypesFragment fragment);
}
