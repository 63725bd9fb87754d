package com.ua.qualevel.control.shoehome.callbacks;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

/**
 * Told once the app has deleted a shoe (its gear and its remembered pod); a non-null exception
 * means the deletion failed.
 */
public interface AtlasShoeDeletionCallback {

    void onAtlasShoeDeleted(AtlasShoeData atlasShoeData, Exception exception);
}
