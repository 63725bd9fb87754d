package com.velvadex.android.activity.record;

import javax.inject.Inject;

/**
 * The progress controller that the graph hands each base fragment (its progressController field).
 * Its progress calls (beginProgress, endProgress, clearProgress) come with the screens that make them.
 */
public class MultiProgressController {
    @Inject
    public MultiProgressController() {
    }
}
