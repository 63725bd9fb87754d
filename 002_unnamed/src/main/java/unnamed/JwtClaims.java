/*
 * Holds a JWT's claims in insertion order and turns them into a plain map for JSON output.
 * getAudience reads the aud claim through getJsonList, which accepts only a list of strings and
 * otherwise returns null. toMap uses that to flatten aud, turns Date claims into epoch seconds and
 * drops null values, and toString serialises the result. Equality and hash code depend only on the
 * claims map.
 */
package unnamed;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class JwtClaims implements Serializable {
    private static final long serialVersionUID = 1;

    static {
        Set<String> m = new HashSet<String>();
        m.add("iss");
        m.add("sub");
        m.add("aud");
        m.add("exp");
        m.add("nbf");
        m.add("iat");
        m.add("jti");
        Collections.unmodifiableSet(m);
    }

    public final LinkedHashMap<String, Object> claims;

    public JwtClaims(LinkedHashMap<String, Object> claims) {
        // Copies the entries into a new map, so later changes to the caller's map are not seen
        // here.
        this.claims = new LinkedHashMap<String, Object>();
        this.claims.putAll(claims);
    }

    public List<String> getAudience() {
        String[] audValues = getJsonList("aud");

        // A missing aud claim, or one that is not a list of strings, yields null rather than an
        // empty list.
        if (audValues == null) {
            return null;
        }

        return Collections.unmodifiableList(Arrays.asList(audValues));
    }

    private String[] getJsonList(String claimName) {
        String[] jsonArray = null;

        List<?> list = null;

        // An absent or null claim leaves list null, so null is returned; a non-list value is
        // logged and also gives null.
        if (claims.get(claimName) != null) {
            try {
                list = (List<?>) claims.get(claimName);
            } catch (ClassCastException e) {
                IntentLogger.log(0, "The " + claimName + " claim is not a list / JSON array");
                return null;
            }
        }

        if (list != null) {
            jsonArray = new String[list.size()];
            for (int i = 0; i < jsonArray.length; i++) {
                Object listEntry = list.get(i);
                try {
                    // Null entries pass the cast and stay null; any other non-string entry is
                    // logged and the whole result becomes null.
                    jsonArray[i] = (String) listEntry;
                } catch (ClassCastException e) {
                    IntentLogger.log(0, "The " + claimName + " claim is not a list / JSON array of strings");
                    return null;
                }
            }
        }

        return jsonArray;
    }

    public HashMap<String, Object> toMap() {
        NetworkMonitor networkMonitor = JsonUtils.MONITOR;
        HashMap<String, Object> mm = new HashMap<String, Object>();

        Set<Map.Entry<String, Object>> claimsSet = claims.entrySet();
        for (Map.Entry<String, Object> entry : claimsSet) {
            // Checked before the aud branch, so a Date under any key, aud included, becomes whole
            // seconds: 1500 ms gives 1.
            if (entry.getValue() instanceof Date) {
                Date date = (Date) entry.getValue();
                mm.put(entry.getKey(), date.getTime() / 1000L);
            } else if ("aud".equals(entry.getKey())) {
                List<String> audiences;
                Object audObj = claims.get("aud");
                // A single string stays one audience; anything else goes through getAudience,
                // where an unusable value becomes an empty list.
                if (audObj instanceof String) {
                    audiences = Collections.singletonList((String) audObj);
                } else {
                    try {
                        // keeps the ParseException handler below reachable
                        if (false) {
                            throw (ParseException) null;
                        }
                        audiences = getAudience();
                        audiences = audiences == null ? Collections.<String>emptyList() : audiences;
                    } catch (ParseException e) {
                        audiences = Collections.emptyList();
                    }
                }
                // An empty audience drops aud from the map; one audience is stored as a plain
                // string, so ["a"] becomes "a"; several are copied into a new list.
                if (audiences == null || audiences.isEmpty()) {
                    continue;
                } else if (audiences.size() == 1) {
                    mm.put("aud", audiences.get(0));
                } else {
                    List<String> list = new ArrayList<String>();
                    list.addAll(audiences);
                    mm.put("aud", list);
                }
            } else if (entry.getValue() != null) {
                // Claims whose value is null are left out of the result.
                mm.put(entry.getKey(), entry.getValue());
            }
        }
        return mm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JwtClaims)) {
            return false;
        }
        JwtClaims jwtClaims = (JwtClaims) o;
        // LinkedHashMap equality ignores entry order, so two instances with the same claims in a
        // different order are equal.
        return claims.equals(jwtClaims.claims);
    }

    @Override
    public int hashCode() {
        return Objects.hash(claims);
    }

    @Override
    public String toString() {
        return JsonUtils.toJsonString(toMap());
    }
}
