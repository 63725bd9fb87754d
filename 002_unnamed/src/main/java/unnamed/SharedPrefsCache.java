/*
 * Stores objects in SharedPreferences as strings converted by the mapper. setMapper must run
 * before get or put, or the cast mapper is null and they throw; clear, contains and remove do not
 * need the mapper.
 */
package unnamed;

import android.content.SharedPreferences;

public class SharedPrefsCache<T> implements KeyValueCache<T> {
    private final SharedPreferences sharedPreferences;

    private ValueMapper mapper;

    public SharedPrefsCache(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final void setMapper(StringValueMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void clear() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        this.sharedPreferences.edit().clear().apply();
    }

    @Override
    public final boolean contains(String key) {
        // True for a key holding any type. get then calls getString, which throws
        // ClassCastException if the stored value is not a String.
        return this.sharedPreferences.contains(key);
    }

    @Override
    public final Object get(String key) {
        // A missing key returns null without touching the mapper.
        String serialized = this.sharedPreferences.contains(key) ? this.sharedPreferences.getString(key, null) : null;
        if (serialized != null) {
            StringValueMapper valueMapper = (StringValueMapper) this.mapper;
            valueMapper.getClass();
            return valueMapper.deserialize(serialized);
        }
        return null;
    }

    @Override
    public final void put(String key, Object object) {
        // Serializes through the mapper, converts the result with asString, and passes the key,
        // preferences and string to k.f.
        com.appsflyer.internal.k.f(key, this.sharedPreferences, StringUtils2.asString(((StringValueMapper) this.mapper).serialize(object)));
    }

    @Override
    public final void remove(String key) {
        this.sharedPreferences.edit().remove(key).apply();
    }
}
