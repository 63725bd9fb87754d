package com.ua.qualevel.control.shoehome.callbacks;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

/**
 * Told once the app has retired a shoe; a non-null exception means the retirement failed, and the
 * shoe is then null when it was not known.
 */
public interface AtlasShoeRetireCallback {

    void onAtlasShoeRetired(AtlasShoeData atlasShoeData, Exception exception);
}
