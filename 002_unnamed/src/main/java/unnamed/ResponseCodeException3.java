/*
 * IOException that carries a response code, with a message formatted from the code and both header
 * maps.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ResponseCodeException3 extends IOException {
    public final int responseCode;

    public ResponseCodeException3(int i, Map map, Map map2) {
        // Locale.ENGLISH fixes how the number is formatted whatever the device locale; the maps
        // appear through their own toString.
        super(String.format(Locale.ENGLISH, "response code error: %d, \n request headers: %s \n response headers: %s", Integer.valueOf(i), map, map2));
        int constant = ResponseConstants.DEFAULT_VALUE;
        this.responseCode = i;
        copyHeaders(map);
        copyHeaders(map2);
    }

    /**
     * Builds a new map with each value list duplicated; every key must be a String and every value
     * a Collection, or the cast throws ClassCastException.
     */
    public static void copyHeaders(Map map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            hashMap.put((String) entry.getKey(), new ArrayList((Collection) entry.getValue()));
        }
    }
}
