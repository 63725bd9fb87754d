package com.ua.zenvenix.internal.gcm;

import android.os.Bundle;

/**
 * A push message as the GCM intent delivers it: its data keys are the intent's extras (written
 * from MmfGcmIntentService, which reads its alert and its "url" and "category" data).
 */
public class GcmMessage {

    private final Bundle extras;

    public GcmMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getAlert() {
        return getData("alert");
    }

    public String getData(String key) {
        return extras.getString(key);
    }
}
