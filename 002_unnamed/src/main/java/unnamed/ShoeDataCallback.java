/*
 * Callback for shoe data: one method receives the shoe's workouts list, the other its stats, each
 * with an Exception argument.
 */
package unnamed;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

import java.util.List;

public interface ShoeDataCallback {
    void onShoeWorkoutsRetrieved(AtlasShoeData shoeData, List workouts, Exception error);

    void onShoeStatsRetrieved(AtlasShoeData shoeData, Exception error);
}
