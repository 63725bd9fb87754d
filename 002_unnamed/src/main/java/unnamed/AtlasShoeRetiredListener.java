/*
 * Single-method callback that receives an AtlasShoeData and an Exception together.
 */
package unnamed;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

public interface AtlasShoeRetiredListener {
    void onAtlasShoeRetired(AtlasShoeData data, Exception e);
}
