/*
 * Carries a shoe guide URL that is set only in the constructor, since there is no setter; unlike
 * other events here it does not extend AbstractEvent.
 */
package com.velvadex.android.workout.event;

public class ShowConnectedShoeGuideClickEvent {
    private String shoeGuideUrl;

    public ShowConnectedShoeGuideClickEvent(String shoeGuideUrl) {
        this.shoeGuideUrl = shoeGuideUrl;
    }

    public String getShoeGuideUrl() {
        return shoeGuideUrl;
    }
}
