// Stand-in for the Wear OS device's shared library com.google.android.wearable (a part of the watch's
// system image, not served by a registry): the activity controller that androidx.wear's AmbientModeSupport
// drives. Only the members that AmbientModeSupport calls. There is no screen that dims on the host, so the
// activity is never put into ambient mode and isAmbient() stays false.
package com.google.android.wearable.compat;

import android.app.Activity;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class WearableActivityController {

    /** What the device calls as the watch enters, updates and leaves ambient mode. */
    public abstract static class AmbientCallback {
        public void onEnterAmbient(Bundle ambientDetails) {}

        public void onUpdateAmbient() {}

        public void onExitAmbient() {}

        public void onInvalidateAmbientOffload() {}
    }

    private final String tag;
    private final Activity activity;
    private final AmbientCallback callback;
    private boolean ambientEnabled;
    private boolean ambientOffloadEnabled;
    private boolean autoResumeEnabled = true;

    public WearableActivityController(String tag, Activity activity, AmbientCallback callback) {
        this.tag = tag;
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void setAmbientEnabled() {
        ambientEnabled = true;
    }

    public void setAmbientOffloadEnabled(boolean enabled) {
        ambientOffloadEnabled = enabled;
    }

    public void setAutoResumeEnabled(boolean enabled) {
        autoResumeEnabled = enabled;
    }

    public boolean isAmbient() {
        return false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println(prefix + tag + " ambientEnabled=" + ambientEnabled + " offload=" + ambientOffloadEnabled
                + " autoResume=" + autoResumeEnabled + " activity=" + activity.getClass().getName());
    }
}
