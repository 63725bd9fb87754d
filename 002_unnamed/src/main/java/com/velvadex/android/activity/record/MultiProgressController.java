package com.velvadex.android.activity.record;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * The progress controller that the graph hands each base fragment (its progressController field).
 * Its progress calls (beginProgress, endProgress, clearProgress) come with the screens that make them.
 */
public class MultiProgressController {
    @Inject
    public MultiProgressController() {
    }

    // The keys of the progress shown now; the base fragments clear them when they stop.
    private final Set<String> activeProgress = new HashSet<>();

    public void beginProgress(String key) {
        activeProgress.add(key);
    }

    public void endProgress(String key) {
        activeProgress.remove(key);
    }

    public void clearProgress() {
        activeProgress.clear();
    }
}
