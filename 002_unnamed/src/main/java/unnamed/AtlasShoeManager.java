/*
 * Declares what a shoe manager offers over AtlasShoeData. It can connect a shoe at a time given in
 * milliseconds, with or without a ConnectStrategy, and change that strategy later. It can delete
 * or retire a shoe and report the result through a callback. It can look up a shoe by a string,
 * and register or remove firmware update callbacks with a string. It can update stored shoe data,
 * with or without a ShoeInfoCallback, and open a workout detail page from a Context.
 */
package unnamed;

import android.content.Context;

import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.control.shoehome.AtlasShoeWorkout;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeDeletionCallback;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeFirmwareUpdateCallback;
import com.ua.qualevel.control.shoehome.callbacks.AtlasShoeRetireCallback;

public interface AtlasShoeManager {
    void connectShoe(AtlasShoeData atlasShoeData, long timeMillis);

    void connectShoe(AtlasShoeData atlasShoeData, long timeMillis, ConnectStrategy connectStrategy);

    void deleteShoe(AtlasShoeData atlasShoeData, AtlasShoeDeletionCallback callback);

    AtlasShoeData getAtlasShoe(String str);

    boolean hasMinimumFootwearVersion();

    void openWorkoutDetailPage(Context context, AtlasShoeWorkout atlasShoeWorkout);

    void registerAtlasShoeFirmwareUpdateCallbacks(String str, AtlasShoeFirmwareUpdateCallback callbacks);

    void retireAtlasShoe(AtlasShoeData atlasShoeData, AtlasShoeRetireCallback callback);

    void unregisterAtlasShoeFirmwareUpdateCallbacks(String str);

    void unregisterShoeConnection(AtlasShoeData atlasShoeData);

    void updateAtlasShoe(AtlasShoeData atlasShoeData);

    void updateAtlasShoe(AtlasShoeData atlasShoeData, ShoeInfoCallback callback);

    void updateConnectStrategy(AtlasShoeData atlasShoeData, ConnectStrategy connectStrategy);
}
