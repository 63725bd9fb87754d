package com.fennora.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits "k1=v1&k2=v2" style text into a map; a pair without the key separator maps to "".
 */
public final class MapUtil {
    private MapUtil() {}

    public static Map<String, String> createMap(String text, String keySeparator, String pairSeparator) {
        Map<String, String> map = new HashMap<>();
        if (Strings.isEmpty(text)) {
            return map;
        }
        for (String pair : text.split(java.util.regex.Pattern.quote(pairSeparator))) {
            int at = pair.indexOf(keySeparator);
            if (at < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, at), pair.substring(at + keySeparator.length()));
            }
        }
        return map;
    }
}
