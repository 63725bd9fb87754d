package unnamed;

import com.ua.qualevel.control.shoehome.AtlasShoeData;

/**
 * Answers a gear lookup: the shoe's gear (name, colour, image), or null when none was found.
 */
public interface ShoeOobeGearLookupCallback {

    void onGearLookup(AtlasShoeData atlasShoeData);
}
