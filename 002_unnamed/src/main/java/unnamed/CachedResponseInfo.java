/*
 * Holds one response for the activity type list together with its caching headers. ofFresh keeps a
 * newly received list, and ofNotModified records a response without one. Both factories pass the
 * ETag and Last-Modified values through HeaderValues.normalize. parseMaxAge turns a Cache-Control
 * header into a lifetime in milliseconds, and getFreshUntilMillis combines that lifetime with the
 * response age to give the time the entry goes stale.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeList;

import java.util.Locale;

public final class CachedResponseInfo {
    private final String etag;
    private final String lastModified;
    private final boolean notModified;
    /**
     * Null when no max-age was given; getFreshUntilMillis then assumes 3600000 ms, one hour.
     */
    private final Long maxAgeMillis;
    private final long ageMillis;
    private final EntityList<ActivityType> list;

    private CachedResponseInfo(boolean notModified, EntityList<ActivityType> list, String etag, String lastModified, Long maxAgeMillis, long ageMillis) {
        this.notModified = notModified;
        this.list = list;
        this.etag = etag;
        this.lastModified = lastModified;
        this.maxAgeMillis = maxAgeMillis;
        this.ageMillis = ageMillis;
    }

    public static CachedResponseInfo ofFresh(ActivityTypeList list, String etag, String lastModified, Long maxAgeMillis, long ageMillis) {
        return new CachedResponseInfo(false, list, HeaderValues.normalize(etag), HeaderValues.normalize(lastModified), maxAgeMillis, ageMillis);
    }

    public static CachedResponseInfo ofNotModified(String etag, String lastModified, Long maxAgeMillis, long ageMillis) {
        return new CachedResponseInfo(true, null, HeaderValues.normalize(etag), HeaderValues.normalize(lastModified), maxAgeMillis, ageMillis);
    }

    /**
     * A null header, or one without a max-age directive, returns null. When several max-age
     * directives appear, the last parsable one wins.
     */
    public static Long parseMaxAge(String cacheControl) {
        Long maxAge = null;
        if (cacheControl == null) {
            return null;
        }
        for (String part : cacheControl.split(",")) {
            String directive = part.trim().toLowerCase(Locale.US);
            // no-store or no-cache anywhere in the list returns 0 at once, even after a max-age
            // was read.
            if (directive.equals("no-store") || directive.equals("no-cache")) {
                return 0L;
            }

            if (directive.startsWith("max-age=")) {
                String raw = directive.substring(8).trim();
                // Only values of at least two characters that start and end with a double quote go
                // through StringSlicer.cut before parsing.
                if (raw.length() >= 2 && raw.charAt(0) == '"' && raw.charAt(raw.length() - 1) == '"') {
                    raw = StringSlicer.cut(1, 1, raw);
                }

                try {
                    long seconds = Long.parseLong(raw);
                    // Zero or negative seconds give 0. Values at or above Long.MAX_VALUE / 1000
                    // clamp to Long.MAX_VALUE so the multiplication cannot overflow. For example,
                    // max-age=60 gives 60000.
                    maxAge = seconds <= 0L ? Long.valueOf(0L)
                            : Long.valueOf(seconds >= 9223372036854775L ? Long.MAX_VALUE : seconds * 1000L);
                } catch (NumberFormatException e) {
                    // an unparsable max-age leaves the previous value in place
                }
            }
        }
        return maxAge;
    }

    public final String getEtag() {
        return this.etag;
    }

    public final String getLastModified() {
        return this.lastModified;
    }

    public final EntityList<ActivityType> getList() {
        return this.list;
    }

    public final boolean isNotModified() {
        return this.notModified;
    }

    /**
     * Remaining life is max age minus age, floored at 0, then added to nowMillis with a clamp at
     * Long.MAX_VALUE. Example: max age 60000, age 15000 and now 1000 give 1000 + 45000 = 46000. An
     * age beyond the max age returns nowMillis itself.
     */
    public final long getFreshUntilMillis(long nowMillis) {
        long maxAge = this.maxAgeMillis == null ? 3600000L : (long)this.maxAgeMillis;
        long remaining = maxAge - this.ageMillis;
        long ttlMillis = remaining < 0L ? 0L : remaining;
        return ttlMillis > Long.MAX_VALUE - nowMillis ? Long.MAX_VALUE : nowMillis + ttlMillis;
    }
}
